package app.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Shows a fragment in a container of an activity, on the back stack. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void showFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        g3.y_2.g(activity, containerId, fragment, tag);
    }
}
