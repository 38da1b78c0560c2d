/*
 * Holds the views of a card summary: the root CardView, an icon, a footer CardView and a label;
 * the constructor only stores them and nothing here looks them up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardSummaryBinding {
    public final ImageView iconView;
    public final CardView rootCard;
    public final CardView footerCard;
    public final TextView labelView;

    public CardSummaryBinding(CardView rootCard, ImageView iconView, CardView footerCard, TextView labelView) {
        this.rootCard = rootCard;
        this.iconView = iconView;
        this.footerCard = footerCard;
        this.labelView = labelView;
    }
}
