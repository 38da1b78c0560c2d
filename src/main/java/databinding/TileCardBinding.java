/*
 * Binds a home tile's card, image and title on top of ButtonRowBinding. bind looks up the image
 * and title by id, uses the card itself as both the root and lytParent, and sets kind to 0.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ButtonRowBinding;
import app.binding.BindingViews;
import com.rv.manushi.study.R;

/** A home tile: card, image and title. */
public final class TileCardBinding extends ButtonRowBinding {
    public final ImageView image;
    public final CardView lytParent;
    public final TextView title;
    public final int kind;

    public TileCardBinding(CardView rootView, ImageView image, CardView lytParent, TextView title, int kind) {
        super(rootView);
        this.image = image;
        this.lytParent = lytParent;
        this.title = title;
        this.kind = kind;
    }

    public static TileCardBinding bind(View view) {
        // The view must be a CardView; any other view makes this cast throw ClassCastException.
        CardView card = (CardView) view;
        // The same card fills both rootView and lytParent, and kind is always 0 on this path.
        return new TileCardBinding(card, (ImageView) BindingViews.need(view, R.id.image), card, (TextView) BindingViews.need(view, R.id.title), 0);
    }
}
