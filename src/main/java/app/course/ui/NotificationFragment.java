/*
 * A titled screen with nothing to load, showing just the empty-state text.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The notifications tab. */
public class NotificationFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_notifications;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
