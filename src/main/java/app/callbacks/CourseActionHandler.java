package app.callbacks;

import com.tornevo.core.model.DynamicLinkModel;

/** Shares a course: by its link, or by its name where links are off. */
public interface CourseActionHandler {
    void shareDynamicLink(DynamicLinkModel link);

    void shareCourseName(String courseName);
}
