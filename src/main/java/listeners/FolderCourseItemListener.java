package listeners;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Taps on a folder course and the arrival of a page of them. */
public interface FolderCourseItemListener {
    void openCourseTabs(CourseModel courseModel);

    void onItemClicked(CourseModel courseModel);

    void openCourse(CourseModel courseModel);

    void openCourseContents(CourseModel courseModel);

    void showCourses(List<? extends CourseModel> courses);
}
