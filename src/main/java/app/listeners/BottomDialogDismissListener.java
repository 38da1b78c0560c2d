package app.listeners;

import android.content.DialogInterface;
import com.tornevo.core.activity.NewCartActivity;

/** The cart summary closed: a typed but unapplied coupon code is dropped. */
public final class BottomDialogDismissListener implements DialogInterface.OnDismissListener {
    public final NewCartActivity activity;
    public final int kind;

    public BottomDialogDismissListener(NewCartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.cartSummaryBinding.couponCodeInput.setText("");
    }
}
