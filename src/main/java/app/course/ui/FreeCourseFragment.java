/*
 * Hosts FolderFreeCourseFragment in a frame built in code, adding it as a child fragment the first
 * time the screen is created.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rv.manushi.study.R;

/** The free course tab: the free folder courses. */
public class FreeCourseFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_free_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        // replace() finds the container by this id inside the view, so the frame must carry it.
        frame.setId(R.id.fragmentContainer);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore, the child fragment manager brings the earlier child back itself.
        // Replacing again would create a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new FolderFreeCourseFragment()).commit();
        }
    }
}
