/*
 * Lists the recorded videos of the course in the argument "courseid" by title, one text row each.
 * It loads once on open, and swipes go to MultiActionListener with code 19.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import app.listeners.MultiActionListener;

/** The recorded classes of a course, pulled again on a swipe. */
public class RecordedCoursesFragment extends ScreenFragment {
    public RecordedViewModel recordedViewModel;
    public String courseId;

    @Override
    protected int titleRes() {
        return R.string.fr_recorded;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // When the arguments are missing, the id is the empty string rather than null.
        courseId = getArguments() != null ? getArguments().getString("courseid", "") : "";
        showTexts(recordedViewModel.records, recordedViewModel, AllRecordModel::getTitle);
        setRefreshListener(new MultiActionListener(this, 19));
        loadRecorded();
    }

    public void loadRecorded() {
        // Empty strings fill the three remaining parameters. The results arrive through records,
        // which showTexts observes.
        recordedViewModel.getAllRecorded(courseId, "", "", "", this);
    }
}
