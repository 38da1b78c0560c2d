/*
 * A titled screen with no list to load. It shows only its empty-state text.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The special classes tab. */
public class MyCourseFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_special_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
