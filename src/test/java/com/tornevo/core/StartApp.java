/*
 * Runs the app once from its launcher entry against a local AppServer, for a person to look at
 * rather than as a check. The app's saved base URL is pointed at the server, and a user is signed
 * in through the app's own view model. Then each screen is built from the intent the previous one
 * started, until one starts nothing. The texts of that last screen are printed and its drawn
 * picture is saved as a PNG.
 */
package com.tornevo.core;

import a4.UserSessionManager;
import android.app.Activity;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import server.AppServer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the server's stand-in, then, as a signed-in user, launches the
 * manifest's launcher activity as Android would,
 * follows the screens it opens, prints the texts of the screen it reaches and writes its picture
 * to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; server.port() reads back the one chosen.
        AppServer server = AppServer.start(0);
        // The URL has to be stored before any request is made. commit writes it synchronously, so
        // the sign-in just below already uses this server.
        ApiClient.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/").commit();
        // Signs in the data file's first user through the app's own sign-in.
        new AuthenticationViewModel(RuntimeEnvironment.getApplication()).signIn("asha@example.com", "asha123", null, null);
        // Polls for up to 50 × 100 ms, five seconds, idling the main looper each time so callbacks
        // posted by the sign-in can run. It goes on even if the session never appears.
        for (int i = 0; i < 50 && !new UserSessionManager(RuntimeEnvironment.getApplication()).isLoggedIn(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The launch intent comes from the manifest's launcher activity, as the system home screen
        // would use it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each built activity may start another in its setup; its recorded intent becomes the next
        // one to build. The loop ends at the first screen that starts nothing, which is left in
        // activity.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        // Two more seconds, idling as above, for data requested by the final screen to arrive and
        // be shown.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // Measures at the window's current size exactly, so the bitmap below matches the laid-out
        // views.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With the NATIVE graphics mode set on the class, drawing into the Canvas produces real
        // pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        server.stop();
    }

    /**
     * Walks the view tree depth-first and prints each non-empty TextView text, buttons included.
     * It stops at any view that is not VISIBLE, so a hidden group's children are skipped too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
