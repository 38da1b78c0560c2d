package app.listeners;

import android.view.View;
import app.adapter.CourseAdapter2;
import app.binding.CourseCardBinding;
import com.tornevo.core.model.CourseModel;

/** Buy button of a course card: blocks a second tap and hands the course to the adapter's listener. */
public final class BuyCourseClickListener implements View.OnClickListener {
    public final CourseModel course;
    public final CourseCardBinding binding;
    public final CourseAdapter2 adapter;
    public final int kind;

    public BuyCourseClickListener(CourseModel course, CourseCardBinding binding, CourseAdapter2 adapter, int kind) {
        this.course = course;
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        binding.buyButton.setEnabled(false);
        adapter.listener.onPrimaryClick(course);
    }
}
