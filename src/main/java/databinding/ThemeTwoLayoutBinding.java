/*
 * Holds a home tile's card root together with its image, card and title views, all fixed at
 * construction.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The home tile of theme two. */
public final class ThemeTwoLayoutBinding {
    public final CardView rootView;
    public final ImageView image;
    /**
     * Kept apart from rootView, though a caller may pass the same card for both.
     */
    public final CardView lytParent;
    public final TextView title;

    public ThemeTwoLayoutBinding(CardView rootView, ImageView image, CardView lytParent, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
    }
}
