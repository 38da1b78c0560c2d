/*
 * Shows the sub-category types of the category in the arguments, and sends the one chosen back as
 * a fragment result. The types list is shared with the adapter, and showSubCategories refills it
 * in place. A DispatchingObserver connects the subCategories LiveData to this fragment.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseSubCategoryResponse;

import app.adapter.CourseListFragment;
import app.course.ui.ScreenFragment;
import app.listeners.DispatchingObserver;
import java.util.ArrayList;
import java.util.List;

/** The sub-categories of the category in the arguments; one chosen goes back to the category's courses as the result "type". */
public class SubCategoryFragment extends ScreenFragment implements CourseListFragment.ItemSelectedListener {
    public static int CLASS_INIT;
    public static int STATIC_FLAG;
    /**
     * The adapter holds this same list, so clearing and refilling it changes what it shows.
     */
    public final List<String> types = new ArrayList<>();
    /**
     * Built at field initialisation, so one adapter instance outlives view re-creation and is set
     * on each new recycler.
     */
    public final CourseListFragment adapter = new CourseListFragment(types, this);

    @Override
    protected int titleRes() {
        return R.string.fr_categories;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setAdapter(adapter);
        courseViewModel.subCategories.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 1));
        // A missing argument requests the sub-categories of "".
        courseViewModel.getSubCategories(getArguments() != null ? getArguments().getString("category", "") : "");
    }

    public void showSubCategories(CourseSubCategoryResponse response) {
        types.clear();
        // A response without types leaves the list empty, and the empty view is shown.
        if (response.getTypes() != null) {
            types.addAll(response.getTypes());
        }
        adapter.notifyDataSetChanged();
        showEmpty(types.isEmpty());
    }

    @Override
    public void onItemSelected(boolean selected, String type, int position) {
        // The chosen type is stored under the bundle key "type", and the result is sent under the
        // request key "type".
        Bundle result = new Bundle();
        result.putString("type", type);
        getParentFragmentManager().setFragmentResult("type", result);
        // Popping right after setting the result returns to the previous screen, where a listener
        // registered for "type" receives it.
        getParentFragmentManager().popBackStack();
    }
}
