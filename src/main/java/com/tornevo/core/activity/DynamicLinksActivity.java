package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.ActivityLiveDataObserver;
import app.listeners.FirebaseSuccessListener;
import app.listeners.HostActivity;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.tornevo.core.model.AppLinkType;

/** Opens the screen a shared link names; without a link, the splash screen. */
public class DynamicLinksActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardViewModel.error.observe(this, new ActivityLiveDataObserver(this, 1));
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new FirebaseSuccessListener(this, 0));
    }

    /** Opens the course or the test series a link names (type, then id); other types open the app. */
    public void openLink(String id, String type) {
        Class<?> screen = AppLinkType.TestSeries.name().equalsIgnoreCase(type) ? SliderTestSeriesActivity.class
                : AppLinkType.Course.name().equalsIgnoreCase(type) ? SliderCourseActivity.class : SplashActivity.class;
        startActivity(new Intent(this, screen).putExtra("id", id).putExtra("is_notification", false));
        finish();
    }
}
