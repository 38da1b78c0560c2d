package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.model.QuizQuestionsModel;

/** The full solution of one quiz question, opened from the solutions list. */
public class FullSolutionLaunchTarget extends ScreenFragment {
    public FullSolutionLaunchTarget() {
    }

    public FullSolutionLaunchTarget(QuizQuestionsModel question) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        setArguments(bundle);
    }

    @Override
    protected int titleRes() {
        return R.string.fr_solutions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(getArguments() == null || getArguments().getSerializable("question") == null);
    }
}
