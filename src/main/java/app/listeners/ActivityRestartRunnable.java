/*
 * Runs one of two deferred tasks on the host activity, chosen by the action code fixed at
 * construction: action 0 restarts the app from the opening screen, and any other value shows the
 * host's alert dialog.
 */
package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.OpeningActivity;

import java.util.Objects;

public final class ActivityRestartRunnable implements Runnable{
    public final int action;
    public final HostActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                final HostActivity hostActivity = this.activity;
                Objects.requireNonNull(hostActivity);
                // Restart from the opening screen on a fresh task.
                final Intent intent = new Intent(hostActivity.getApplicationContext(), OpeningActivity.class);
                // CLEAR_TASK with NEW_TASK empties the task the opening screen starts in, so back
                // cannot lead to earlier screens. finish() then also ends the host.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                hostActivity.startActivity(intent);
                hostActivity.finish();
                return;
            default:
                this.activity.alertDialog.show();
                return;
        }
    }

    public ActivityRestartRunnable(HostActivity hostActivity, int action) {
        this.action = action;
        this.activity = hostActivity;
    }
}
