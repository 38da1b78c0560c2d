package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The Shorts tab. */
public class ShortsFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_shorts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
