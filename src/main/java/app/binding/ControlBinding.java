/*
 * Wraps an already inflated view of the player-control layout; bind and the constructor do the
 * same thing, and getRoot returns that view unchanged.
 */
package app.binding;

import android.view.View;

/** A nested part of the player-control layout. */
public final class ControlBinding {
    public final View root;

    public ControlBinding(View root) {
        this.root = root;
    }

    public static ControlBinding bind(View view) {
        return new ControlBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
