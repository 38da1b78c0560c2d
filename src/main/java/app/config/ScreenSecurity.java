package app.config;

import com.rv.manushi.study.R;
import com.tornevo.core.Appx;

/** Whether the app's windows keep screenshots and screen recording out (FLAG_SECURE). */
public final class ScreenSecurity {
    public static boolean blockScreenshots = flag(R.bool.config_screenshots_blocked);
    public static boolean blockRecording = flag(R.bool.config_recording_blocked);

    private ScreenSecurity() {
    }

    private static boolean flag(int id) {
        return Appx.instance != null && Appx.instance.getResources().getBoolean(id);
    }
}
