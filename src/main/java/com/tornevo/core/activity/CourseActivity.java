/*
 * Lists every course from CourseViewModel, and when an id extra matches a loaded course, opens
 * that course's sheet on its own. The sheet shows the name, price, thumbnail and any combos, and
 * its buttons go through CourseActionListener. purchaseCourse then picks the upsell dialog, the
 * book delivery screen or the payment call, checked in that order.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ComboAdapter;
import app.adapter.CourseAdapter2;
import app.binding.BottomSheetCourseBinding;
import app.listeners.ClickHandler;
import app.listeners.CourseActionListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.List;
import java.util.Map;

/** All courses; a course opens its details/buy sheet with its combos, and buying offers its upsells first. */
public class CourseActivity extends CourseSaleActivity implements CourseListScreen {
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public int isBookSelected;
    /**
     * paymentViewModel and priceHelper point to the same PaymentViewModel instance, set in
     * onCreate.
     */
    public PaymentViewModel paymentViewModel;
    public PaymentViewModel priceHelper;
    /**
     * Listener passed to the payment call; it is this activity unless reassigned.
     */
    public Object paymentListener = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedpreferences = preferences;
        paymentViewModel = priceHelper = new ViewModelProvider(this).get(PaymentViewModel.class);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.am_courses);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        CourseAdapter2 adapter = new CourseAdapter2(this, true);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Every post to courses, not just the first, refreshes the adapter and re-runs the id
        // match.
        courseViewModel.courses.observe(this, courses -> show(adapter, courses));
        courseViewModel.fetchAllCourses(this);
    }

    private void show(CourseAdapter2 adapter, List<CourseModel> courses) {
        adapter.setData(courses);
        // With no id extra, id is null and equals never matches, so nothing opens; every course
        // whose id matches opens its own sheet, and each later post of courses opens it again.
        String id = getIntent().getStringExtra("id");
        for (CourseModel course : courses) {
            if (course.getId().equals(id)) {
                onPrimaryClick(course);
            }
        }
    }

    /** Details or buy. */
    @Override
    public void onPrimaryClick(CourseModel course) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        BottomSheetCourseBinding sheet = courseSheet(dialog, course.getCourseName(), course.getPrice());
        AppUtils.loadImage(this, sheet.image, course.getCourseThumbnail());
        // Code 1 for the primary and 0 for the secondary button; the listener class tells them
        // apart by this value.
        sheet.primaryButton.setOnClickListener(new CourseActionListener(this, dialog, course, 1));
        sheet.secondaryButton.setOnClickListener(new CourseActionListener(this, dialog, course, 0));
        // The combo list is built only for a course with combos, given the recycler id, and added
        // as the last child of the sheet root.
        if (!AppUtils.isEmpty(course.getCombos())) {
            RecyclerView combos = new RecyclerView(this);
            combos.setId(R.id.recycler);
            combos.setLayoutManager(new LinearLayoutManager(this));
            combos.setAdapter(new ComboAdapter(this, course.getCombos()));
            sheet.root.addView(combos);
        }
        dialog.show();
    }

    /** Step 1 offers the course's upsells; a compulsory book then takes its delivery address (BookOrderDetailActivity); else the order is placed. */
    public void purchaseCourse(CourseModel course, int step, int book, Object plan) {
        // Upsells are offered only on step 1 and only when there are any; step 1 with an empty
        // upsell list, or any other step, falls through to the book check.
        if (step == 1 && !AppUtils.isEmpty(course.getUpSellModelList())) {
            upSellDialog = showUpSells(course, course.getPrice(), upSellItems, new ClickHandler(course, this, 0));
            return;
        }
        // A compulsory book, flagged by the string "1", sends the course to the delivery-address
        // screen instead of paying here.
        if ("1".equals(course.getBookCompulsory())) {
            startActivity(new android.content.Intent(this, BookOrderDetailActivity.class).putExtra("courseModel", course));
            return;
        }
        // The id must parse as an int; the amount is priceHelper's transaction price for the
        // course price, and isBookSelected is whatever the field holds at this moment.
        paymentViewModel.callPaymentApi(paymentListener, Integer.parseInt(course.getId()),
                priceHelper.getTransactionPrice(course.getPrice()), this, book, isBookSelected, 0);
    }

    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).addToBackStack(null).commit();
    }
}
