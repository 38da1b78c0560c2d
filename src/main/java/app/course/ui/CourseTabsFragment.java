/*
 * Builds the course screen's tab pager. onAttach stores the context, and onViewCreated reads
 * resources from it and gets the course view model before creating the adapter, because the
 * adapter's constructor needs courseViewModel, resources and binding. The adapter fixes the tab
 * list once in its constructor from view model state and cached categories, and it hides the tab
 * strip when there are fewer than two tabs. The adapter is kept in a static field.
 */
package app.course.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.billing.AppConfig;
import app.binding.CourseTabsBinding;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.Objects;

public class CourseTabsFragment extends BaseFragment {

    /**
     * Static, so it holds the adapter of the last created instance and is replaced on every
     * onViewCreated.
     */
    public static CourseTabsAdapter tabsAdapter;
    public CourseViewModel courseViewModel;
    /**
     * Read once when the fragment object is constructed, not each time the view is created.
     */
    public boolean isDoubtsEnabled = AppConfig.isDoubtsEnabled();
    public Context context;
    public Resources resources;
    public CourseTabsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is set in onAttach and cleared in onDetach, so this relies on the fragment being
        // attached.
        resources = context.getResources();

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        new ViewModelProvider(this).get(ComboViewModel.class);
        // Returns before any adapter or pager setup when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }

        tabsAdapter = new CourseTabsAdapter(getChildFragmentManager());

        // Keeps every page but the current one alive offscreen. Four tabs give a limit of 3, and
        // one tab gives 1.
        binding.viewPager.setOffscreenPageLimit(tabsAdapter.getCount() > 1 ? tabsAdapter.getCount() - 1 : 1);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        binding.viewPager.setAdapter(tabsAdapter);
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * A non-static inner class, so it reads courseViewModel, resources and binding from the
     * enclosing fragment.
     */
    public final class CourseTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public androidx.collection.ArrayMap<String, Fragment> fragments;
        public ArrayList<String> titles;

        public CourseTabsAdapter(androidx.fragment.app.FragmentManager fm) {
            // With this behavior only the visible page's fragment reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragments = new androidx.collection.ArrayMap<>();
            titles = new ArrayList<>();
            if (courseViewModel.isMyCoursePresent()) {
                fragments.put(resources.getString(R.string.my_courses), new MyCoursesFragment());
                titles.add(resources.getString(R.string.my_courses));
            }
            // The doubts tab needs both the config flag and at least one of the user's own
            // courses.
            if (isDoubtsEnabled && courseViewModel.isMyCoursePresent()) {
                fragments.put(resources.getString(R.string.doubts), new DoubtsFragment());

                titles.add(resources.getString(R.string.doubts));
            }
            // The all-courses tab is always added and receives this fragment's own arguments.
            Fragment fragment = new AllCourseFragment();
            fragment.setArguments(CourseTabsFragment.this.getArguments());
            fragments.put(resources.getString(R.string.all_courses), fragment);
            titles.add(resources.getString(R.string.all_courses));

            for (CourseCategoryItem category : courseViewModel.getCourseCategoriesFromCache()) {
                // Categories named "For All" (any case) are skipped, and so are names already in
                // titles (exact case). Categories "SSC", "for all" and "SSC" give a single SSC
                // tab.
                if (!category.getExamCategory().equalsIgnoreCase("For All") && !titles.contains(category.getExamCategory())) {
                    fragments.put(category.getExamCategory(),
                            new CategoryCoursesFragment(category.getExamCategory()));
                    titles.add(category.getExamCategory());
                }
            }

            // With only the all-courses tab, the size is 1 and the tab strip is hidden.
            if (fragments.size() < 2) {
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                binding.tabLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are keyed by title while titles keeps the order. If a title has no
            // matching entry, requireNonNull throws.
            Fragment fragment = fragments.getOrDefault(titles.get(position), null);
            Objects.requireNonNull(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
