/*
 * Lists a course's subjects and opens the topics of the subject that is tapped. RecordedViewModel
 * fetches the subjects and reports back through the CourseContentListener callbacks.
 * showCourseStudy stores them in a LiveData that showRows renders. A tap maps the row title back
 * to its subject and starts the free or paid topic activity, passing on the course id and purchase
 * flag from the arguments.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import app.adapter.SubjectListAdapter;
import listeners.CourseContentListener;

/** The content tab of a folder course: its subjects; a free course's subject opens its free topics, another's the paid ones. */
public class CourseContentFragment extends ScreenFragment implements CourseContentListener {
    /**
     * Subjects as last delivered by showCourseStudy; the click handler reads its current value.
     */
    private final MutableLiveData<List<MyCourseStudyModel>> subjects = new MutableLiveData<>();

    @Override
    protected int titleRes() {
        return R.string.fr_content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty bundle is used, so the reads below give null or their default
        // rather than throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        CourseModel course = (CourseModel) args.getSerializable("courseModel");
        // Only a price of exactly "0" counts as free. A missing course, or a price such as "0.00",
        // goes to the paid topics.
        boolean free = course != null && "0".equals(course.getPrice());
        RecordedViewModel model = new ViewModelProvider(this).get(RecordedViewModel.class);
        List<String> titles = new java.util.ArrayList<>();
        showRows(subjects, model, new SubjectListAdapter(titles, title -> {
            // The tapped title's position in titles is used as the index into subjects, so both
            // lists must keep the same order.
            MyCourseStudyModel subject = subjects.getValue().get(titles.indexOf(title));
            startActivity(new Intent(requireContext(), free ? FreeCourseTopicActivity.class : PaidCourseTopicActivity.class)
                    .putExtra("courseid", args.getString("courseid")).putExtra("subjectid", subject.getId())
                    .putExtra("title", subject.getTitle()).putExtra("isPurchased", args.getString("isPurchased")));
        }), MyCourseStudyModel::getTitle);
        model.getCourseSubjects(args.getString("courseid", ""), this);
    }

    @Override
    public void showCourseStudy(List<MyCourseStudyModel> list) {
        subjects.setValue(list);
    }

    @Override
    public void setRefreshing2(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showError(String errorMsg) {
        showEmpty(true);
    }

    @Override
    public void onRecordsRefreshed(List<AllRecordModel> recordList) {
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> body) {
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> body) {
    }

    @Override
    public void onRecordsReceived(List<AllRecordModel> recordList) {
    }
}
