/*
 * Robolectric tests of the config_purchase_disabled switch, run under GateApp, which answers that
 * boolean from a static flag. Each test sets the flag and then taps Buy on the first store product
 * and on folder course 4. When disabled, both taps only show a notice toast: no activity and no
 * new dialog. When enabled, the store starts StoreActivity with the product, and the course shows
 * a new dialog. row and openFolderCourses are shared with other test classes.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CourseAdapter2;
import app.adapter.StoreProductAdapter;
import app.course.ui.FolderAllCoursesFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.ProductDataItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The purchase gate of the store's Buy (CategoryClickListener kind 2) and a folder course's Buy (CourseAdapter2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PurchaseGateTest.GateApp.class)
public class PurchaseGateTest {
    /** The app with config_purchase_disabled as the test sets it, as a build with another config.xml would have it. */
    public static class GateApp extends Appx {
        /**
         * Static so tests can set it without reaching the application instance; it is read on
         * every getBoolean call, so the value at tap time counts. It is not reset, so each test
         * sets its own.
         */
        static boolean purchaseDisabled;
        /**
         * Built on first use and reused for every later call.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            if (resources == null) {
                // The wrapper shares the base's assets, metrics and configuration; every other
                // boolean id is answered by the real resources.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        return id == R.bool.config_purchase_disabled ? purchaseDisabled : super.getBoolean(id);
                    }
                };
            }
            return resources;
        }
    }

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measuring at an exact 480x4000 and laying out makes the list create holders for the rows
     * that fit; a position outside that area gives null.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private StudyMaterialActivity clickStoreBuy() throws Exception {
        StudyMaterialActivity store = Robolectric.buildActivity(StudyMaterialActivity.class).setup().get();
        // Waits for the two products in the default data before tapping.
        assertTrue(TestServer.await(() -> store.products.size() == 2));
        RecyclerView list = store.findViewById(R.id.folders_list);
        ((StoreProductAdapter.ProductViewHolder) row(list, 0)).buyButton.performClick();
        return store;
    }

    /** Opens the folder courses through a Courses tab in place of Notifications, once data.json's 3 have loaded. */
    static FolderAllCoursesFragment openFolderCourses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Notifications item is replaced with a folder-courses item, which is then selected
        // and its fragment transaction run by idling.
        main.bottomNav.getMenu().removeItem(R.id.navigation_notifications);
        main.bottomNav.getMenu().add(0, R.id.navigation_folder_filter, 0, R.string.navigation_folder_filter);
        main.bottomNav.setSelectedItemId(R.id.navigation_folder_filter);
        ShadowLooper.idleMainLooper();
        FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) main.getSupportFragmentManager()
                .findFragmentById(com.razorpay.R.id.content);
        // The default data holds three folder courses.
        assertTrue(TestServer.await(() -> fragment.courseAdapter.getItemCount() == 3));
        return fragment;
    }

    /** Taps Buy on folder course 4 (not bought); gives the dialog shown before. */
    private Dialog clickCourseBuy() throws Exception {
        FolderAllCoursesFragment fragment = openFolderCourses();
        CourseAdapter2 adapter = fragment.courseAdapter;
        int position = 0;
        // Scans for course 4; if that id is missing, get throws IndexOutOfBoundsException.
        while (!"4".equals(adapter.courses.get(position).getId())) {
            position++;
        }
        RecyclerView list = fragment.getView().findViewById(R.id.course_recycler);
        CourseAdapter2.CourseViewHolder holder = (CourseAdapter2.CourseViewHolder) row(list, position);
        // Taken before the tap so the caller can tell whether the tap showed a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        holder.binding.buyButton.performClick();
        ShadowLooper.idleMainLooper();
        return before;
    }

    @Test
    public void disabledPurchasesShowOnlyANotice() throws Exception {
        // Set before any tap, because the flag is read when Buy is handled.
        GateApp.purchaseDisabled = true;
        StudyMaterialActivity store = clickStoreBuy();
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        // A disabled purchase starts nothing from the store.
        assertNull(Shadows.shadowOf(store).getNextStartedActivity());

        // Clears the store's toast so the course check sees only the toast from its own tap.
        ShadowToast.reset();
        Dialog before = clickCourseBuy();
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        // The latest dialog is unchanged, so the course tap opened nothing.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void enabledPurchasesProceed() throws Exception {
        GateApp.purchaseDisabled = false;
        StudyMaterialActivity store = clickStoreBuy();
        Intent next = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        // The product travels as a serializable "data" extra.
        assertEquals("Banking Awareness Guide", ((ProductDataItem) next.getSerializableExtra("data")).getTitle());

        Dialog before = clickCourseBuy();
        // No notice toast appears when purchases are enabled.
        assertNull(ShadowToast.getTextOfLatestToast());
        Dialog payment = ShadowDialog.getLatestDialog();
        assertNotSame(before, payment);
        assertTrue(payment.isShowing());
    }
}
