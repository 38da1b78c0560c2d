/*
 * Shows one quiz question, its options and its answer as plain text rows. The question comes from
 * the fragment's arguments.
 */
package app.course.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.model.QuizQuestionsModel;

/** The full solution of one quiz question, opened from the solutions list. */
public class FullSolutionLaunchTarget extends ScreenFragment {
    /**
     * The system uses this no-argument constructor to recreate the fragment. The question then
     * comes back from the saved arguments.
     */
    public FullSolutionLaunchTarget() {
    }

    public FullSolutionLaunchTarget(QuizQuestionsModel question) {
        Bundle bundle = new Bundle();
        // The question is kept in the arguments rather than a field, because arguments are saved
        // and restored with the fragment.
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
        view.setBackgroundColor(Color.WHITE);
        // A clickable root takes touches itself, so they do not pass to views underneath.
        view.setClickable(true);
        QuizQuestionsModel question = getArguments() != null ? (QuizQuestionsModel) getArguments().getSerializable("question") : null;
        TextAdapter lines = new TextAdapter();
        if (question != null) {
            lines.lines.add(question.getQuestion());
            lines.lines.addAll(question.getOptions());
            // The rows come in this order: the question, each option, then the answer line.
            lines.lines.add(getString(R.string.quiz_answer_n, question.getAnswer()));
        }
        recyclerView.setAdapter(lines);
        // With no question, the list stays empty and the empty-state text shows.
        showEmpty(question == null);
    }
}
