package com.tornevo.core.activity;

import android.os.Bundle;

import app.course.ui.CourseCategoryFragment;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;

/** The course categories (CourseCategoryFragment); a category's courses replace them in the same place. */
public class CourseCategoriesActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseCategoryFragment()).commit();
        }
    }
}
