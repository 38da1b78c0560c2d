/*
 * A titled screen with no content of its own. Once created, it shows the empty-state text.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The job alerts tab. */
public class JobAlertsFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_job_alerts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
