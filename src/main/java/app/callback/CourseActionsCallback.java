/*
 * Receives the results of course list requests: a typed list with its total count, raw lists
 * flagged as segregated or not, one updated course, or an error text.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Results of the course list requests. */
public interface CourseActionsCallback {
    void onCoursesLoaded(List<? extends CourseModel> courses, int total);

    void onFolderCoursesLoaded(List courses, boolean isSegregated);

    void onCoursesUpdated(List courses, boolean isSegregated);

    void onCourseUpdated(CourseModel courseModel);

    void onCourseListUpdated(List courses, boolean isSegregated);

    void onErrorMessage(String message);
}
