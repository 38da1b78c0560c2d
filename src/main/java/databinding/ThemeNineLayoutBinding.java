/*
 * Binds a home tile's image, card and title, passing the card root on to CheckableBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.CheckableBinding;

/** The home tile of theme nine. */
public final class ThemeNineLayoutBinding extends CheckableBinding {
    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;

    public ThemeNineLayoutBinding(CardView rootView, ImageView image, CardView lytParent, TextView title) {
        // The root is passed to the superclass; only the children are kept here.
        super(rootView);
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
    }
}
