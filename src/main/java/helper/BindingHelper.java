package helper;

import android.view.View;
import android.view.ViewGroup;

/** Finds the views of a hand-written binding. */
public final class BindingHelper {
    private BindingHelper() {
    }

    /** Looks for the id among the root's children and their descendants, not the root itself. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
