package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** Chooses how to sign in: with a password, or with the mobile number. */
public class LoginOptionActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_option);
        findViewById(R.id.login_password).setOnClickListener(new SearchClickListener(this, 13));
        findViewById(R.id.login_mobile).setOnClickListener(v -> startActivity(new Intent(this, MobileNumberActivity.class)));
    }
}
