/*
 * Shows a folder course's detail page. With an "id" extra it shows the first course of
 * CourseViewModel.courses, otherwise the view model's selected course; with no course the activity
 * finishes. show() stores the course back as the selected course and shows buy or contents
 * according to whether isPaid reads "1". Buttons hand off to FolderCourseClickListener or
 * FolderCourseClickListener2 with numeric codes. startPurchase(course, id, type) orders directly
 * when there are no upsells, or opens the upsell sheet with ClickDispatcher code 7. openCourse
 * calls the payment API.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.listeners.ClickDispatcher;
import app.listeners.FolderCourseClickListener;
import app.listeners.FolderCourseClickListener2;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** A folder course's page in the new design: buy, like, demo PDF and contents. */
public class FolderNewCourseDetailActivity extends CourseSaleActivity {
    public CourseModel courseModel;
    public SharedPreferences sharedPrefs;
    public BottomSheetDialog upSellDialog;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public CourseViewModel courseViewModel;
    private FolderCourseViewModel folderViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        sharedPrefs = preferences;
        courseViewModel = courseViewModel();
        folderViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            // The course that the pop-up names, as the server has it.
            courseViewModel.courses.observe(this, found -> show(found.isEmpty() ? null : found.get(0)));
            // The fetch starts after the observer is attached, so its result is not missed.
            courseViewModel.fetchCourse(id);
        } else {
            show(folderViewModel.getSelectedCourse());
        }
    }

    private void show(CourseModel course) {
        courseModel = course;
        if (courseModel == null) {
            finish();
            return;
        }
        // Written back so that FolderCourseViewModel holds the shown course even when it came from
        // the id fetch.
        folderViewModel.setSelectedCourse(courseModel);
        showCourseHeader(courseModel);
        // For example, isPaid 0 gives "0": buy is shown and contents is hidden. With 1 it is the
        // reverse.
        boolean bought = "1".equals(String.valueOf(courseModel.getIsPaid()));
        findViewById(R.id.course_buy).setVisibility(bought ? View.GONE : View.VISIBLE);
        // Click listeners are set whether or not the button is visible.
        findViewById(R.id.course_buy).setOnClickListener(new FolderCourseClickListener2(this, 1));
        findViewById(R.id.course_demo).setVisibility(AppUtils.isEmpty(courseModel.getCourseDemoPdf()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.course_demo).setOnClickListener(new FolderCourseClickListener(this, 1));
        findViewById(R.id.course_contents).setVisibility(bought ? View.VISIBLE : View.GONE);
        findViewById(R.id.course_contents).setOnClickListener(new FolderCourseClickListener2(this, 0));
        findViewById(R.id.course_installment).setVisibility(View.GONE);
        Button like = findViewById(R.id.course_extra);
        like.setText(R.string.am_like);
        like.setVisibility(View.VISIBLE);
        like.setOnClickListener(new FolderCourseClickListener2(this, 2));
        // The like button first shows the am_like text. Once dashboardViewModel.likes emits, each
        // value replaces it with the likes_count string.
        dashboardViewModel.likes.observe(this, likes -> like.setText(getString(R.string.likes_count, likes)));
    }

    /** Buy Now: the price was checked; the purchase goes through the notified path. */
    public void startPurchase() {
        // The click listener's onClick is called directly with a null view, using code 0.
        new FolderCourseClickListener(this, 0).onClick(null);
    }

    public void startPurchase(CourseModel course, String id, String type) {
        if (AppUtils.isEmpty(course.getUpSellModelList())) {
            openCourse(course, null);
            return;
        }
        upSellDialog = showUpSells(course, course.getPrice(), upSellSelectedItems, new ClickDispatcher(this, course, 7));
    }

    /** Places the order of the course (upsells ride along in COURSE_UPSELL_ITEMS). */
    public void openCourse(CourseModel course, Object plan) {
        // The order uses the FolderCourse purchase type and passes 0 for the three trailing
        // numeric arguments.
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.FolderCourse.getKey(),
                course.getCourseName(), course.getPrice(), this, 0, 0, 0);
    }

    public void openAadharVerification(CourseModel course) {
        // The course travels as the serializable extra "courseModel".
        startActivity(new Intent(this, AadhaarActivity.class).putExtra("courseModel", course));
    }
}
