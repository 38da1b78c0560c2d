/*
 * Launch screen that starts the security provider install and a remote config fetch. It then
 * leaves at once, for onboarding when no user is logged in or for the main screen otherwise.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import app.billing.AppConfig;
import app.listeners.SslProviderInstallListener;
import app.listeners.SuccessHandler;
import app.utils.AppUtils;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rv.manushi.study.R;

/** The launcher: checks the screenshot pin in remote config, then opens onboarding or the main screen. */
public class SplashActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = AppUtils.getPreferences(this);
        ProviderInstaller.installIfNeededAsync(this, new SslProviderInstallListener());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Only the success listener (SuccessHandler mode 2, which holds this config) reacts to the
        // fetch; the navigation below does not wait for it.
        config.fetchAndActivate().addOnSuccessListener(new SuccessHandler(this, config, 2));
        boolean onboarding = !AppConfig.isLoggedIn();
        startActivity(new Intent(this, onboarding ? OnBoardingActivity.class : MainActivity.class));
        finish();
    }

    public void finishApp() {
        // Closes this activity and every activity below it in the task that shares its affinity.
        finishAffinity();
    }
}
