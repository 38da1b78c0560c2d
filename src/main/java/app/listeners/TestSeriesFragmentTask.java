/*
 * Runnable that swaps the fragment in the test series screen's layout container. Action 0 puts in
 * a new champion fragment, and any other action puts back the activity's own test series fragment
 * instance. Each run begins a fresh transaction and stores it in the activity's field, since a
 * committed transaction cannot be reused.
 */
package app.listeners;

import app.course.ui.CtetChampionFragment;
import com.tornevo.core.activity.TestSeriesActivity;
import com.rv.manushi.study.R;

public final class TestSeriesFragmentTask implements Runnable {
    public final int action;
    public final TestSeriesActivity activity;

    public TestSeriesFragmentTask(TestSeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                TestSeriesActivity activity = this.activity;
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                activity.fragmentTransaction = fragmentManager.beginTransaction();
                activity.fragmentTransaction.replace(R.id.layout, new CtetChampionFragment(), "CTET CHAMPION");
                // commit schedules the replace on the main thread rather than running it at once,
                // and throws IllegalStateException if the activity's state has already been saved.
                activity.fragmentTransaction.commit();
                return;
            default:
                TestSeriesActivity activity2 = this.activity;
                androidx.fragment.app.FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                activity2.fragmentTransaction = fragmentManager2.beginTransaction();
                // The tag lets this fragment be found again through findFragmentByTag.
                activity2.fragmentTransaction.replace(R.id.layout, activity2.testSeriesFragment, "TEST_SERIES");
                activity2.fragmentTransaction.commit();
        }
    }
}
