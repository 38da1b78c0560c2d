/*
 * Builds a swipeable pager with one page of courses for each exam category. onCreateView makes the
 * pager in code and keeps it in a Binding. onViewCreated then reads the category names from the
 * course view model's cache and attaches an adapter that turns each position into a
 * CategoryCoursesFragment for that name.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.ArrayList;
import java.util.List;

/** One page of courses for each exam category, inside ExamFragment. */
public class ExamPagerFragment extends BaseFragment {
    public final List<String> examCategories = new ArrayList<>();
    public Binding binding;

    public static final class Binding {
        public final ViewPager viewPager;

        Binding(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(requireContext());
        // The adapter attaches its page fragments under the pager's id, so the pager needs one.
        pager.setId(R.id.exam_pager);
        binding = new Binding(pager);
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again each time the view is rebuilt, so without this clear the names
        // would be appended a second time.
        examCategories.clear();
        for (CourseCategoryItem item : courseViewModel.getCourseCategoriesFromCache()) {
            examCategories.add(item.getExamCategory());
        }
        // Pages live in the child fragment manager, so they go away with this fragment. Only the
        // visible page is resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each position maps straight to the list: with categories [A, B], page 1 shows
                // B's courses.
                return new CategoryCoursesFragment(examCategories.get(position));
            }

            @Override
            public int getCount() {
                return examCategories.size();
            }
        });
    }
}
