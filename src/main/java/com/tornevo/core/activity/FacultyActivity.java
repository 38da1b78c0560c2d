/*
 * Shows a faculty member's page by inflating the activity_faculty layout once the host activity's
 * own setup has run.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.listeners.HostActivity;
import com.rv.manushi.study.R;

/** A faculty member's page. */
public class FacultyActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
    }
}
