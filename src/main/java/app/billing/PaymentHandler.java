/*
 * Builds and shows a bottom sheet for buying one item described by a DialogPaymentModel, using the
 * caller's PaymentsBinding as its content. Below the amount it appends views at run time: a
 * referral-credit checkbox when credits are stored and the host is a HostActivity, a call-back
 * request link, a pay button that asks CustomPaymentViewModel to place the order, and an
 * add-to-cart button. The cart button stores the item in preferences and opens NewCartActivity.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import app.binding.PaymentsBinding;
import app.listeners.HostActivity;
import app.listeners.ReferralCheckListener2;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

/** Opens the payment sheet for an item: its payable amount, with the discount box of the screen; pay now or add it to the cart. */
public class PaymentHandler {
    private final Context context;
    private final PlayBillingHelper billing;

    public PaymentHandler(Context context, PlayBillingHelper billing) {
        this.context = context;
        this.billing = billing;
    }

    public BottomSheetDialog showPaymentDialog(PaymentsBinding binding, DialogPaymentModel model,
            CustomPaymentViewModel viewModel, LifecycleOwner owner, Object resultCallback, Object extra) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // A view can have only one parent. A binding reused from an earlier sheet must be detached
        // first, or setContentView throws.
        if (binding.getRoot().getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        dialog.setContentView(binding.getRoot());
        binding.amountView.setText(context.getString(R.string.rupee_symbol) + model.getPrice());
        // Credits are stored as text. With none stored, the "0" default skips the checkbox, which
        // also needs a HostActivity for its listener.
        double credits = Double.parseDouble(AppUtils.getPreferences(context).getString("REFERRAL_CREDITS", "0"));
        if (context instanceof HostActivity && credits > 0) {
            CheckBox referral = new CheckBox(context);
            referral.setText(context.getString(R.string.use_referral_credits, AppUtils.formatPrice(credits)));
            referral.setOnCheckedChangeListener(new ReferralCheckListener2((HostActivity) context, credits, binding));
            binding.root.addView(referral);
        }
        TextView interested = new TextView(context);
        interested.setText(R.string.request_call_back);
        interested.setOnClickListener(v -> new InterestedPaymentDialog(context).showDialog(new InterestedPaymentModel(model.getItemId(), model.getItemType(), model.getItemName())));
        binding.root.addView(interested);
        Button pay = new Button(context);
        pay.setText(R.string.am_pay);
        pay.setOnClickListener(v -> viewModel.placeOrder(model));
        // Each value the view model posts shows its "message" field as a toast.
        viewModel.order.observe(owner, order -> Toast.makeText(context, order.get("message").getAsString(), Toast.LENGTH_SHORT).show());
        binding.root.addView(pay);
        Button cart = new Button(context);
        cart.setText(R.string.add_to_cart);
        cart.setOnClickListener(v -> {
            SharedPreferences prefs = AppUtils.getPreferences(context);
            // The cart is a JSON array kept in preferences. Each tap appends the model's JSON, so
            // adding the same item twice stores it twice.
            JsonArray items = new Gson().fromJson(prefs.getString("CART_ITEMS", "[]"), JsonArray.class);
            items.add(new Gson().toJsonTree(model));
            prefs.edit().putString("CART_ITEMS", items.toString()).apply();
            // The sheet is closed before the cart screen opens.
            dialog.dismiss();
            context.startActivity(new Intent(context, NewCartActivity.class));
        });
        binding.root.addView(cart);
        dialog.show();
        return dialog;
    }
}
