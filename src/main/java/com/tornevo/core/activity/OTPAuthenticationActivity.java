/*
 * Starts the SMS Retriever and asks AuthenticationViewModel to check the phone unless the caller
 * says an OTP was already sent. The entered OTP is verified when the button is pressed. The user
 * observer reads new_user from the response: true opens the OTP profile screen class that
 * DashboardViewModel supplies, anything else opens MainActivity, both in a fresh task.
 * OtpReceivedListener fills the OTP box when a code is read.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.FirebaseSuccessListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.rv.manushi.study.R;
import com.tornevo.core.receiver.AutoReadOTPReceiver;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import in.aabhasjindal.otptextview.OtpTextView;

/** Verifies the OTP sent to "phone" (sent here unless "otp_sent"); a new user then completes the profile; the SMS retriever fills it in when the message arrives. */
public class OTPAuthenticationActivity extends AppCompatActivity {
    public OtpTextView otpView;
    private AuthenticationViewModel authenticationViewModel;
    private String phone;

    /** Puts an OTP read from the SMS into the screen's OTP box. */
    public static final class OtpReceivedListener implements AutoReadOTPReceiver.OtpListener {
        /**
         * Held so that the receiver's callback can reach the activity's otpView.
         */
        private final OTPAuthenticationActivity activity;

        public OtpReceivedListener(OTPAuthenticationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOtpReceived(String otp) {
            activity.otpView.setOTP(otp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_authentication);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.screen_title)).setText(getString(R.string.otp_sent_to, phone));
        otpView = findViewById(R.id.otp_view);
        SmsRetriever.getClient(this).startSmsRetriever().addOnSuccessListener(new FirebaseSuccessListener(this, 1));
        if (!getIntent().getBooleanExtra("otp_sent", false)) {
            authenticationViewModel.checkIfUserExists(this, phone);
        }
        Button verify = findViewById(R.id.verify_button);
        verify.setOnClickListener(v -> {
            String otp = otpView.getOTP();
            // A missing OTP or one shorter than 4 characters is refused with a toast, without a
            // server call.
            if (otp == null || otp.length() < 4) {
                Toast.makeText(this, R.string.enter_otp, Toast.LENGTH_SHORT).show();
            } else {
                authenticationViewModel.verifyOTPV2(phone, otp, this);
            }
        });
        authenticationViewModel.user.observe(this, u -> {
            // A missing new_user key counts as an existing user.
            boolean created = u.has("new_user") && u.get("new_user").getAsBoolean();
            startActivity(new Intent(this, created ? new ViewModelProvider(this).get(DashboardViewModel.class).getOtpProfileScreen() : MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        authenticationViewModel.error.observe(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onDestroy() {
        // The receiver's listener is static, so clearing it stops it from referencing this
        // activity after destruction.
        AutoReadOTPReceiver.otpListener = null;
        super.onDestroy();
    }
}
