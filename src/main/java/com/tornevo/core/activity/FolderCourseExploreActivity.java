/*
 * Shows the folder course held by this activity's FolderCourseViewModel as a card with its title,
 * price and thumbnail in the shared detail layout. The demo and installment buttons are hidden;
 * buy opens the detail screen and contents opens the tabbed contents, and neither intent carries
 * an extra.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.billing.AppConfig;
import app.listeners.HostActivity;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The selected folder course in the new design: its card, then its details or its contents. */
public class FolderCourseExploreActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        CourseModel course = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        // No selected course means nothing to show, so the activity closes.
        if (course == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.course_title)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.course_price)).setText(AppConfig.getCurrency() + " " + course.getPrice());
        AppUtils.loadImage(this, findViewById(R.id.course_image), course.getCourseThumbnail());
        findViewById(R.id.course_demo).setVisibility(View.GONE);
        findViewById(R.id.course_installment).setVisibility(View.GONE);
        findViewById(R.id.course_buy).setOnClickListener(v -> startActivity(new Intent(this, FolderCourseDetailActivity.class)));
        findViewById(R.id.course_contents).setOnClickListener(v -> startActivity(new Intent(this, FolderCourseTabContentsActivity.class)));
    }
}
