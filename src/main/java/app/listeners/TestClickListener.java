/*
 * Handles three buttons on the test screen, chosen by action. Action 0 closes the popup. Action 1
 * retries loading the test section after an error. Any other value hides the info panel and
 * resizes the content area.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.tornevo.core.activity.TestActivity;
import com.rv.manushi.study.R;

import java.util.Objects;

public final class TestClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TestActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.popupDialog.dismiss();
                // The field is cleared after dismissing, so any code that reads popupDialog must
                // handle null.
                activity.popupDialog = null;
                return;
            case 1:
                activity.errorDialog.dismiss();
                // The progress dialog takes the error dialog's place before the section fetch
                // starts.
                activity.progressDialog.show();
                activity.testViewModel.fetchTestSection(activity);
                return;
            default:
                int i2 = TestActivity.STATIC_FLAG;
                Objects.requireNonNull(activity);
                // The content layout becomes full width and wraps its height (-1 and -2), with a
                // dp5 margin on all four sides.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.dp5), activity.getResources().getDimensionPixelSize(R.dimen.dp5), activity.getResources().getDimensionPixelSize(R.dimen.dp5), activity.getResources().getDimensionPixelSize(R.dimen.dp5));
                activity.contentLayout.setLayoutParams(layoutParams);
                activity.contentLayout.requestLayout();
                activity.infoLayout.setVisibility(View.GONE);
                return;
        }
    }

    public TestClickListener(TestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
