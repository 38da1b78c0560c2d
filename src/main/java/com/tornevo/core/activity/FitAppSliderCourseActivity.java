/*
 * Shows one course passed in the "courseModel" intent extra and runs its sale from a shared
 * course-detail layout. onCreate reads the course, repurposes the demo, contents and installment
 * buttons as request demo, test series and apply coupon, and may show a server notice over the
 * page. Buy opens a bottom sheet that either orders directly or goes through the upsell dialog.
 * The numbered listeners call back into this activity's public fields and methods, such as
 * startPayment, openTestSeries and showFragment.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BottomSheetCourseBinding;
import app.listeners.ClickHandler;
import app.listeners.CoursePurchaseClickListener;
import app.listeners.CouponApplyClickListener;
import app.listeners.FitAppSliderClickListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.Map;

/** A course opened from a slider: demo request, test series, coupon, upsells and payment. */
public class FitAppSliderCourseActivity extends CourseSaleActivity {
    public static int CLASS_INIT;

    /**
     * Set only after the course extra is found, so listeners that read the coupon field assume
     * onCreate got that far.
     */
    public Binding binding;
    public CourseModel courseModel;
    public CourseModel activeCourse;
    public Context activityContext;
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    /**
     * Upsell choices collected by the upsell dialog; kept across sheet openings because the same
     * map is handed in each time.
     */
    public Map<String, String> upSellItems = new ArrayMap<>();
    public Dialog popupDialog;
    public Dialog requestDemoDialog;
    public Dialog paymentDialog;
    public EditText phoneNumberInput;
    public Button submitRequestButton;
    public Button cancelRequestButton;
    public CourseViewModel courseViewModel;
    public PaymentViewModel discountViewModel;
    public PaymentViewModel paymentViewModel;
    public Object requestDemoListener = this;
    public Object paymentListener = this;
    public int bookSelected;
    public int paymentType;

    /** The views the listeners reach. */
    public static final class Binding {
        public final EditText couponInput;

        Binding(EditText couponInput) {
            this.couponInput = couponInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        activityContext = this;
        // Alias of the inherited preferences, so listeners reading either field see the same
        // store.
        sharedpreferences = preferences;
        courseViewModel = courseViewModel();
        // Both lookups go to the same ViewModelProvider with the same class, which returns one
        // shared instance, so discountViewModel and paymentViewModel refer to the same object.
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        showPaymentAnswers(paymentViewModel);
        // The two course fields start as the same object read from the intent.
        courseModel = activeCourse = (CourseModel) getIntent().getSerializableExtra("courseModel");
        // Without a course nothing below can work, so the activity closes and returns before any
        // view is touched.
        if (courseModel == null) {
            finish();
            return;
        }
        // Wraps the coupon field so listeners reach it through binding.couponInput; it is hidden
        // in the shared layout unless made visible here.
        binding = new Binding(findViewById(R.id.course_coupon));
        binding.couponInput.setVisibility(View.VISIBLE);
        showCourseHeader(courseModel);
        findViewById(R.id.course_buy).setOnClickListener(v -> showOptions());
        // The number given to each FitAppSliderClickListener picks its action: 1 here, 2 for the
        // contents button, 4 for the installment button and 0 for the popup's close.
        findViewById(R.id.course_demo).setOnClickListener(new FitAppSliderClickListener(this, 1));
        ((Button) findViewById(R.id.course_demo)).setText(R.string.am_request_demo);
        findViewById(R.id.course_contents).setOnClickListener(new FitAppSliderClickListener(this, 2));
        ((Button) findViewById(R.id.course_contents)).setText(R.string.am_test_series);
        findViewById(R.id.course_installment).setOnClickListener(new FitAppSliderClickListener(this, 4));
        ((Button) findViewById(R.id.course_installment)).setText(R.string.am_apply_coupon);
        // The server's setting course_popup is a notice shown over the course until closed.
        String popup = app.billing.AppConfig.setting("course_popup");
        // The notice is shown only when the setting has text; an empty or missing setting leaves
        // popupDialog null.
        if (!AppUtils.isEmpty(popup)) {
            popupDialog = new Dialog(this);
            popupDialog.setContentView(R.layout.dialog_popup);
            ((TextView) popupDialog.findViewById(R.id.popup_text)).setText(popup);
            popupDialog.findViewById(R.id.popup_close).setOnClickListener(new FitAppSliderClickListener(this, 0));
            popupDialog.show();
        }
    }

    private void showOptions() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The sheet shows the course name and price; which flow the primary button starts depends
        // on whether the course has upsells.
        BottomSheetCourseBinding sheet = courseSheet(dialog, courseModel.getCourseName(), courseModel.getPrice());
        if (AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            // No upsells: the primary button orders at once through listener code 1.
            sheet.primaryButton.setOnClickListener(new CoursePurchaseClickListener(this, dialog, courseModel, 1));
        } else {
            // With upsells, the sheet closes before the upsell dialog opens, so the two never
            // stack.
            sheet.primaryButton.setOnClickListener(v -> {
                dialog.dismiss();
                showUpSells();
            });
        }
        // The secondary button always uses listener code 0, whatever the upsells.
        sheet.secondaryButton.setOnClickListener(new CoursePurchaseClickListener(this, dialog, courseModel, 0));
        dialog.show();
    }

    private void showUpSells() {
        // The returned dialog is kept in upSellDialog, and ClickHandler gets code 3 for this
        // activity's upsell flow.
        upSellDialog = showUpSells(courseModel, courseModel.getPrice(), upSellItems, new ClickHandler(courseModel, this, 3));
    }

    /** The payment summary; Pay places the order. The amount is in paise. */
    public void startPayment(int courseId, int type, String name, int amount, int payment, int book, PaymentDetailsModel details) {
        // A new dialog is built on each call; the last one is kept in paymentDialog.
        paymentDialog = new Dialog(this);
        paymentDialog.setContentView(R.layout.dialog_popup);
        ((TextView) paymentDialog.findViewById(R.id.popup_text)).setText(getString(R.string.am_pay_summary, name, amount / 100));
        TextView pay = paymentDialog.findViewById(R.id.popup_close);
        pay.setText(R.string.am_pay);
        // Pay reuses the popup's close view, so tapping it runs the coupon listener with arguments
        // 0, 1, 0 rather than closing the dialog.
        pay.setOnClickListener(new CouponApplyClickListener(this, 0, 1, 0));
        paymentDialog.show();
    }

    public void openTestSeries(String courseId, String testSeriesId, String isPaid) {
        // The extra keys "courseid", "testid" and "isPurchased" are the names TestSeriesActivity
        // is started with.
        startActivity(new Intent(this, TestSeriesActivity.class).putExtra("courseid", courseId)
                .putExtra("testid", testSeriesId).putExtra("isPurchased", isPaid));
    }

    public void showFragment(Fragment fragment) {
        // Added to the back stack, so Back removes the fragment before it leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.course_fragment_container, fragment)
                .addToBackStack(null).commit();
    }
}
