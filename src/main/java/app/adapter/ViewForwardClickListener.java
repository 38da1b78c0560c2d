/*
 * Relays a tap to the forward or backward button held by the owner, running that button's own
 * click listener through callOnClick.
 */
package app.adapter;

import android.view.View;

public final class ViewForwardClickListener implements View.OnClickListener {
    // 0 forwards the click to the forward button, anything else to the backward button
    public final int kind;
    public final ButtonHolders.ViewHolderHost owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.forwardHolder.button.callOnClick();
                return;
            default:
                this.owner.backwardHolder.button.callOnClick();
                return;
        }
    }

    /**
     * The owner's holders are read at click time, so they must be set before the first tap.
     */
    public ViewForwardClickListener(ButtonHolders.ViewHolderHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
