package app.binding;

import androidx.cardview.widget.CardView;

/** A tile binding seen by the click dispatcher only through its root. */
public class CheckableBinding {
    public final CardView rootView;

    public CheckableBinding(CardView rootView) {
        this.rootView = rootView;
    }
}
