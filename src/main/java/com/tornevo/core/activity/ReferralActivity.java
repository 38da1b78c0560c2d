/*
 * Builds a share message from the app name and a Google Play details link for this package, and
 * wires the share button to a numbered listener. The message is kept in a public field, where code
 * outside onCreate can reach it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** Invite friends: shares the app's link. */
public class ReferralActivity extends AppCompatActivity {
    public String shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        // The link uses the running app's package name rather than a fixed id.
        shareMessage = getString(R.string.referral_message, getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.title_referral);
        findViewById(R.id.share_button).setOnClickListener(new SearchClickListener(this, 23));
    }
}
