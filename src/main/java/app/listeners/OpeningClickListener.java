/*
 * Click handler for the opening screen: action 0 opens the sign-up screen whose class comes from
 * the activity's config helper, and any other action opens the configured social links.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SignUpActivity;

import java.util.Objects;

import app.utils.AppUtils;

public final class OpeningClickListener implements View.OnClickListener {
    public final int action;
    public final OpeningActivity activity;

    public OpeningClickListener(OpeningActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                OpeningActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // The screen is started for a result with request code 111, so its outcome is
                // delivered back to this opening activity under that code.
                activity.startActivityForResult(new Intent(activity, activity.configHelper.getSignUpScreen()), 111);
                return;
            default:
                OpeningActivity activity2 = this.activity;
                AppUtils.openSocialLinks(activity2, activity2.configHelper.getSocialLinks());
        }
    }
}
