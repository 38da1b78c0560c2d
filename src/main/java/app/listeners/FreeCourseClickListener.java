/*
 * Handles the free button of a course card by handing the course to the adapter's listener as its
 * primary action.
 */
package app.listeners;

import android.view.View;
import app.adapter.CourseAdapter2;
import app.binding.CourseCardBinding;
import com.tornevo.core.model.CourseModel;

/** Free button of a course card: enrols once through the adapter's listener. */
public final class FreeCourseClickListener implements View.OnClickListener {
    public final CourseCardBinding binding;
    public final CourseModel course;
    public final CourseAdapter2 adapter;
    public final int kind;

    public FreeCourseClickListener(CourseCardBinding binding, CourseModel course, CourseAdapter2 adapter, int kind) {
        this.binding = binding;
        this.course = course;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Disabled before the call so a quick second tap cannot enrol twice; nothing here turns it
        // back on.
        binding.freeButton.setEnabled(false);
        adapter.listener.onPrimaryClick(course);
    }
}
