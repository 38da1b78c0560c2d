/*
 * Wraps an already inflated part of the player-control layout, exposing only its root view.
 */
package app.binding;

import android.view.View;

/** A nested part of the player-control layout. */
public final class ActivityDialogClickListener {
    public final View root;

    public ActivityDialogClickListener(View root) {
        this.root = root;
    }

    public static ActivityDialogClickListener bind(View view) {
        return new ActivityDialogClickListener(view);
    }

    public View getRoot() {
        return root;
    }
}
