/*
 * Lists the exam sub-categories, then the exams of a chosen sub-category, then opens a chosen
 * exam's free courses, all from the shared view model's exams value. The first list maps the exams
 * LiveData down to one exam per sub-category and renders it with a CategoryListAdapter. A
 * sub-category tap swaps the recycler's adapter for an ItemListAdapter of exam names. A name tap
 * looks the exam up again by name and sub-category.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Transformations;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.model.ExamModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import app.adapter.CategoryListAdapter;
import app.adapter.ItemListAdapter;
import app.course.ui.ScreenFragment;

/** The exams' sub-categories; a sub-category lists its exams, and an exam opens its free courses. */
public class ExamCategoriesFragment extends ScreenFragment implements CategoryListAdapter.SubCategoryListener, ItemListAdapter.OnItemClickListener {
    @Override
    protected int titleRes() {
        return R.string.fr_categories;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One row for each sub-category: the first exam under it.
        showRows(Transformations.map(courseViewModel.exams, exams -> {
            Set<String> shown = new HashSet<>();
            // Set.add returns false for a sub-category already seen, so only the first exam of
            // each is kept, in list order: exams A(X), B(Y), C(X) give rows A and B.
            return exams.stream().filter(exam -> shown.add(exam.getSubCategory())).collect(Collectors.toList());
        }), courseViewModel, new CategoryListAdapter(null, this), exam -> exam);
        // The spinner is turned on before the request, and the answer arrives later through
        // courseViewModel.exams.
        swipeRefreshLayout.setRefreshing(true);
        courseViewModel.getExams();
    }

    @Override
    public void onSubCategorySelected(String subCategory) {
        // Collects the names of every exam whose sub-category equals the chosen one.
        // Objects.equals lets a null sub-category match exams that have none.
        List<String> names = new ArrayList<>();
        for (ExamModel exam : courseViewModel.exams.getValue()) {
            if (Objects.equals(subCategory, exam.getSubCategory())) {
                names.add(exam.getExam_name());
            }
        }
        // Replaces the category adapter outright, and the sub-category goes along as the items'
        // parent.
        recyclerView.setAdapter(new ItemListAdapter(names, subCategory, this));
    }

    /** An exam of the sub-category opens its free courses, as an exam of the exams list does. */
    @Override
    public void onItemClick(String item, String parent) {
        for (ExamModel exam : courseViewModel.exams.getValue()) {
            // Both name and sub-category must match, because the same exam name can sit under two
            // sub-categories. The first match wins and the loop returns.
            if (item.equals(exam.getExam_name()) && Objects.equals(parent, exam.getSubCategory())) {
                startActivity(new Intent(requireContext(), FreeCourseActivity.class).putExtra("examid", exam.getId()).putExtra("examName", item));
                return;
            }
        }
    }
}
