package com.tornevo.core;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.ConcatAdapter;
import app.course.ui.DashboardFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Tests of screens opened from the home of a signed-in user, on a server whose data (data.json) a test may change. */
abstract class SignedInScreens {
    static AppServer server;
    static JsonObject data;

    @Before
    public void setUp() throws Exception {
        data = AppServer.loadData(null);
        server = TestServer.restart(TestServer.start(), data);
        TestServer.signIn("asha@example.com", "asha123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void setting(String key, String value) {
        data.getAsJsonObject("config").addProperty(key, value);
    }

    /** Taps the home tile at position; gives the screen that it starts. */
    static Intent tapTile(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter));
        PurchaseGateTest.row(home.recyclerView, position).itemView.performClick();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Opens the screen that intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static JsonObject lastOrder() {
        JsonArray orders = data.getAsJsonArray("orders");
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types text into the field and taps the button; gives the toast shown once the answer (if any) is in. */
    static String submit(EditText field, String text, Runnable tap) throws Exception {
        ShadowToast.reset();
        field.setText(text);
        tap.run();
        assertTrue(TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }
}
