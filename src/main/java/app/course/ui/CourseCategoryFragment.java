/*
 * Shows the course categories already held in the course view model's cache, with this fragment as
 * the click listener for each category.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import app.adapter.CourseCategoryAdapter;

/** The course categories; a category opens its CourseListFragment. */
public class CourseCategoryFragment extends ScreenFragment implements CourseCategoryAdapter.CategoryClickListener {
    @Override
    protected int titleRes() {
        return R.string.fr_categories;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the cache only, with no network fetch, so an empty cache shows the empty view.
        List<CourseCategoryItem> categories = courseViewModel.getCourseCategoriesFromCache();
        recyclerView.setAdapter(new CourseCategoryAdapter(requireContext(), categories, this));
        showEmpty(categories.isEmpty());
    }
}
