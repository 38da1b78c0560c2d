/*
 * Click handler for the sign-up screen: action 0 closes the screen, action 1 opens the phone
 * dialer with a fixed number, and any other action opens the terms page in an app that can view
 * web links.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.SignUpActivity;

import java.util.Objects;

public final class SignUpClickListener2 implements View.OnClickListener {
    public final int action;
    public final SignUpActivity activity;

    public SignUpClickListener2(SignUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SignUpActivity activity = this.activity;
                activity.finish();
                return;
            case 1:
                Context activity2 = this.activity;
                Objects.requireNonNull(activity2);
                // ACTION_DIAL only fills in the dialer, so the user still places the call and no
                // call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550100100"));
                activity2.startActivity(intent);
                return;
            default:
                Context activity3 = this.activity;
                Objects.requireNonNull(activity3);
                // ACTION_VIEW with an https URI lets the system choose an app that opens web
                // links.
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://company.example/terms.html"));
                activity3.startActivity(intent2);
                return;
        }
    }
}
