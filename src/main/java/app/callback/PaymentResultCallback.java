/*
 * Tells the sheet's caller of one of four outcomes: a discount applied, a custom order, a cancel,
 * or a successful payment.
 */
package app.callback;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;

/** Results of the payment sheet. */
public interface PaymentResultCallback {
    void onDiscountApplied(DiscountModel discountModel);

    void onCustomOrder(CustomOrderModel orderModel);

    void onCancel();

    void onPaymentSuccess();
}
