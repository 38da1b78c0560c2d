package app.binding;

import android.view.View;

/** The overlay layer of the web-view player (R.layout.overlay_layout). */
public final class PlayerOverlayBinding extends OverlayLayoutBinding {
    public PlayerOverlayBinding(View root) {
        super(root);
    }

    public static PlayerOverlayBinding bind(View view) {
        return new PlayerOverlayBinding(view);
    }
}
