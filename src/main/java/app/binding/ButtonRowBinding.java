package app.binding;

import androidx.cardview.widget.CardView;

/** A tile binding seen by the click dispatcher only through its root. */
public class ButtonRowBinding {
    public final CardView rootView;

    public ButtonRowBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public CardView getRoot() {
        return rootView;
    }
}
