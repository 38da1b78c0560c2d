package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The free course tab. */
public class FreeCourseFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_free_course;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
