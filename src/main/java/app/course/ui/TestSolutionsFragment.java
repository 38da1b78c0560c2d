/*
 * Adds buttons to the inherited root view, which must be a ViewGroup. The solution-video and
 * re-attempt actions go through TestActionClickListener with their index, a solutions button opens
 * SolutionLanguageFragment, and a titled link is added when the selected test has a solution
 * video. The test comes from the activity-scoped TestViewModel, and the host must be a
 * TestResultActivity or the cast throws.
 */
package app.course.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import app.utils.AppUtils;

/** The solutions part of a test result: the solution video (and its titled link when the test has one) and a new attempt. */
public class TestSolutionsFragment extends ScreenFragment {
    public Context baseContext;
    public TestViewModel testViewModel;
    public TestResultActivity testResultActivity;

    /** The test whose solutions are shown. */
    public TestTitleModel getSolutionModel() {
        // Valid only after onViewCreated has set testViewModel.
        return testViewModel.getSelectedTestTitle();
    }

    @Override
    protected int titleRes() {
        return R.string.fr_solutions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseContext = requireContext();
        testResultActivity = (TestResultActivity) requireActivity();
        testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        int[] labels = {R.string.fr_solution_video, R.string.fr_reattempt};
        // Index i is both the kind passed to the listener (0 for the video, 1 for the re-attempt)
        // and the insert position i + 1, so the buttons land right after the view's first child.
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(baseContext);
            button.setText(labels[i]);
            button.setOnClickListener(new TestActionClickListener(this, i));
            ((ViewGroup) view).addView(button, i + 1);
        }
        Button solutions = new Button(baseContext);
        solutions.setText(R.string.fr_solutions);
        // Replaces into R.id.layout, a container in the host activity, and keeps this screen on
        // the back stack.
        solutions.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(R.id.layout, new SolutionLanguageFragment()).addToBackStack(null).commit());
        ((ViewGroup) view).addView(solutions, labels.length + 1);
        // No link is added when the video field is null or empty. The link shows the test title,
        // and a tap on it goes to SearchClickListener kind 19.
        if (!AppUtils.isNullOrEmpty(getSolutionModel().getTestSolutionsVideo())) {
            TextView video = new TextView(baseContext);
            video.setText(getSolutionModel().getTitle());
            video.setOnClickListener(new SearchClickListener(this, 19));
            ((ViewGroup) view).addView(video);
        }
    }
}
