/*
 * A single failure listener serves several task types, and the mode stored at construction chooses
 * the reaction when a task fails. Mode 0 hands off to MainActivity.handleFailure and mode 1 shows
 * a short "Fetch Failed" toast on the settings screen. Mode 3 forwards the exception message to a
 * token completion listener. Every other mode, including 2, passes the target and the exception to
 * RemoteConfigManager.b.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SettingActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Objects;

public final class FailureHandler implements OnFailureListener {

    public final Object target;

    /** Selects which failure handling is executed. */
    public final int mode;

    @Override
    public void onFailure(Exception exception) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.handleFailure();
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Objects.requireNonNull(settingActivity);
                Toast.makeText(settingActivity, "Fetch Failed", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                ((TokenProvider.GetTokenCompletionListener) this.target).onError(exception.getMessage());
                return;
            default:
                RemoteConfigManager.b((RemoteConfigManager) this.target, exception);
                return;
        }
    }

    public FailureHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


}
