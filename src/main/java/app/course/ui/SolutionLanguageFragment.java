/*
 * Builds its layout in code: a language button, a tab row, and a frame that hosts one
 * SolutionFragment at a time as a child fragment. Sections come from the activity-scoped
 * TestViewModel and are fetched only when none are cached. Each emission rebuilds up to four tabs,
 * each with a new SolutionFragment bound to its section index, and selecting a tab swaps that
 * fragment into the frame.
 */
package app.course.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.TestViewModel;

/** The test's solutions, one tab a section (four at most), with the solution language switch. */
public class SolutionLanguageFragment extends BaseFragment {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public SolutionFragment firstFragment;
    public SolutionFragment secondFragment;
    public SolutionFragment thirdFragment;
    public SolutionFragment fourthFragment;
    public boolean isFourthFragmentShown;
    /**
     * Holds the fragments by tab position; the selection listener reads these slots, so a slot
     * must be filled before its tab can be selected.
     */
    private final SolutionFragment[] tabs = new SolutionFragment[4];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preferences = sharedPreferences;
        editor = preferences.edit();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button language = new Button(context);
        language.setText(R.string.language);
        // The click goes to SearchClickListener kind 16, which receives this fragment.
        language.setOnClickListener(new SearchClickListener(this, 16));
        TabLayout tabLayout = new TabLayout(context);
        FrameLayout page = new FrameLayout(context);
        // The generated id gives the child-fragment transaction a container to replace into.
        page.setId(View.generateViewId());
        root.addView(language);
        root.addView(tabLayout);
        root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // TabLayout selects the first tab added to an empty row, which fires this callback at
        // once. That is why the loop below fills tabs[i] before calling addTab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getChildFragmentManager().beginTransaction().replace(page.getId(), tabs[tab.getPosition()]).commit();
                // Records whether the fourth section (index 3) is the one on screen.
                isFourthFragmentShown = tab.getPosition() == 3;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TestViewModel testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        if (testViewModel.sections.getValue() == null) {
            // Fetches only when nothing is cached, so coming back to this screen reuses the
            // sections already held by the activity's ViewModel.
            testViewModel.fetchTestSection(this);
        }
        testViewModel.sections.observe(this, sections -> {
            // Clears the row before refilling it. Sections beyond the fourth get no tab; six
            // sections, for example, give tabs 0 to 3.
            tabLayout.removeAllTabs();
            for (int i = 0; i < Math.min(4, sections.size()); i++) {
                Bundle args = new Bundle();
                args.putInt("section", i);
                tabs[i] = new SolutionFragment();
                tabs[i].setArguments(args);
                tabLayout.addTab(tabLayout.newTab().setText(sections.get(i).getSectionTitle()));
            }
            // The named fields copy the four slots. With fewer than four sections, the unused
            // slots keep what they held before, which is null on the first pass.
            firstFragment = tabs[0];
            secondFragment = tabs[1];
            thirdFragment = tabs[2];
            fourthFragment = tabs[3];
        });
        return root;
    }
}
