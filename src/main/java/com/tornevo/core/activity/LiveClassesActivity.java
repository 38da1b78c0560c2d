package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityNavigationBinding;
import com.rv.manushi.study.R;
import fragment.NavigationLiveFragment;

/** The live classes on YouTube (NavigationLiveFragment) under the navigation screen's toolbar, opened by the home tile "live_classes". */
public class LiveClassesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityNavigationBinding.inflate(getLayoutInflater()).getRootLayout());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new NavigationLiveFragment()).commit();
        }
    }
}
