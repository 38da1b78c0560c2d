/*
 * Builds a vertical layout with a horizontal category list above a frame that hosts an
 * ExamPagerFragment. Categories come from the course view model's cache, and the category adapter
 * is given this fragment.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rv.manushi.study.R;

import app.adapter.ExamCategoryAdapter;

/** The zone tab: a row of exam categories above their course pages; a category turns the pager to it. */
public class ExamFragment extends BaseFragment {
    public ExamPagerFragment pagerFragment;
    public RecyclerView categoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        categoryList = new RecyclerView(requireContext());
        categoryList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        root.addView(categoryList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View pages = new FrameLayout(requireContext());
        // The frame needs this id before onViewCreated, where the child transaction places the
        // pager into it.
        pages.setId(R.id.exam_pages);
        // A height of 0 with weight 1 lets the pages fill the space below the category row.
        root.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerFragment = new ExamPagerFragment();
        // Each view creation makes a new pager fragment, places it in the frame and keeps it in
        // pagerFragment.
        getChildFragmentManager().beginTransaction().replace(R.id.exam_pages, pagerFragment).commit();
        categoryList.setAdapter(new ExamCategoryAdapter(requireContext(), courseViewModel.getCourseCategoriesFromCache(), this));
    }
}
