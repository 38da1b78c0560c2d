/*
 * Holds the root view of the player overlay exactly as the caller passes it.
 */
package app.binding;

import android.view.View;

/** The player's overlay layer. */
public class OverlayLayoutBinding {
    public final View root;

    public OverlayLayoutBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
