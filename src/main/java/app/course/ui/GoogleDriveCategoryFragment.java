/*
 * Lists the cached course categories with GoogleDriveCategoryAdapter, handing this fragment to the
 * adapter. Nothing is fetched here and there is no refresh listener, so what is shown is whatever
 * the cache holds when the view is built.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import app.adapter.GoogleDriveCategoryAdapter;

/** The Google Drive course categories; a category opens its GoogleDriveCourseFragment. */
public class GoogleDriveCategoryFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_drive;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<CourseCategoryItem> categories = courseViewModel.getCourseCategoriesFromCache();
        recyclerView.setAdapter(new GoogleDriveCategoryAdapter(requireContext(), categories, this));
        // The result of the cache call is used without a null check, so it must be a list. The
        // empty text shows when it holds no categories.
        showEmpty(categories.isEmpty());
    }
}
