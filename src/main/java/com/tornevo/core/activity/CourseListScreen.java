package com.tornevo.core.activity;

import android.content.Context;

import app.adapter.CourseAdapter2;
import app.utils.AppUtils;
import com.tornevo.core.model.CourseModel;

/** A screen's course list: secondary and watch clicks do what the primary click does; share sends the course's name. */
public interface CourseListScreen extends CourseAdapter2.CourseClickListener {
    @Override
    default void onSecondaryClick(CourseModel course) {
        onPrimaryClick(course);
    }

    @Override
    default void onWatchClick(CourseModel course) {
        onPrimaryClick(course);
    }

    @Override
    default void onShareClick(CourseModel course) {
        AppUtils.shareText((Context) this, course.getCourseName());
    }
}
