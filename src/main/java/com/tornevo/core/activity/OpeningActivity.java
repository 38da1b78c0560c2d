/*
 * Hosts the welcome screen, whose two buttons share one click listener class told apart by codes 0
 * and 1. It then waits for the result of request 111 before moving on to the main screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.OpeningClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

/** The welcome screen: sign up, or the configured social links; a finished sign-up opens the main screen. */
public class OpeningActivity extends AppCompatActivity {
    public DashboardViewModel configHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        // Built before the listeners are attached, since they receive this activity.
        configHelper = new ViewModelProvider(this).get(DashboardViewModel.class);
        findViewById(R.id.sign_up_button).setOnClickListener(new OpeningClickListener(this, 0));
        findViewById(R.id.social_links).setOnClickListener(new OpeningClickListener(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the user on this
        // screen.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the welcome screen, so Back from the main screen does not return
            // to it.
            finish();
        }
    }
}
