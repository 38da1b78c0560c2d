package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityNavigationBinding;
import app.listeners.DispatchingClickListener;
import com.rv.manushi.study.R;
import fragment.NavigationLiveFragment;

/** The live classes on YouTube (NavigationLiveFragment) under the navigation screen's toolbar, which opens the exam preferences; opened by the home tile "live_classes". */
public class LiveClassesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigationBinding binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
        // The toolbar opens the exam preferences (DispatchingClickListener 12).
        binding.toolbarBinding.getRoot().setOnClickListener(new DispatchingClickListener(binding.toolbarBinding, 12));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new NavigationLiveFragment()).commit();
        }
    }
}
