package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fragment.NavigationLiveFragment;

/** The live classes on YouTube (NavigationLiveFragment), opened by the home tile "live_classes". */
public class LiveClassesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new NavigationLiveFragment()).commit();
        }
    }
}
