/*
 * Shows the tests title with LongClickHandler.EIGHT as its long-press handler, above a list that
 * is always shown empty.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

import app.listeners.LongClickHandler;

/** A test question; a long press on its text copies nothing. */
public class TestQuestionFragment extends ScreenFragment {
    public static int CLASS_INIT;

    @Override
    protected int titleRes() {
        return R.string.fr_tests;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setOnLongClickListener(LongClickHandler.EIGHT);
        showEmpty(true);
    }
}
