/*
 * Applies or removes a referral credit on the cart summary when its checkbox changes. Checking
 * stores the credit in shared preferences and lowers the displayed total by that amount.
 * Unchecking drops the stored credit and raises the total by the same amount. The displayed total
 * text is the only running value, so each toggle reads whatever is shown and writes back a
 * formatted result.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.tornevo.core.activity.NewCartActivity;

import app.binding.CartSummaryBinding;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import common.FileNames;
import app.text.StringReplaceUtils;
import text.StringUtils;

public final class ReferralCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NewCartActivity activity;
    /**
     * Fixed at construction, so the amount added back on uncheck equals the amount taken off on
     * check.
     */
    public final double amount;

    public ReferralCheckListener(NewCartActivity newCartActivity, double credit) {
        this.activity = newCartActivity;
        this.amount = credit;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NewCartActivity newCartActivity = this.activity;
        double credit = this.amount;
        Intrinsics.checkNotNullParameter(newCartActivity, "this$0");
        if (isChecked) {
            Logger2.log("CustomAppCompatActivity referral checked");
            // Stores the credit as String.valueOf(credit), for example "50.0". The key is set only
            // while checked and removed on uncheck.
            newCartActivity.sharedPreferences.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credit)).apply();
            CartSummaryBinding cartSummaryBinding = newCartActivity.cartSummaryBinding;
            if (cartSummaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cartSummaryBinding");
                throw null;
            }
            // The total is read from the view at this moment, so any change made to that text
            // elsewhere is carried into the result.
            String totalText = cartSummaryBinding.totalPriceText.getText().toString();
            String plainAmount = StringReplaceUtils.replace(totalText, "₹", "");
            // Example: "₹ 500" loses the rupee sign, trims to "500", and with credit 50.0 gives
            // 450.0 for formatPrice. The text must be a plain number once the sign is removed, or
            // Double.parseDouble throws NumberFormatException.
            double reducedTotal = Double.parseDouble(StringUtils.trim(plainAmount).toString()) - credit;
            CartSummaryBinding cartSummaryBinding2 = newCartActivity.cartSummaryBinding;
            if (cartSummaryBinding2 != null) {
                cartSummaryBinding2.totalPriceText.setText(AppUtils.formatPrice(reducedTotal));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cartSummaryBinding");
                throw null;
            }
        }
        Logger2.log("CustomAppCompatActivity referral unchecked");
        // Uses the same key that was written on check.
        FileNames.remove(newCartActivity.sharedPreferences, "CURRENT_REFERRAL_CREDITS");
        CartSummaryBinding cartSummaryBinding3 = newCartActivity.cartSummaryBinding;
        if (cartSummaryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartSummaryBinding");
            throw null;
        }
        String totalText2 = cartSummaryBinding3.totalPriceText.getText().toString();
        String plainAmount2 = StringReplaceUtils.replace(totalText2, "₹", "");
        // Example: a shown "₹450" with credit 50.0 gives 500.0, which undoes the check step.
        double restoredTotal = Double.parseDouble(StringUtils.trim(plainAmount2).toString()) + credit;
        CartSummaryBinding cartSummaryBinding4 = newCartActivity.cartSummaryBinding;
        if (cartSummaryBinding4 != null) {
            cartSummaryBinding4.totalPriceText.setText(AppUtils.formatPrice(restoredTotal));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cartSummaryBinding");
            throw null;
        }
    }
}
