/*
 * Reuses CategoryCoursesFragment's course list but loads Drive courses instead. The buy action
 * opens the host activity's payment dialog. That action casts the host to
 * GoogleDriveCourseActivity, parses the course id as an int, and converts the course to
 * GoogleDriveCourseModel through a JSON round trip.
 */
package app.course.ui;

import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GoogleDriveCourseModel;

/** The Google Drive courses of the category chosen in GoogleDriveCategoryFragment. */
public class GoogleDriveCourseFragment extends CategoryCoursesFragment {
    /**
     * The system uses this no-argument constructor to recreate the fragment.
     */
    public GoogleDriveCourseFragment() {
    }

    public GoogleDriveCourseFragment(String category) {
        super(category);
    }

    @Override
    protected int titleRes() {
        return R.string.fr_drive;
    }

    @Override
    protected void loadCourses() {
        // This overrides the parent's load, so the list is filled by getAllGDCourses.
        listViewModel.getAllGDCourses(true);
    }

    /** Buy: the Drive screen's payment dialog. */
    @Override
    public void onPrimaryClick(CourseModel course) {
        ((GoogleDriveCourseActivity) requireActivity()).showPaymentDialog(new Gson().fromJson(new Gson().toJson(course), GoogleDriveCourseModel.class),
                Integer.parseInt(course.getId()), courseAdapter.courses.indexOf(course), course.getCourseName());
    }
}
