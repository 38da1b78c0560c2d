/*
 * Shows one teacher's offer page built from the "name" and "details" intent extras, backed by a
 * payment view model. Coupon, title and call-back clicks go to shared listener classes picked by
 * kind numbers. The call-back dialog's submit and cancel both hand the same phone field to a
 * listener.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.ClickDispatcher;
import app.listeners.CouponApplyClickListener;
import app.listeners.DispatchingClickListener;
import app.listeners.HostActivity;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.PaymentViewModel;

/** A teacher's page ("name"): details, a coupon box and a call-back request. */
public class UpTeacherDetailsActivity extends HostActivity {
    public Context context;
    public View detailsLayout;
    public EditText couponInput;
    public PaymentViewModel discountViewModel;
    public Dialog dialog;
    public Dialog callbackDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_offer);
        context = this;
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        showPaymentAnswers(discountViewModel);
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("name"));
        // details_layout is cast to TextView on the next line, so the layout must declare it as a
        // text view or onCreate throws ClassCastException.
        detailsLayout = findViewById(R.id.details_layout);
        ((TextView) detailsLayout).setText(getIntent().getStringExtra("details"));
        couponInput = findViewById(R.id.coupon_input);
        findViewById(R.id.screen_title).setOnClickListener(new ViewClickHandler(this, 11));
        findViewById(R.id.apply_coupon).setOnClickListener(new CouponApplyClickListener(this, 0, 1, 3));
        // One dialog is built at creation and reused on every tap of the action button; dialog and
        // callbackDialog hold the same instance.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_call_back);
        EditText phone = dialog.findViewById(R.id.phone_input);
        callbackDialog = dialog;
        dialog.findViewById(R.id.submit_button).setOnClickListener(new ClickDispatcher(this, phone, 18));
        // Cancelling the dialog, by the back key or a touch outside it, runs the kind-0 dispatcher
        // against the phone field as if that field had been clicked.
        dialog.setOnCancelListener(d -> new DispatchingClickListener(this, 0).onClick(phone));
        findViewById(R.id.action_button).setOnClickListener(v -> dialog.show());
    }
}
