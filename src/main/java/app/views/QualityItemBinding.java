package app.views;

import android.widget.Button;

/** Holds the views that its callers look up by hand. */
public final class QualityItemBinding {
    public final Button root;
    public final Button button;

    public QualityItemBinding(Button root, Button button, int kind) {
        this(0, root, button);
    }

    private QualityItemBinding(int shape, Object... v) {
        this.root = (Button) v[0];
        this.button = (Button) v[1];
    }

    public Button getRoot() {
        return root;
    }
}
