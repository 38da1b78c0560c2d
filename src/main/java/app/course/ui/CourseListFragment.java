package app.course.ui;

/** The courses of the category chosen in CourseCategoryFragment. */
public class CourseListFragment extends CategoryCoursesFragment {
    public CourseListFragment() {
    }

    public CourseListFragment(String category) {
        super(category);
    }
}
