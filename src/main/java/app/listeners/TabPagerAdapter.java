/*
 * Supplies a ViewPager's tabs from lists the owner fills before the adapter is used, in one of two
 * layouts chosen by mode. In mode 0 the owner adds title strings through addTitle and must replace
 * second with a Bundle. getItem then picks a fragment class by matching each title against
 * resource strings and the configured custom tab title, and gives every fragment that same bundle.
 * In other modes, addFragment stores ready-made fragments and their titles in two parallel lists,
 * and getItem and getPageTitle index into them.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.billing.AppConfig;
import app.course.ui.CourseContentFragment;
import app.course.ui.CustomTabFragment;
import app.course.ui.OverviewFragment;
import app.course.ui.PreviousLiveFragment;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringReplaceUtils;
import app.utils.AppUtils;

import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    /** Tab titles in mode 0, fragments otherwise. */
    public final ArrayList first = new ArrayList<>();
    /** The shared arguments bundle in mode 0, the tab titles otherwise. */
    public Cloneable second = new ArrayList<>();

    /**
     * Mode 0 builds fragments from titles; any other value serves stored fragments.
     */
    public final int mode;

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the selected page resumed; off-screen pages
     * stay at STARTED.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, int mode) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mode = mode;
        // Mode 1 skips the Kotlin null check on the manager. Every other mode throws
        // NullPointerException when the manager is null.
        if(mode != 1){
            Intrinsics.checkNotNull(fragmentManager);
        }

    }


    @Override
    public int getCount() {
        switch (this.mode) {
            case 0: {
                return ((List<String>)this.first).size();
            }
            default: {
                // addFragment appends to both lists together, so this count also matches the
                // number of titles.
                return ((List<Fragment>)this.first).size();
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (this.mode) {
            case 0: {
                List<String> stringList = (List<String>)this.first;
                final String title = stringList.get(position);
                Intrinsics.checkNotNullExpressionValue(title, "get(...)");
                return title;
            }
            default: {
                // second still holds the ArrayList created with the adapter, filled by
                // addFragment.
                List<CharSequence> stringList = (List<CharSequence>)second;
                return stringList.get(position);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (this.mode) {
            case 0: {
                ArrayList<String> stringList = (ArrayList<String>)this.first;
                Fragment fragment;
                final String title = stringList.get(position);
                Intrinsics.checkNotNullExpressionValue(title, "get(...)");
                // The checks run in order and the first match wins. The sub-course and content
                // titles both yield CourseContentFragment, and an unmatched title falls back to
                // OverviewFragment.
                if (StringReplaceUtils.equals(title, AppUtils.getString(R.string.new_folder_ui_overview_tile), true)) {
                    fragment = new OverviewFragment();
                    final Bundle bundle = (Bundle) this.second;
                    // If second was never replaced with a Bundle, the cast above throws
                    // ClassCastException before this check. A null bundle throws
                    // UninitializedPropertyAccessException naming "bundle".
                    if (bundle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    fragment.setArguments(bundle);
                }
                else if (StringReplaceUtils.equals(title, AppUtils.getString(R.string.new_folder_ui_sub_course_tile), true)) {
                    fragment = new CourseContentFragment();
                    final Bundle bundle2 = (Bundle)this.second;
                    if (bundle2 != null) {
                        fragment.setArguments(bundle2);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                }
                else if (StringReplaceUtils.equals(title, AppUtils.getString(R.string.new_folder_ui_content_tile), true)) {
                    fragment = new CourseContentFragment();
                    final Bundle bundle3 = (Bundle)this.second;
                    if (bundle3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    fragment.setArguments(bundle3);
                }
                else if (StringReplaceUtils.equals(title, AppUtils.getString(R.string.new_folder_ui_live_tile), true)) {
                    fragment = new PreviousLiveFragment();
                    final Bundle bundle4 = (Bundle)this.second;
                    if (bundle4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    fragment.setArguments(bundle4);
                }
                else if (StringReplaceUtils.equals(title, AppConfig.getCustomTabTitle(), true)) {
                    fragment = new CustomTabFragment();
                    final Bundle bundle5 = (Bundle)this.second;
                    if (bundle5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    fragment.setArguments(bundle5);
                }
                else {
                    // This is the fallback for a title matching none of the checks above, and it
                    // still needs the bundle.
                    fragment = new OverviewFragment();
                    final Bundle bundle6 = (Bundle) this.second;
                    if (bundle6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bundle");
                        throw null;
                    }
                    fragment.setArguments(bundle6);
                }
                return fragment;
            }
            default: {
                // This returns the stored instance itself. FragmentPagerAdapter calls getItem only
                // when the FragmentManager has no fragment for that position yet.
                List<Fragment> list = (List<Fragment>)this.first;
                return list.get(position);
            }
        }
    }

    /**
     * This is for modes other than 0 only, because it casts second to List, which fails once
     * second is a Bundle. Adding to both lists keeps each fragment at the same index as its title.
     */
    public void addFragment(Fragment fragment, String title) {
        ((ArrayList)this.first).add(fragment);
        ((List)this.second).add(title);
    }

    /**
     * This is for mode 0 only. A title is appended here, and its fragment is created later by
     * getItem; a null title fails the Kotlin parameter check.
     */
    public void addTitle(String string) {
        Intrinsics.checkNotNullParameter(string, "title");
        ((ArrayList)this.first).add(string);
    }
}
