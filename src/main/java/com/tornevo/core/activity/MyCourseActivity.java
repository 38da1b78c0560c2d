package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.course.ui.PaidCourseContentFragment;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;

/** A bought course's subjects (PaidCourseContentFragment), from extras courseid, testid and isPurchased. */
public class MyCourseActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.navigation_my_courses);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            PaidCourseContentFragment fragment = new PaidCourseContentFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.list_frame, fragment).commit();
        }
    }
}
