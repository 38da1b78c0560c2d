package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;


import app.listeners.ClickHandler;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.Map;

/** A course linked from another screen (extra "courseModel"): its details and buy. */
public class LinkedCourseActivity extends CourseSaleActivity {
    public CourseModel courseModel;
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        sharedpreferences = preferences;
        courseModel = (CourseModel) getIntent().getSerializableExtra("courseModel");
        if (courseModel == null) {
            finish();
            return;
        }
        courseViewModel = courseViewModel();
        showCourseHeader(courseModel);
        findViewById(R.id.course_demo).setVisibility(View.GONE);
        findViewById(R.id.course_contents).setVisibility(View.GONE);
        findViewById(R.id.course_installment).setVisibility(View.GONE);
        findViewById(R.id.course_buy).setOnClickListener(v -> buy());
    }

    private void buy() {
        if (AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            purchaseCourse(courseModel);
            return;
        }
        upSellDialog = showUpSells(courseModel, courseModel.getPrice(), upSellItems, new ClickHandler(courseModel, this, 5));
    }

    public void purchaseCourse(CourseModel course) {
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), course.getPrice(), this, 0, 0, 0);
    }
}
