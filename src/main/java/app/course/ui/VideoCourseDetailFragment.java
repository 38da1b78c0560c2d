/*
 * Shows a video course's details and adds a button row to open the course or ask for access. The
 * course comes from the fragment's arguments, or else from the course view model's selection, and
 * it sets the title.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;

import app.binding.ItemButtonBinding;
import app.listeners.DispatchingClickListener;

/** A video course's details: open it, or ask for access to it. */
public class VideoCourseDetailFragment extends ScreenFragment {
    public VideoCourseDetailFragment videoCourseDetailFragment = this;
    public CourseModel courseModel;

    @Override
    protected int titleRes() {
        return R.string.fr_course_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A course passed in the arguments wins over the view model's selection. With neither,
        // only the empty state shows and no buttons are added.
        courseModel = getArguments() != null ? (CourseModel) getArguments().getSerializable("courseModel") : null;
        if (courseModel == null) {
            courseModel = courseViewModel.getSelectedCourse();
        }
        if (courseModel == null) {
            showEmpty(true);
            return;
        }
        titleView.setText(courseModel.getCourseName());
        // Inflated without attaching, then added at child index 1 so the row sits right after the
        // first child of the screen's layout.
        ItemButtonBinding buttons = ItemButtonBinding.inflate(getLayoutInflater(), (ViewGroup) view, false);
        ((ViewGroup) view).addView(buttons.getRoot(), 1);
        buttons.actionButton.setOnClickListener(v -> openCourse(courseModel));
        // A tap on the row beside the buttons opens the course too.
        buttons.getRoot().setOnClickListener(new DispatchingClickListener(buttons, 26));
        buttons.accessButton.setOnClickListener(new MultiActionClickListener(buttons, this, courseModel, 2));
    }
}
