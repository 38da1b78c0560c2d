package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CourseAdapter2;
import app.course.ui.CourseListFragment;
import app.course.ui.DashboardFragment;
import app.course.ui.ScreenFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseCategoriesActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.network.ApiClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The course screens that the course tile's setting (course_screen) chooses, and their orders. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {
    static AppServer server;
    static JsonObject data;

    @Before
    public void setUp() throws Exception {
        TestServer.start().stop();
        data = AppServer.loadData(null);
        server = new AppServer(data).listen(0);
        ApiClient.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/").commit();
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

    @Test
    public void theCourseTileOpensTheScreenThatTheSettingNames() throws Exception {
        Object[][] variants = {{null, CourseActivity.class}, {"categorized", CategorizedCourseActivity.class},
            {"categories", CourseCategoriesActivity.class}, {"card", ExampurStyleCourseActivity.class}, {"folder", FolderCoursesActivity.class}};
        for (Object[] variant : variants) {
            setting("course_screen", (String) variant[0]);
            assertEquals(((Class<?>) variant[1]).getName(), tapTile(0).getComponent().getClassName());
        }
    }

    @Test
    public void aCategorysCourseIsOrderedWithItsBookAfterTheUpsells() throws Exception {
        setting("course_screen", "categorized");
        CategorizedCourseActivity categories = open(tapTile(0));
        RecyclerView list = categories.findViewById(R.id.list_recycler);
        PurchaseGateTest.row(list, 2).itemView.performClick();
        Intent markets = next(categories);
        assertEquals("Markets", markets.getStringExtra("examCategory"));
        CategorizedCourseActivity courses = open(markets);
        RecyclerView courseList = courses.findViewById(R.id.list_recycler);
        assertTrue(TestServer.await(() -> courseList.getAdapter().getItemCount() == 1));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courseList, 0)).binding.buyButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        Dialog book = ShadowDialog.getLatestDialog();
        assertEquals("Chart Patterns (printed book)", ((TextView) book.findViewById(R.id.title)).getText().toString());
        click(book, R.id.primary_button);
        Dialog upSells = ShadowDialog.getLatestDialog();
        PurchaseGateTest.row(upSells.findViewById(R.id.recycler), 0).itemView.performClick();
        assertTrue(((TextView) upSells.findViewById(R.id.total_price)).getText().toString().contains("1898"));
        click(upSells, R.id.proceed_button);
        assertTrue(TestServer.await(() -> lastOrder() != null));
        assertEquals("4", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
        assertEquals("1", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("coins").getAsString());
        assertTrue(TestServer.await(() -> "Payment pending".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aCategoryOfTheCategoryListShowsItsCoursesInItsPlace() throws Exception {
        setting("course_screen", "categories");
        CourseCategoriesActivity screen = open(tapTile(0));
        ScreenFragment categories = (ScreenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        PurchaseGateTest.row(categories.recyclerView, 2).itemView.findViewById(R.id.topicrowcard).performClick();
        ShadowLooper.idleMainLooper();
        CourseListFragment courses = (CourseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 1));
        assertEquals("Stock Market Basics", courses.courseAdapter.courses.get(0).getCourseName());
    }
}
