/*
 * Handles two TestSolutionsFragment buttons by type: 0 plays the test's solutions video in
 * CustomExoPlayerActivity, and any other value resets the result and fetches the attempt again.
 */
package app.course.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

public final class TestActionClickListener implements View.OnClickListener {

    public final int type;
    public final TestSolutionsFragment host;

    public TestActionClickListener(TestSolutionsFragment fragment, int type) {
        this.type = type;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                TestSolutionsFragment f = this.host;
                Intent intent = new Intent(f.baseContext,
                        CustomExoPlayerActivity.class);
                // The video URL and title come from the test title currently selected in the
                // fragment's TestViewModel.
                intent.putExtra("model",
                        new CustomExoPlayerBundle(
                                f.testViewModel.getSelectedTestTitle().getTestSolutionsVideo(),
                                f.testViewModel.getSelectedTestTitle().getTitle()));
                f.startActivity(intent);
                break;
            }
            default: {
                // The steps run in order: clear the shown result, remove the stored attempt for
                // the selected test's id, then fetch again with the flag true. activity is
                // reassigned to its own testResultActivity field before the fetch, so the fetch
                // receives that field's value.
                TestResultActivity activity = this.host.testResultActivity;
                activity.resetResult();
                TestResultViewModel resultViewModel = activity.testResultViewModel;
                TestViewModel testViewModel = activity.testViewModel;
                resultViewModel.removeTestAttempt(testViewModel.getSelectedTestTitle().getId());
                resultViewModel = activity.testResultViewModel;
                activity = activity.testResultActivity;
                resultViewModel.fetchTestAttemptWithUrl(activity, true);
            }
        }
    }




}
