/*
 * Holds the views of one home tile layout under a LinearLayout root. The tile's image, card and
 * title are kept as plain Views, so callers cast them to use them. getRoot returns the root for
 * attaching to a parent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** The home tile of theme four (theme_four_layout): a LinearLayout root around the card. */
public final class ThemeFourLayoutBinding {
    public final LinearLayout rootView;
    public final LinearLayout homeLayout;
    /**
     * Typed as View, so a caller needs a cast for image or text calls.
     */
    public final View image;
    public final View lytParent;
    public final View title;

    public ThemeFourLayoutBinding(LinearLayout rootView, LinearLayout homeLayout, View image, View lytParent, View title, int kind) {
        this.rootView = rootView;
        this.homeLayout = homeLayout;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
    }

    public LinearLayout getRoot() {
        // The same LinearLayout that was passed to the constructor.
        return rootView;
    }
}
