package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;

import app.adapter.CourseAdapter2;
import app.billing.AppConfig;
import app.utils.AppUtils;
import com.tornevo.core.model.CourseModel;

/**
 * A screen's course list: the secondary click does what the primary click does; watch opens the course, or does what the
 * primary click does for a course with nothing to watch; share sends the course's name.
 */
public interface CourseListScreen extends CourseAdapter2.CourseClickListener {
    @Override
    default void onSecondaryClick(CourseModel course) {
        onPrimaryClick(course);
    }

    @Override
    default void onWatchClick(CourseModel course) {
        if (!watch((Context) this, course)) {
            onPrimaryClick(course);
        }
    }

    @Override
    default void onShareClick(CourseModel course) {
        AppUtils.shareText((Context) this, course.getCourseName());
    }

    /**
     * A card's View Course and View Demo: a bought course opens its subjects and tests (MyCourseActivity), once the Aadhaar
     * that it requires is verified; another one shows its demo PDF. False, opening nothing, for a course not bought without one.
     */
    static boolean watch(Context context, CourseModel course) {
        if (!"1".equals(course.getIsPaid())) {
            if (AppUtils.isEmpty(course.getCourseDemoPdf())) {
                return false;
            }
            context.startActivity(new Intent(context, PdfViewerActivity.class).putExtra("url", course.getCourseDemoPdf())
                    .putExtra("title", course.getCourseDemoPdfTitle()));
        } else if ("1".equals(course.getIsAadharMandatory()) && !AppConfig.isAadharVerified()) {
            context.startActivity(new Intent(context, AadhaarActivity.class).putExtra("courseModel", course));
        } else {
            context.startActivity(new Intent(context, MyCourseActivity.class).putExtra("courseid", course.getId())
                    .putExtra("testid", course.getTest_series_id()).putExtra("isPurchased", course.getIsPaid()));
        }
        return true;
    }
}
