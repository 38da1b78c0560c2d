package app.billing;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.binding.PaymentsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

/** Opens the payment sheet for an item: its payable amount, with the discount box of the screen. */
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
        if (binding.getRoot().getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        dialog.setContentView(binding.getRoot());
        binding.amountView.setText(context.getString(R.string.rupee_symbol) + model.getPrice());
        dialog.show();
        return dialog;
    }
}
