package app.binding;

import android.view.View;

/** A nested part of the player-control layout. */
public final class SeekBinding {
    public final View root;

    public SeekBinding(View root) {
        this.root = root;
    }

    public static SeekBinding bind(View view) {
        return new SeekBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
