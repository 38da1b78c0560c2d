package app.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Shows a fragment in a container of an activity, on the back stack. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void showFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        replaceFragment(activity.getSupportFragmentManager(), containerId, fragment, tag);
    }

    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /** Shows the fragment over the whole content of the activity, on the back stack. */
    public static void showFragment(Context activity, FragmentManager manager, Fragment fragment, String tag) {
        replaceFragment(manager, android.R.id.content, fragment, tag);
    }
}
