package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The required-child lookup that the bindings share. */
public final class BindingViews {
    public static View need(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** For the bindings that serve several layouts: a view that this layout lacks stays null. */
    public static View opt(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
