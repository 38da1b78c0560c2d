/*
 * A tap on the cart summary's coupon box focuses the coupon field and asks the input method to
 * show the keyboard for it.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.binding.CartSummaryBinding;

/** A tap on the cart's coupon box puts the cursor in the coupon field. */
public final class CartSummaryClickListener implements View.OnClickListener {
    public final CartSummaryBinding binding;
    public final int kind;

    public CartSummaryClickListener(CartSummaryBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Focus comes first because showSoftInput acts on the view that currently has focus.
        binding.couponCodeInput.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(binding.couponCodeInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
