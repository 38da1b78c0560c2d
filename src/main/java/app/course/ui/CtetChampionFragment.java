package app.course.ui;

import com.rv.manushi.study.R;

/** The CTET champion screen of the test series: the live test series, opened as the series list opens them. */
public class CtetChampionFragment extends TestSeriesFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_ctet_champion;
    }

    @Override
    public void loadTestSeries() {
        testSeriesViewModel.fetchLiveTestSeries(this);
    }
}
