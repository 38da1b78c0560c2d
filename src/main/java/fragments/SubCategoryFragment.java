package fragments;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseSubCategoryResponse;

import app.course.ui.ScreenFragment;
import app.listeners.DispatchingObserver;

/** The sub-categories of the category in the arguments. */
public class SubCategoryFragment extends ScreenFragment {
    public static int CLASS_INIT;
    public static int STATIC_FLAG;
    public final TextAdapter adapter = new TextAdapter();

    @Override
    protected int titleRes() {
        return R.string.fr_categories;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setAdapter(adapter);
        courseViewModel.subCategories.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 1));
        courseViewModel.getSubCategories(getArguments() != null ? getArguments().getString("category", "") : "");
    }

    public void showSubCategories(CourseSubCategoryResponse response) {
        adapter.lines.clear();
        if (response.getTypes() != null) {
            adapter.lines.addAll(response.getTypes());
        }
        adapter.notifyDataSetChanged();
        showEmpty(adapter.lines.isEmpty());
    }
}
