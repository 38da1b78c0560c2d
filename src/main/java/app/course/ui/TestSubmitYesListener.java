package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The doubts tab of the courses screen. */
public class TestSubmitYesListener extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_doubts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
