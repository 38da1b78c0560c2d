// Stand-in for the part of androidx databinding's ViewDataBinding that the app's bindings use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Slot 0 is the root; each other view goes to the slot that ids maps its id to.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        Object[] views = new Object[count];
        views[0] = root;
        map(root, views, ids);
        return views;
    }

    private static void map(View view, Object[] views, SparseIntArray ids) {
        int slot = view.getId() == View.NO_ID ? -1 : ids.get(view.getId(), -1);
        if (slot > 0 && slot < views.length) {
            views[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), views, ids);
            }
        }
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    public void requestRebind() {
        root.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }
}
