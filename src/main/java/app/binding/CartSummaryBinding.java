/*
 * Gives typed references to the cart summary's views: price rows, totals, the coupon entry and its
 * messages, the referral checkbox and the checkout button. inflate builds the layout, and bind
 * looks up every child as required, so a layout lacking any of them fails with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.cart_summary_layout. */
public final class CartSummaryBinding {
    public final LinearLayout root;
    public final Button applyCouponButton;
    public final Button checkoutButton;
    public final LinearLayout contentLayout;
    public final TextView couponApplied;
    public final EditText couponCode;
    public final EditText couponCodeInput;
    public final LinearLayout couponContainer;
    public final TextView couponMessage;
    public final TextView discountInfo;
    public final LinearLayout discountRow;
    public final TextView discountText;
    public final LinearLayout gstRow;
    public final TextView gstText;
    public final TextView mrpText;
    public final LinearLayout offerRow;
    public final LinearLayout priceBreakdown;
    public final CheckBox referralCheck;
    public final LinearLayout savingsRow;
    public final TextView totalPriceText;
    public final TextView totalText;

    /**
     * Each slot is the view at that position in bind's argument list, with the root at v[0].
     * Adding or removing a lookup in bind shifts every later index, so this constructor must
     * change with it, and a view of the wrong class fails its cast with ClassCastException.
     */
    private CartSummaryBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.applyCouponButton = (Button) v[15];
        this.checkoutButton = (Button) v[20];
        this.contentLayout = (LinearLayout) v[1];
        this.couponApplied = (TextView) v[18];
        this.couponCode = (EditText) v[14];
        this.couponCodeInput = (EditText) v[13];
        this.couponContainer = (LinearLayout) v[12];
        this.couponMessage = (TextView) v[17];
        this.discountInfo = (TextView) v[19];
        this.discountRow = (LinearLayout) v[4];
        this.discountText = (TextView) v[5];
        this.gstRow = (LinearLayout) v[6];
        this.gstText = (TextView) v[7];
        this.mrpText = (TextView) v[3];
        this.offerRow = (LinearLayout) v[8];
        this.priceBreakdown = (LinearLayout) v[2];
        this.referralCheck = (CheckBox) v[16];
        this.savingsRow = (LinearLayout) v[9];
        this.totalPriceText = (TextView) v[11];
        this.totalText = (TextView) v[10];
    }

    public static CartSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attachToRoot false and added by hand, so bind receives the layout's own
        // root. parent must be non-null when attach is true.
        View view = inflater.inflate(R.layout.cart_summary_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CartSummaryBinding bind(View v) {
        return new CartSummaryBinding(0, v,
                BindingViews.need(v, R.id.content_layout),
                BindingViews.need(v, R.id.price_breakdown),
                BindingViews.need(v, R.id.mrp_text),
                BindingViews.need(v, R.id.discount_row),
                BindingViews.need(v, R.id.discount_text),
                BindingViews.need(v, R.id.gst_row),
                BindingViews.need(v, R.id.gst_text),
                BindingViews.need(v, R.id.offer_row),
                BindingViews.need(v, R.id.savings_row),
                BindingViews.need(v, R.id.total_text),
                BindingViews.need(v, R.id.total_text),
                BindingViews.need(v, R.id.coupon_container),
                BindingViews.need(v, R.id.coupon_code_input),
                BindingViews.need(v, R.id.coupon_code_input),
                BindingViews.need(v, R.id.apply_coupon_button),
                BindingViews.need(v, R.id.referral_check),
                BindingViews.need(v, R.id.coupon_message),
                BindingViews.need(v, R.id.coupon_applied),
                BindingViews.need(v, R.id.discount_info),
                BindingViews.need(v, R.id.checkout_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
