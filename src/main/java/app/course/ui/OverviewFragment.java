/*
 * A titled screen for a folder course's overview. It loads nothing and shows its empty-state text.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The overview tab of a folder course. */
public class OverviewFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_overview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
