/*
 * Hosts GoogleDriveCategoryFragment and the purchase dialogs for Drive courses. showPaymentDialog
 * builds a payment dialog: its apply button goes to CouponApplyClickListener, and its pay button
 * shows loadingDialog, then runs CoursePaymentClickListener. The dialog and coupon field are kept
 * in public fields for those listeners. When CourseViewModel reports an order or an error,
 * SearchClickListener code 12 runs; an error also shows a toast. A callback-request dialog sends
 * its phone field through ClickDispatcher code 8.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.course.ui.GoogleDriveCategoryFragment;
import app.listeners.ClickDispatcher;
import app.listeners.CouponApplyClickListener;
import app.listeners.CoursePaymentClickListener;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/** Courses kept on Google Drive: categories, then courses, each bought with an optional coupon. */
public class GoogleDriveCourseActivity extends HostActivity {
    public Context context;
    public GoogleDriveCourseActivity courseActivity;
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    public PaymentViewModel discountViewModel;
    public Dialog dialog;
    public Dialog callbackDialog;
    public Dialog loadingDialog;
    public EditText couponInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        // Both fields hold this same activity.
        context = courseActivity = this;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        // ViewModelProvider returns one instance per class and owner under its default key, so
        // discountViewModel and paymentViewModel are the same PaymentViewModel.
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        showPaymentAnswers(discountViewModel);
        loadingDialog = new Dialog(this);
        // The loading dialog's only content is a bare ProgressBar.
        loadingDialog.setContentView(new ProgressBar(this));
        courseViewModel.order.observe(this, o -> new SearchClickListener(this, 12).onClick(null));
        courseViewModel.error.observe(this, e -> {
            new SearchClickListener(this, 12).onClick(null);
            Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.drive_callback).setOnClickListener(v -> {
            callbackDialog = new Dialog(this);
            callbackDialog.setContentView(R.layout.dialog_request_callback);
            EditText phone = callbackDialog.findViewById(R.id.callback_phone);
            // The click handler receives the phone field itself and reads it when tapped, not when
            // the dialog is built.
            callbackDialog.findViewById(R.id.callback_submit).setOnClickListener(new ClickDispatcher(this, phone, 8));
            callbackDialog.show();
        });
        // Only on first creation, so a restored fragment is not stacked twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new GoogleDriveCategoryFragment()).commit();
        }
    }

    /** The payment dialog of a Drive course: apply a coupon, then pay. */
    public void showPaymentDialog(GoogleDriveCourseModel course, int courseId, int position, String name) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_course_payment);
        ((TextView) dialog.findViewById(R.id.payment_title)).setText(name);
        ((TextView) dialog.findViewById(R.id.payment_price)).setText(course.getPrice());
        // Each new payment dialog replaces couponInput with its own field.
        couponInput = dialog.findViewById(R.id.payment_coupon);
        // A coupon is checked against the Course purchase type and this course id, using listener
        // code 1.
        dialog.findViewById(R.id.payment_apply).setOnClickListener(new CouponApplyClickListener(this, PurchaseType.Course.getKey(), courseId, 1));
        dialog.findViewById(R.id.payment_pay).setOnClickListener(v -> {
            // The loading dialog is shown before the payment listener runs.
            loadingDialog.show();
            new CoursePaymentClickListener(this, courseId, position, name, course, this, 0).onClick(v);
        });
        dialog.show();
    }
}
