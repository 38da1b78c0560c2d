/*
 * Narrows the category's courses to one type chosen on SubCategoryFragment. Tapping the title
 * opens that screen with the same arguments. The chosen type comes back as the fragment result
 * "type" and is stored in type. It is reapplied to the courses already loaded, and every later
 * course list is filtered the same way.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import fragments.SubCategoryFragment;
import java.util.ArrayList;
import java.util.List;

/** The courses of the category chosen in CourseCategoryFragment; the title offers its sub-categories, one chosen keeps only its courses. */
public class CourseListFragment extends CategoryCoursesFragment {
    public String type;

    public CourseListFragment() {
    }

    public CourseListFragment(String category) {
        super(category);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after the parent's setup, which sets listViewModel.
        listViewModel.courses.observe(getViewLifecycleOwner(), this::showType);
        getParentFragmentManager().setFragmentResultListener("type", getViewLifecycleOwner(), (key, result) -> {
            type = result.getString("type");
            showType(listViewModel.courses.getValue());
        });
        titleView.setOnClickListener(v -> {
            SubCategoryFragment types = new SubCategoryFragment();
            types.setArguments(getArguments());
            getParentFragmentManager().beginTransaction().replace(R.id.layout, types).addToBackStack(null).commit();
        });
    }

    private void showType(List<CourseModel> courses) {
        // Nothing is filtered until a type is chosen and courses arrive; until then the adapter
        // keeps whatever list it had.
        if (type == null || courses == null) {
            return;
        }
        List<CourseModel> ofType = new ArrayList<>();
        for (CourseModel course : courses) {
            if (type.equals(course.getType())) {
                ofType.add(course);
            }
        }
        courseAdapter.setData(ofType);
    }
}
