package app.binding;

import androidx.cardview.widget.CardView;

/** A tile binding seen by the click dispatcher only through its root. */
public class ButtonRowSecondaryBinding {
    public final CardView rootView;

    public ButtonRowSecondaryBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public CardView getRoot() {
        return rootView;
    }
}
