/*
 * Shows the course types of the category named in the "category" argument. The shared
 * subCategories LiveData is observed through a DispatchingObserver, and the fragment keeps the
 * recycler and a listener for it to use.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;
import app.listeners.DispatchingObserver;

/** The course types of the category in the arguments. */
public class CourseTypesFragment extends ScreenFragment {
    public static int CLASS_INIT;
    public RecyclerView typesList;
    public Object typeListener;

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typesList = recyclerView;
        // The listener is the parent fragment when this one is nested, and the activity otherwise.
        typeListener = getParentFragment() != null ? getParentFragment() : requireActivity();
        courseViewModel.subCategories.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 2));
        // A missing argument requests the sub-categories of "".
        courseViewModel.getSubCategories(getArguments() != null ? getArguments().getString("category", "") : "");
    }
}
