/*
 * Shows one course's details from the serializable "courseModel" extra and lets it be bought, with
 * or without upsells. The more-courses button opens a bottom sheet listing CourseViewModel.courses
 * through otherCourses, an adapter built with this activity in three roles. Viewing a course there
 * puts it into courseModel and the header, and buying there closes the sheet and buys it here.
 * Every purchase goes through buy(), which calls purchaseCourse directly or opens the upsell sheet
 * with ClickHandler code 5.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseClickOwner;
import app.callbacks.CourseActionHandler;
import app.course.ui.SelectionDialogHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import app.listeners.ClickHandler;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.Map;

/** A course linked from another screen (extra "courseModel"): its details and buy, and the other courses in a dialog. */
public class LinkedCourseActivity extends CourseClickOwner.CourseScreen implements CourseClickOwner.CourseNavigator, CourseActionHandler {
    public CourseModel courseModel;
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public CourseViewModel courseViewModel;
    public BottomSheetDialog courseDialog;
    /**
     * Built in the field initializer, before onCreate runs, with this activity passed for all
     * three roles.
     */
    public final CourseClickOwner otherCourses = new CourseClickOwner(this, this, this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        sharedpreferences = preferences;
        courseModel = (CourseModel) getIntent().getSerializableExtra("courseModel");
        // Without the extra there is nothing to show, so the screen finishes before any view is
        // wired.
        if (courseModel == null) {
            finish();
            return;
        }
        courseViewModel = courseViewModel();
        showCourseHeader(courseModel);
        findViewById(R.id.course_demo).setVisibility(View.GONE);
        ((Button) findViewById(R.id.course_contents)).setText(R.string.am_more_courses);
        findViewById(R.id.course_contents).setOnClickListener(v -> showCourseDialog());
        courseViewModel.courses.observe(this, courses -> {
            // The adapter's list is replaced by reference, then redrawn.
            otherCourses.courses = courses;
            otherCourses.notifyDataSetChanged();
        });
        findViewById(R.id.course_installment).setVisibility(View.GONE);
        // buy() reads courseModel at tap time, so it buys whatever course the dialog last put
        // there.
        findViewById(R.id.course_buy).setOnClickListener(v -> buy());
    }

    private void buy() {
        if (AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            purchaseCourse(courseModel);
            return;
        }
        upSellDialog = showUpSells(courseModel, courseModel.getPrice(), upSellItems, new ClickHandler(courseModel, this, 5));
    }

    private void showCourseDialog() {
        // Each time the sheet opens, the courses are fetched again; results arrive through the
        // observer set in onCreate.
        courseViewModel.fetchAllCourses(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(this);
        close.setText(R.string.close);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(otherCourses);
        layout.addView(close);
        layout.addView(list);
        courseDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        courseDialog.setContentView(layout);
        new SelectionDialogHolder(courseDialog, close);
        courseDialog.show();
    }

    @Override
    public void closeCourseDialog() {
        // courseDialog is assigned only in showCourseDialog, so this expects the sheet to have
        // been opened.
        courseDialog.dismiss();
    }

    /** Buy in the dialog buys that course here. */
    @Override
    public void logPurchaseClick(CourseModel course, String id, String type) {
        app.logging.Logger2.log("Purchase clicked: " + id + " " + type);
        // logCourseView runs first because buy() reads courseModel, which it replaces with the
        // clicked course.
        logCourseView(course);
        closeCourseDialog();
        buy();
    }

    /** A course viewed in the dialog is shown here. */
    @Override
    public void logCourseView(CourseModel course) {
        courseModel = course;
        showCourseHeader(course);
    }

    public void purchaseCourse(CourseModel course) {
        // Integer.parseInt throws NumberFormatException if the course id is not a plain decimal
        // number.
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), course.getPrice(), this, 0, 0, 0);
    }
}
