/*
 * Binds a home tile's image and title views, passing the card root to ButtonRowSecondaryBinding
 * and storing the int kind given by the caller.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ButtonRowSecondaryBinding;

/** A home tile: card, image and title. */
public final class RelativeTileCardBinding extends ButtonRowSecondaryBinding {
    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;
    /**
     * Fixed at construction; this class only stores it.
     */
    public final int kind;

    public RelativeTileCardBinding(CardView rootView, ImageView image, CardView lytParent, TextView title, int kind) {
        // The root goes to the superclass; this class keeps only the child views and kind.
        super(rootView);
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
        this.kind = kind;
    }
}
