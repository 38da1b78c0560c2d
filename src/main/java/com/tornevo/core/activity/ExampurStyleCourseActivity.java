/*
 * Lists all courses in a card layout, showing a cancellable loading dialog while the course list
 * is fetched. Paid courses go into a set shared with the adapter. Buying shows the upsell sheet
 * first when the course has upsells; the sheet's proceed button, or buying a course without
 * upsells, leads to the payment call. A header button opens a callback request form, whose submit
 * goes to a shared dispatcher along with the phone field.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseClickOwner;
import app.adapter.ExampurCourseOwner;
import app.callbacks.CourseActionHandler;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.SearchClickListener;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The course list in the card style, with a "request a callback" form. */
public class ExampurStyleCourseActivity extends ExampurCourseOwner.CourseScreen implements CourseClickOwner.CourseNavigator,
        CourseActionHandler {
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public Dialog callbackDialog;
    public Dialog loadingDialog;
    public CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedpreferences = preferences;
        ((TextView) findViewById(R.id.list_title)).setText(R.string.am_courses);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        findViewById(R.id.list_search).setVisibility(View.VISIBLE);
        findViewById(R.id.list_search).setOnClickListener(v -> showCallbackDialog());
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
        // Backing out of the loading dialog leaves the screen.
        loadingDialog.setOnCancelListener(d -> finish());
        loadingDialog.show();
        // The adapter keeps this set itself, so ids added when courses arrive are visible to it
        // before the refresh below.
        Set<String> purchasedIds = new HashSet<>();
        ExampurCourseOwner adapter = new ExampurCourseOwner(this, this, this, false, purchasedIds);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        courseViewModel = courseViewModel();
        courseViewModel.courses.observe(this, courses -> {
            adapter.courses = courses;
            for (CourseModel course : courses) {
                // Only an is-paid value of exactly "1" counts; any other value, null included, is
                // left out.
                if ("1".equals(course.getIsPaid())) {
                    purchasedIds.add(course.getId());
                }
            }
            adapter.notifyDataSetChanged();
            // The error observer below runs the same shared listener case.
            new SearchClickListener(this, 6).onClick(null);
        });
        courseViewModel.error.observe(this, e -> new SearchClickListener(this, 6).onClick(null));
        courseViewModel.fetchAllCourses(this);
    }

    private void showCallbackDialog() {
        callbackDialog = new Dialog(this);
        callbackDialog.setContentView(R.layout.dialog_request_callback);
        EditText phone = callbackDialog.findViewById(R.id.callback_phone);
        callbackDialog.findViewById(R.id.callback_submit).setOnClickListener(new ClickDispatcher(this, phone, 4));
        callbackDialog.show();
    }

    /** Buy: upsells first, then the order. */
    @Override
    public void purchaseCourse(CourseModel course) {
        // A course with no upsells skips the sheet and goes straight to payment.
        if (AppUtils.isEmpty(course.getUpSellModelList())) {
            purchaseCourse(course, 0, 0, null);
            return;
        }
        // The sheet's proceed button is a shared click handler for this course, and the picks
        // collect in upSellItems.
        upSellDialog = showUpSells(course, course.getPrice(), upSellItems, new ClickHandler(course, this, 2));
    }

    public void purchaseCourse(CourseModel course, int book, int single, Object plan) {
        // Integer.parseInt needs a numeric course id and throws otherwise; the book count passes
        // through, while the last two counts go as 0.
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), course.getPrice(), this, book, 0, 0);
    }

    @Override
    public void openCourseDetails(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
        // The "slider" setting picks the slider detail screen; any other value picks the linked
        // one.
        Class<?> screen = "slider".equals(ConfigurationModel.cached(this).getCourseDetailScreen())
                ? FitAppSliderCourseActivity.class : LinkedCourseActivity.class;
        startActivity(new android.content.Intent(this, screen).putExtra("courseModel", course));
    }

    @Override
    public void openCourseWithOptions(CourseModel course, int book, int single, Object plan) {
        openCourseDetails(course);
    }

    @Override
    public void logPurchaseClick(CourseModel course, String id, String type) {
        app.logging.Logger2.log("Purchase clicked: " + id + " " + type);
    }

    @Override
    public void logCourseView(CourseModel course) {
        app.logging.Logger2.log("Course viewed: " + course.getId());
    }
}
