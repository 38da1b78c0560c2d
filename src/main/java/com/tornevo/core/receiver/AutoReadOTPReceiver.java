/*
 * Pulls a one-time code out of an SMS delivered by the SMS Retriever broadcast and hands it to the
 * static otpListener. Callers must set that listener before the SMS arrives, and every receiver
 * instance shares it.
 */
package com.tornevo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the one-time code out of the SMS that the SMS Retriever delivers. */
public class AutoReadOTPReceiver extends BroadcastReceiver {
    public static OtpListener otpListener;
    /**
     * The first standalone run of 4 to 8 digits wins. In "Code 482913 expires in 10 minutes" that
     * is 482913, while a run of 9 or more digits never matches.
     */
    private static final Pattern OTP = Pattern.compile("\\b(\\d{4,8})\\b");

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Without a listener there is no one to tell, so the message is not even read.
        if (otpListener == null || extras == null
                || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        Matcher matcher = OTP.matcher(message == null ? "" : message);
        if (matcher.find()) {
            otpListener.onOtpReceived(matcher.group(1));
        }
    }

    /** Receives the code read from the SMS. */
    public interface OtpListener {
        void onOtpReceived(String otp);
    }
}
