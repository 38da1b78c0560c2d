package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.tornevo.core.activity.TestActivity;
import com.rv.manushi.study.R;

import java.util.Objects;

/**
 * Click handler for TestActivity. Actions 0 and 1 have their own branches, and any other value
 * runs the layout branch.
 */
public final class TestClickListener implements View.OnClickListener {
    public final TestActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TestActivity testActivity = this.activity;
        switch (i) {
            case 0:
                testActivity.popupDialog.dismiss();
                // popupDialog is cleared after dismiss, so later code must check it for null
                // before use.
                testActivity.popupDialog = null;
                return;
            case 1:
                testActivity.errorDialog.dismiss();
                // The progress dialog is shown before the section fetch starts.
                testActivity.progressDialog.show();
                testActivity.testViewModel.fetchTestSection(testActivity);
                return;
            default:
                int i2 = TestActivity.STATIC_FLAG;
                Objects.requireNonNull(testActivity);
                // Content fills the width, wraps its height and gets dp5 margins on every side.
                // infoLayout is then removed from layout (GONE).
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(testActivity.getResources().getDimensionPixelSize(R.dimen.dp5), testActivity.getResources().getDimensionPixelSize(R.dimen.dp5), testActivity.getResources().getDimensionPixelSize(R.dimen.dp5), testActivity.getResources().getDimensionPixelSize(R.dimen.dp5));
                testActivity.contentLayout.setLayoutParams(layoutParams);
                testActivity.contentLayout.requestLayout();
                testActivity.infoLayout.setVisibility(View.GONE);
                return;
        }
    }

    public TestClickListener(TestActivity testActivity, int i) {
        this.action = i;
        this.activity = testActivity;
    }
}
