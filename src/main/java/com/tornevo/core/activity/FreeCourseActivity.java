/*
 * Hosts FreeCoursesFragment full screen, titled with the examName extra, and passes the examid
 * extra under the argument key "courseid".
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.course.ui.FreeCoursesFragment;

/** The free courses of an exam picked from the exam list. */
public class FreeCourseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("examName"));
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FreeCoursesFragment fragment = new FreeCoursesFragment();
            Bundle args = new Bundle();
            args.putString("courseid", getIntent().getStringExtra("examid"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
