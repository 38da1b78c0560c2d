/*
 * Fills the state spinner through OtpSpinnerAdapter and wires the back view to
 * SearchClickListener. On submit it trims the phone and opens OTPAuthenticationActivity with it as
 * the phone extra and no otp_sent, so that screen runs its user check.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.OtpSpinnerAdapter;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import java.util.ArrayList;
import java.util.Arrays;

/** Sign-up by phone: the number and state, then the OTP screen. */
public class OTPSignUpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_sign_up);
        Spinner states = findViewById(R.id.state_spinner);
        states.setAdapter(new OtpSpinnerAdapter(this, this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.states)))));
        findViewById(R.id.back).setOnClickListener(new SearchClickListener(this, 20));
        findViewById(R.id.submit_button).setOnClickListener(v -> {
            String phone = ((EditText) findViewById(R.id.phone_input)).getText().toString().trim();
            // Only the length is checked: "98765 43210" trims to 11 characters and is refused,
            // while any 10 characters pass.
            if (phone.length() != 10) {
                Toast.makeText(this, R.string.please_enter_10_digit_number, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, OTPAuthenticationActivity.class).putExtra("phone", phone));
            }
        });
    }
}
