/*
 * Adjusts the shown payment amount when the referral credits checkbox changes: checking stores the
 * credits in preferences and subtracts them, and unchecking removes the stored value and adds them
 * back.
 */
package app.listeners;

import android.widget.CompoundButton;

import java.util.Objects;

import app.binding.PaymentsBinding;
import common.FileNames;
import app.utils.AppUtils;

// Applies or removes the referral credits from the shown amount.
public final class ReferralCheckListener2 implements CompoundButton.OnCheckedChangeListener {
   public final HostActivity screen;
   public final double credits;
   public final PaymentsBinding binding;

   public ReferralCheckListener2 (HostActivity screen, double credits, PaymentsBinding binding) {
      this.screen = screen;
      this.credits = credits;
      this.binding = binding;
   }

   @Override
   public final void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
      HostActivity activity = screen;
      double amount = credits;
      PaymentsBinding paymentsBinding = binding;
      Objects.requireNonNull(activity);
      if (isChecked) {
         wd.DebugLog.debug("CustomAppCompatActivity referral checked");
         activity.preferences.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(amount)).apply();
         // The current text is parsed after removing the rupee sign, so "₹ 500" with 50 credits
         // shows 450; text that isn't a number throws NumberFormatException.
         double reducedAmount = Double.parseDouble(paymentsBinding.amountView.getText().toString().replace("₹", "").trim());
         paymentsBinding.amountView.setText(AppUtils.formatAmount(reducedAmount - amount));
         return;
      }
      wd.DebugLog.debug("CustomAppCompatActivity referral unchecked");
      FileNames.removeKey(activity.preferences, "CURRENT_REFERRAL_CREDITS");
      // Adding back restores the earlier amount only if the text hasn't changed since the matching
      // check.
      double restoredAmount = Double.parseDouble(paymentsBinding.amountView.getText().toString().replace("₹", "").trim());
      paymentsBinding.amountView.setText(AppUtils.formatAmount(restoredAmount + amount));
   }
}
