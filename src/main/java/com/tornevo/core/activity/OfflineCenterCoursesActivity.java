/*
 * Uses the teacher-offer layout to show the course name and details from intent extras. The coupon
 * input's apply button goes to CouponApplyClickListener, and a tap on the title is handled by
 * ViewClickHandler. PaymentViewModel answers are shown through HostActivity's showPaymentAnswers,
 * which is set up before any click can fire, and the action button is hidden.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.CouponApplyClickListener;
import app.listeners.HostActivity;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.PaymentViewModel;

/** An offline centre's course ("name"): details and a coupon box. */
public class OfflineCenterCoursesActivity extends HostActivity {
    public View detailsLayout;
    public EditText couponInput;
    public PaymentViewModel discountViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_offer);
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        showPaymentAnswers(discountViewModel);
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("name"));
        detailsLayout = findViewById(R.id.details_layout);
        ((TextView) detailsLayout).setText(getIntent().getStringExtra("details"));
        couponInput = findViewById(R.id.coupon_input);
        findViewById(R.id.screen_title).setOnClickListener(new ViewClickHandler(this, 0));
        findViewById(R.id.apply_coupon).setOnClickListener(new CouponApplyClickListener(this, 0, 1, 2));
        findViewById(R.id.action_button).setVisibility(View.GONE);
    }
}
