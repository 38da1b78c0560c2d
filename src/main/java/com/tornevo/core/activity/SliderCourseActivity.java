/*
 * Shows one course, found by the "id" extra among the course view model's loaded courses, with its
 * title, price and like count. It also has buttons for info, a demo request, buying and
 * fullscreen. Buying runs as a chain: showPricingPlans picks a plan, then proceedToPayment stores
 * the plan id in shared preferences and offers up-sells, a book sheet, or neither. purchaseCourse
 * reads the stored id back and calls the payment view model. For the demo, an OTP dialog opens
 * when the course view model posts a message after the demo dialog has closed.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import app.adapter.DialogHost;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.SearchClickListener;
import app.listeners.SliderCourseClickListener;
import app.listeners.SliderCourseClickListener2;
import app.listeners.SliderCourseSheetClickListener;
import app.utils.AppUtils;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import in.aabhasjindal.otptextview.OtpTextView;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A course opened from a slider ("id"): promo video, like, demo request, plans, up-sells and buy. */
public class SliderCourseActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public Context context;
    public SliderCourseActivity activity;
    public CourseModel courseModel;
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    public SharedPreferences sharedPrefs;
    public Dialog infoDialog;
    public Dialog requestDemoDialog;
    public EditText demoNumberInput;
    public Button submitRequestButton;
    public Button cancelRequestButton;
    public Object requestDemoListener;
    public OtpTextView otpView;
    public Dialog upSellDialog;
    /**
     * Maps each ticked up-sell's id to its price, in the order they were ticked; the map is
     * cleared every time the up-sell dialog opens.
     */
    public final Map<String, String> upSellItems = new LinkedHashMap<>();
    /**
     * The book choice sent with the payment; it holds the last value purchaseCourse stored, and 0
     * before that.
     */
    public int bookOption;
    public boolean isFullscreen;
    public ImageView fullscreenButton;
    public PlayerView playerView;
    public View playerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course);
        context = this;
        activity = this;
        requestDemoListener = this;
        sharedPrefs = com.tornevo.core.network.ApiClient.prefs(this);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        String id = getIntent().getStringExtra("id");
        // The loop has no break, so if several courses share the id the last one wins. A missing
        // extra matches nothing, because equals(null) is false, and courseModel then stays null.
        for (CourseModel course : courseViewModel.getAllCourse()) {
            if (course.getId() != null && course.getId().equals(id)) {
                courseModel = course;
            }
        }
        playerView = findViewById(R.id.player_view);
        playerContainer = findViewById(R.id.player_container);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(new SliderCourseClickListener(this, 1));
        findViewById(R.id.buy).setOnClickListener(new SliderCourseClickListener2(this, 2));
        findViewById(R.id.request_demo).setOnClickListener(new SliderCourseClickListener2(this, 1));
        findViewById(R.id.info).setOnClickListener(v -> showInfo());
        // Without a matching course, the title, price, like and buy-now views keep their layout
        // defaults and get no listeners.
        if (courseModel != null) {
            ((TextView) findViewById(R.id.course_title)).setText(courseModel.getCourseName());
            ((TextView) findViewById(R.id.price)).setText(courseModel.getPrice());
            findViewById(R.id.like).setOnClickListener(new ClickHandler(this, courseModel, 9));
            courseViewModel.likes.observe(this, likes -> ((TextView) findViewById(R.id.like)).setText(getString(R.string.likes_count, likes)));
            findViewById(R.id.buy_now).setOnClickListener(new SearchClickListener(new SliderCourseListener(this), 25));
        }
        courseViewModel.message.observe(this, message -> {
            // The OTP dialog opens once per demo dialog: clearing requestDemoDialog makes later
            // messages skip this branch until another demo dialog is stored. A message that
            // arrives while the demo dialog is still showing is ignored.
            if (requestDemoDialog != null && !requestDemoDialog.isShowing()) {
                requestDemoDialog = null;
                showDemoOtpDialog();
            }
        });
    }

    private void showInfo() {
        // A new dialog is built on each tap; the title falls back to the app name when no course
        // was found.
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.activity_titled);
        TextView text = infoDialog.findViewById(R.id.screen_title);
        text.setText(courseModel != null ? courseModel.getCourseName() : getString(R.string.app_name));
        text.setOnClickListener(new SliderCourseClickListener(this, 0));
        infoDialog.show();
    }

    /** The demo request was answered: the OTP sent to the phone confirms it. */
    private void showDemoOtpDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_otp_authentication);
        ((TextView) dialog.findViewById(R.id.screen_title)).setText(R.string.enter_otp);
        // The field keeps the OTP view of the most recently shown dialog.
        otpView = dialog.findViewById(R.id.otp_view);
        // The verify tap runs SliderCourseClickListener2 mode 0 first and dismisses the dialog
        // only after that listener's onClick returns.
        dialog.findViewById(R.id.verify_button).setOnClickListener(v -> {
            new SliderCourseClickListener2(this, 0).onClick(v);
            dialog.dismiss();
        });
        dialog.show();
    }

    public CourseModel getCourse() {
        return courseModel;
    }

    public void exitFullscreen() {
        // Undoes the fullscreen layout: default icon, visible system bars, portrait lock, action
        // bar, fit resize mode and the fixed player height from resources. requestLayout applies
        // the changed height.
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_combined_shape_4));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerContainer.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.player_height);
        playerContainer.requestLayout();
        isFullscreen = false;
    }

    public void showAadharDialog(CourseModel course) {
        new AlertDialog.Builder(this).setMessage(R.string.aadhaar_required)
                .setPositiveButton(R.string.ok, (d, w) -> startActivity(new android.content.Intent(this, AadhaarActivity.class)))
                .show();
    }

    public void showPricingPlans() {
        // Requires courseModel and its plan list to be non-null. Labels come from the plan_n
        // string with each plan's id, and the chosen label is mapped back with indexOf. For plans
        // with ids 4 and 7, picking the second label gives index 1 and plan 7; two identical
        // labels would both resolve to the first plan.
        List<CoursePricingPlansModel> plans = courseModel.getPricingPlans();
        String[] names = new String[plans.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(R.string.plan_n, plans.get(i).getId());
        }
        List<String> choices = Arrays.asList(names);
        new DialogHost(this, choices, choice -> proceedToPayment(plans.get(choices.indexOf(choice)).getId())).show();
    }

    public void proceedToPayment(String planId) {
        // The plan id travels through shared preferences, where purchaseCourse reads it back, so
        // it is stored before any of the branches below.
        sharedPrefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        List<CourseUpSellModel> upSells = courseModel.getUpSellModelList();
        // Branch order matters: up-sells win over any book. An optional book (compulsory flag not
        // "1") shows both sheet buttons, and a compulsory book hides the without-book button. With
        // neither, the purchase starts at once.
        if (!AppUtils.isEmptyList(upSells)) {
            String[] titles = new String[upSells.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = upSells.get(i).getTitle() + " (" + upSells.get(i).getPrice() + ")";
            }
            upSellItems.clear();
            // No item starts ticked (null checked array); ticking an item adds its id and price,
            // and unticking removes that id.
            upSellDialog = new AlertDialog.Builder(this).setMultiChoiceItems(titles, null, (d, which, checked) -> {
                        if (checked) {
                            upSellItems.put(upSells.get(which).getId(), upSells.get(which).getPrice());
                        } else {
                            upSellItems.remove(upSells.get(which).getId());
                        }
                    }).setPositiveButton(R.string.proceed, null).show();
            ((AlertDialog) upSellDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, null, 11));
        } else if (courseModel.getBookModel() != null && !"1".equals(courseModel.getBookCompulsory())) {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.activity_slider_book_sheet);
            sheet.findViewById(R.id.with_book).setOnClickListener(new SliderCourseSheetClickListener(this, sheet, 1));
            sheet.findViewById(R.id.without_book).setOnClickListener(new SliderCourseSheetClickListener(this, sheet, 0));
            sheet.show();
        } else if (courseModel.getBookModel() != null) {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.activity_slider_book_sheet);
            sheet.findViewById(R.id.without_book).setVisibility(View.GONE);
            sheet.findViewById(R.id.with_book).setOnClickListener(new ClickHandler(this, sheet, 8));
            sheet.show();
        } else {
            purchaseCourse(0, bookOption, null);
        }
    }

    /** Mode 1 is the compulsory book's sheet (ClickHandler 8): the book is in the order. */
    public void purchaseCourse(int mode, int bookOption, String couponCode) {
        // Any mode other than 1 keeps the book option that was passed in.
        this.bookOption = mode == 1 ? 1 : bookOption;
        // With no plan stored, the default "-1" gives -1, and a stored "12" gives 12. A
        // non-numeric stored value makes parseInt throw NumberFormatException.
        int planId = Integer.parseInt(sharedPrefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
        paymentViewModel.callPaymentApi(this, courseModel, planId, 0, 1, this.bookOption);
    }

    public void startPurchase(CourseModel course, String id, String type) {
        // The course becomes the view model's selected course before the purchase runs with mode 0
        // and the current bookOption.
        courseViewModel.setSelectedCourse(course);
        purchaseCourse(0, bookOption, null);
    }
}
