package app.adapter;

import android.view.View;
import android.widget.Button;

/** A pair of next/previous buttons that other views can stand in for. */
public final class ButtonHolders {
    private ButtonHolders() {
    }

    public static final class ButtonHolder {
        public final Button button;

        public ButtonHolder(Button button) {
            this.button = button;
        }
    }

    public static final class ViewHolderHost {
        public final ButtonHolder forwardHolder;
        public final ButtonHolder backwardHolder;

        public ViewHolderHost(Button forward, Button backward) {
            this.forwardHolder = new ButtonHolder(forward);
            this.backwardHolder = new ButtonHolder(backward);
        }

        /** Taps on these views press the forward and backward buttons. */
        public void forwardFrom(View forwardView, View backwardView) {
            forwardView.setOnClickListener(new ViewForwardClickListener(this, 0));
            backwardView.setOnClickListener(new ViewForwardClickListener(this, 1));
        }
    }
}
