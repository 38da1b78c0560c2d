/*
 * Shows the folder course held by this activity's FolderCourseViewModel and runs its purchase.
 * onCreate sets what each button shows from whether the course is already bought, and numbered
 * click listeners call back into startPayment, showFragment and requestAadharVerification. Buying
 * goes through up to three steps in order: the upsell dialog if the course has upsells, a book
 * sheet if it has a book and no option is chosen yet, and finally the payment call. Bought courses
 * get a button that opens the course chat.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BottomSheetCourseBinding;
import app.listeners.ClickHandler;
import app.listeners.FolderCourseBookSheetClickListener;
import app.listeners.FolderCourseClickListener3;
import app.listeners.FolderCourseDetailClickListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.Map;

/** A folder course's details: buy (with upsells or a book), demo PDF, instalments and contents. */
public class FolderCourseDetailActivity extends CourseSaleActivity {
    public static int CLASS_INIT;

    public CourseModel courseModel;
    public SharedPreferences sharedPreferences;
    /**
     * Both preference fields are set to the same inherited store, so either name can be used.
     */
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public int bookOption;
    public int singleItemOption;
    public CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        sharedPreferences = sharedpreferences = preferences;
        courseViewModel = courseViewModel();
        // The course comes from a view model owned by this activity; if it has none, the activity
        // closes before any view is touched.
        courseModel = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        if (courseModel == null) {
            finish();
            return;
        }
        showCourseHeader(courseModel);
        // Bought means the paid flag's text is exactly "1", e.g. 1 or "1"; any other value, null
        // included, counts as not bought.
        boolean bought = "1".equals(String.valueOf(courseModel.getIsPaid()));
        findViewById(R.id.course_buy).setVisibility(bought ? View.GONE : View.VISIBLE);
        findViewById(R.id.course_buy).setOnClickListener(new FolderCourseDetailClickListener(this, 0));
        findViewById(R.id.course_demo).setVisibility(AppUtils.isEmpty(courseModel.getCourseDemoPdf()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.course_demo).setOnClickListener(new FolderCourseDetailClickListener(this, 1));
        // A bought course opens its contents through listener code 2, while an unbought one uses
        // FolderCourseClickListener3 code 1.
        findViewById(R.id.course_contents).setOnClickListener(bought
                ? new FolderCourseDetailClickListener(this, 2) : new FolderCourseClickListener3(this, 1));
        // Instalments are offered only for an unbought course whose showEmiPay is exactly 1.
        findViewById(R.id.course_installment).setVisibility(!bought && courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.course_installment).setOnClickListener(new FolderCourseClickListener3(this, 0));
        // A bought course's members talk in its chat rooms.
        ((Button) findViewById(R.id.course_extra)).setText(R.string.navigation_chat);
        findViewById(R.id.course_extra).setVisibility(bought ? View.VISIBLE : View.GONE);
        // Passes the course id as "courseId", the extra the chat activity reads to find its node.
        findViewById(R.id.course_extra).setOnClickListener(v -> startActivity(new Intent(this, FolderCourseChatActivity.class)
                .putExtra("courseId", courseModel.getId())));
    }

    /** Buy: the upsell sheet first, then the book choice, then the order. */
    public void startPayment() {
        // With upsells, ClickHandler code 4 takes over from the upsell dialog; without them the
        // purchase starts at once with no plan.
        if (!AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            upSellDialog = showUpSells(courseModel, courseModel.getPrice(), upSellItems, new ClickHandler(courseModel, this, 4));
        } else {
            purchaseCourse(courseModel, null);
        }
    }

    /** A course with a book asks whether to take the book. */
    public void purchaseCourse(CourseModel course, Object plan) {
        // The book sheet is shown only while both bookOption and singleItemOption are 0; once
        // either is nonzero the order goes straight to buyCourse.
        if (AppUtils.hasBookModel(course) && bookOption == 0 && singleItemOption == 0) {
            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
            BottomSheetCourseBinding sheet = courseSheet(dialog, course.getBookModel().getTitle(), course.getBookModel().getPrice());
            AppUtils.loadImage(this, sheet.image, course.getBookModel().getImage());
            // The two buttons use the two FolderCourseBookSheetClickListener constructors, which
            // take the same arguments in a different order.
            sheet.primaryButton.setOnClickListener(new FolderCourseBookSheetClickListener(dialog, this, course));
            sheet.secondaryButton.setOnClickListener(new FolderCourseBookSheetClickListener(this, dialog, course));
            dialog.show();
            return;
        }
        buyCourse(course, plan);
    }

    public void buyCourse(CourseModel course, Object plan) {
        // Integer.parseInt throws NumberFormatException for a non-numeric course id. The current
        // bookOption is sent with the order, and this activity is passed both as the context and
        // as the second listener argument.
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.FolderCourse.getKey(),
                course.getCourseName(), course.getPrice(), this, bookOption, 0, 0);
    }

    public void showFragment(Fragment fragment) {
        // Added to the back stack, so Back removes the fragment before it leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.course_fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    public void requestAadharVerification(CourseModel course) {
        startActivity(new Intent(this, AadhaarActivity.class).putExtra("courseModel", course));
    }
}
