/*
 * Covers two view sets with one type. bind wraps R.layout.list_item_layout as shape 0, keeping
 * only the root and the action_text TextView. The public constructor builds shape 1 from a card
 * row (price, change, title, up and down icons, indicator) that the caller finds itself. Fields
 * outside the chosen shape are null, and root is typed View so it can hold either the inflated
 * root or the CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.rv.manushi.study.R;

/** Binds R.layout.list_item_layout; callers also fill it by hand. */
public final class ListItemBinding {
    public final View root;
    public final TextView actionText;
    public final CardView card;
    public final TextView changeText;
    public final ImageView downIcon;
    public final View indicator;
    public final RelativeLayout priceContainer;
    public final TextView stockPrice;
    public final TextView title;
    public final ImageView upIcon;

    public ListItemBinding(CardView root, CardView card, ImageView downIcon, ImageView upIcon, RelativeLayout priceContainer, TextView stockPrice, TextView title, TextView changeText, View indicator) {
        // Shape 1 slots follow argument order: card v[1], downIcon v[2], upIcon v[3],
        // priceContainer v[4], stockPrice v[5], title v[6], changeText v[7], indicator v[8].
        this(1, root, card, downIcon, upIcon, priceContainer, stockPrice, title, changeText, indicator);
    }

    private ListItemBinding(int shape, Object... v) {
        this.root = (View) v[0];
        // Slot 1 is actionText for shape 0 but card for shape 1. Every other shape 1 field has no
        // shape 0 counterpart, so all of them are null after bind.
        this.actionText = shape == 0 ? (TextView) v[1] : null;
        this.card = shape == 1 ? (CardView) v[1] : null;
        this.changeText = shape == 1 ? (TextView) v[7] : null;
        this.downIcon = shape == 1 ? (ImageView) v[2] : null;
        this.indicator = shape == 1 ? (View) v[8] : null;
        this.priceContainer = shape == 1 ? (RelativeLayout) v[4] : null;
        this.stockPrice = shape == 1 ? (TextView) v[5] : null;
        this.title = shape == 1 ? (TextView) v[6] : null;
        this.upIcon = shape == 1 ? (ImageView) v[3] : null;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.list_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemBinding bind(View v) {
        return new ListItemBinding(0, v,
                BindingViews.need(v, R.id.action_text));
    }

    public View getRoot() {
        return root;
    }
}
