/*
 * Routes taps on the main screen's buttons and menu entries to actions on MainActivity, with the
 * action picked by the type given at construction. Several types open screens or intents, such as
 * preference categories, the notification fragment, a mail app, contact and link helpers, and
 * social links. Type 9 dismisses the activity's menu dialog, and any value above 9 or below 0 runs
 * its actionHandler.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.razorpay.R;

import java.util.Objects;

import app.course.ui.NotificationFragment;
import app.utils.FragmentUtils;
import app.utils.AppUtils;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Cases 0 and 2 both open PreferenceCategoryActivity, and cases 4 and 7 both call openContact
     * with an empty string, so each pair behaves alike.
     */
    public final int type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context mainActivity = this.activity;
                int initMarker = MainActivity.CLASS_INIT;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, PreferenceCategoryActivity.class));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                int initMarker2 = MainActivity.CLASS_INIT;
                Objects.requireNonNull(mainActivity2);
                // The fragment is shown in R.id.content under the tag NotificationFragment.
                FragmentUtils.showFragment(mainActivity2, R.id.content, new NotificationFragment(), "NotificationFragment");
                return;
            case 2:
                Context mainActivity3 = this.activity;
                int initMarker3 = MainActivity.CLASS_INIT;
                Objects.requireNonNull(mainActivity3);
                mainActivity3.startActivity(new Intent(mainActivity3, PreferenceCategoryActivity.class));
                return;
            case 3:
                Objects.requireNonNull(this.activity);
                throw null;
            case 4:
                MainActivity mainActivity5 = this.activity;
                int initMarker4 = MainActivity.CLASS_INIT;
                mainActivity5.openContact("");
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                int initMarker5 = MainActivity.CLASS_INIT;
                Objects.requireNonNull(mainActivity6);
                AppUtils.openLink("", mainActivity6);
                return;
            case 6:
                Context mainActivity7 = this.activity;
                int initMarker6 = MainActivity.CLASS_INIT;
                Objects.requireNonNull(mainActivity7);
                // A bare mailto: VIEW intent lets the user pick a mail app; when no activity can
                // handle it, startActivity throws and the catch shows No App Found instead of
                // crashing.
                try {
                    mainActivity7.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mailto:")));
                    return;
                } catch (Exception e) {
                    Toast.makeText(mainActivity7, "No App Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                MainActivity mainActivity8 = this.activity;
                int initMarker7 = MainActivity.CLASS_INIT;
                mainActivity8.openContact("");
                return;
            case 8:
                HostActivity mainActivity9 = this.activity;
                int initMarker8 = MainActivity.CLASS_INIT;
                // The social links are read from the activity's dashboard view model at tap time,
                // so later updates to it are picked up.
                AppUtils.showSocialLinks(mainActivity9, mainActivity9.dashboardViewModel.getSocialLinks());
                return;
            case 9:
                this.activity.menuDialog.dismiss();
                return;
            default:
                // The default branch covers every type not listed above.
                this.activity.actionHandler.handle();
                return;
        }
    }
}
