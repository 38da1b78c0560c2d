package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The CTET champion screen of the test series. */
public class CtetChampionFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_ctet_champion;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
