/*
 * Exercises the ways of buying course 4, which the signed-in user has not bought, and checks each
 * order against the data tree that the test server writes. The paths start at course 4's card on
 * the home screen, either through Buy and its upsell dialog into CourseActivity or through the
 * instalment button into CourseInstallmentActivity. Others start at the home pop-up, which opens
 * SliderCourseActivity. orderedItem pairs each order placed with one check, so a test must call it
 * once per order, in the order the orders are placed. Two tests point the pop-up at course 1
 * instead, to cover the Aadhaar step for an unverified and a verified user.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ConcatAdapter;
import app.adapter.CourseAdapter2;
import app.course.ui.DashboardFragment;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.network.ApiClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The offers of data.json's course 4 (not bought): upsells, instalments, a book and pricing plans, from the home card and the pop-up. */
@RunWith(RobolectricTestRunner.class)
public class CourseOffersTest extends SignedInScreens {
    /**
     * The number of orders already read by orderedItem. JUnit makes a new instance for each test
     * method, so this starts at 0 in every test.
     */
    private int orders;

    /** The item of the order placed since the last call. */
    private JsonObject orderedItem() throws Exception {
        // Waiting for the orders array to grow past the count avoids reading an earlier order.
        // After one call orders is 1, so the next call waits for a second order.
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() > orders));
        orders++;
        return lastOrder().getAsJsonArray("items").get(0).getAsJsonObject();
    }

    /** Course 4's card on the home screen of main. */
    private static CourseAdapter2.CourseViewHolder card4(MainActivity main) throws Exception {
        // The home screen is the fragment in MainActivity's content container.
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // Row positions only hold once the list has become a ConcatAdapter and the course adapter
        // has all four courses.
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter
                && home.courseAdapter.getItemCount() == 4));
        // The last row of the combined list is taken as course 4's card. This relies on the course
        // section coming last and on course 4 being its last course.
        return (CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(home.recyclerView, home.recyclerView.getAdapter().getItemCount() - 1);
    }

    /** Course 4's page, from its home card's Buy with no upsell picked; it shows the course sheet. */
    private static CourseActivity courseOfCard4() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        card4(main).binding.buyButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The intent that main started is turned into the running CourseActivity.
        return open(next(main));
    }

    @Test
    public void theCourseSheetOfTheHomeCardBuysTheCoursesCombo() throws Exception {
        courseOfCard4();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler) != null));
        // A tap on the combo's row is a tap on its Buy (ViewClickHandler 17).
        PurchaseGateTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), 0).itemView.performClick();
        // The order carries the combo's own id rather than course 4's, and the amount is the
        // combo's price.
        assertEquals("51", orderedItem().get("item_id").getAsString());
        assertEquals(1999, lastOrder().get("amount").getAsDouble(), 0);
    }

    /** The course sheet's other button shows the course's details instead (CourseActionListener 0). */
    @Test
    public void theCourseSheetOfTheHomeCardShowsTheCoursesDetails() throws Exception {
        CourseActivity course = courseOfCard4();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.secondary_button) != null));
        click(ShadowDialog.getLatestDialog(), R.id.secondary_button);
        // Idling lets the fragment transaction commit before the detail fragment is looked up.
        ShadowLooper.idleMainLooper();
        app.course.ui.CourseDetailFragment detail = (app.course.ui.CourseDetailFragment) course.getSupportFragmentManager().findFragmentById(R.id.list_container);
        assertEquals("Stock Market Basics", detail.binding.title.getText().toString());
    }

    @Test
    public void theHomeCardKeepsTheUpsellsPickedAndOrdersTheInstalmentChosen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseAdapter2.CourseViewHolder card = card4(main);
        card.binding.buyButton.performClick();
        AlertDialog upSells = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking list item 1 selects one upsell, and the positive button saves it before
        // CourseActivity is started.
        Shadows.shadowOf(upSells.getListView()).performItemClick(1);
        upSells.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent course = next(main);
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("id"));
        // The saved upsells are a JSON object string that maps each upsell id to its price, here
        // one entry.
        assertEquals("{\"42\":\"199\"}", ApiClient.prefs(RuntimeEnvironment.getApplication()).getString("COURSE_UPSELL_ITEMS", null));
        CourseActivity courses = open(course);
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.primary_button) != null));
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        // Proceed on the upsell dialog places the order, which is for course 4 itself.
        click(courses.upSellDialog, R.id.proceed_button);
        assertEquals("4", orderedItem().get("item_id").getAsString());

        // The same card, still attached to main, is used again for the instalment path.
        card.binding.installmentButton.performClick();
        CourseInstallmentActivity instalments = open(next(main));
        RadioGroup rows = instalments.findViewById(R.id.installment_list);
        assertTrue(((android.widget.RadioButton) rows.getChildAt(0)).getText().toString().contains("999"));
        // Picking the second radio row means the order must carry that row's plan and price, not
        // the first row's.
        rows.getChildAt(1).performClick();
        instalments.findViewById(R.id.installment_pay).performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet))
                .getChildAt(0).performClick();
        // Idling lets the dialog shown after the bottom-sheet tap appear before its primary button
        // is looked up.
        ShadowLooper.idleMainLooper();
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        click(instalments.upSellDialog, R.id.proceed_button);
        JsonObject item = orderedItem();
        // Price and amount are the chosen instalment's 500, not the full price of the course.
        assertEquals("500", item.get("price").getAsString());
        assertEquals("2", item.get("plan_id").getAsString());
        assertEquals(500, lastOrder().get("amount").getAsDouble(), 0);
    }

    /** Taps the home pop-up and Buy on the course that it opens. */
    private static SliderCourseActivity buyThePopUpsCourse() throws Exception {
        SliderCourseActivity course = openThePopUpsCourse();
        course.findViewById(R.id.buy).performClick();
        return course;
    }

    private static SliderCourseActivity openThePopUpsCourse() throws Exception {
        SliderCourseActivity course = CoursesStoreTest.tapPopUp(SliderCourseActivity.class);
        // courseModel is filled in asynchronously, so the test waits before any button acts on the
        // course.
        assertTrue(TestServer.await(() -> course.courseModel != null));
        return course;
    }

    /** Its "Buy now" orders the course at once at its price, with no plan (SearchClickListener 25). */
    @Test
    public void thePopUpsCourseIsBoughtNowAtItsPrice() throws Exception {
        openThePopUpsCourse().findViewById(R.id.buy_now).performClick();
        JsonObject item = orderedItem();
        assertEquals("4", item.get("item_id").getAsString());
        // The amount is the pop-up course's own price, with no plan and no upsell added.
        assertEquals(1499, lastOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void theBoughtAadhaarCourseOfAPopUpAsksForTheAadhaarWhichIsThenUploaded() throws Exception {
        // Pointing the pop-up at course 1, the course the user has already bought, brings in the
        // Aadhaar step.
        data.getAsJsonArray("popups").get(0).getAsJsonObject().addProperty("item_id", "1");
        SliderCourseActivity course = buyThePopUpsCourse();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the Aadhaar screen start after the dialog's positive button.
        ShadowLooper.idleMainLooper();
        AadhaarActivity aadhaar = open(next(course));

        android.net.Uri photo = app.listeners.TestSupport.pickablePhoto(aadhaar);
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(aadhaar);
        // A PDF picked is shown as it is; a file of another kind is refused (MultiCallback 1).
        android.net.Uri pdf = android.net.Uri.parse("content://com.rv.manushi.study.test/aadhaar.pdf");
        // Each pass taps upload and answers the picker with one file. The text file comes second,
        // so the PDF stays selected.
        for (android.net.Uri file : new android.net.Uri[] {pdf, android.net.Uri.parse("content://com.rv.manushi.study.test/aadhaar.txt")}) {
            aadhaar.binding.uploadContainer.performClick();
            // receiveResult needs the intent the activity started, so the result is matched to
            // that request.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(file));
        }
        assertEquals(android.view.View.VISIBLE, aadhaar.binding.pdfContainer.getVisibility());
        // The refused text file left the earlier PDF as the selected file.
        assertEquals(pdf, aadhaar.selectedUri);
        assertEquals("Unsupported file type", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The Aadhaar picked as a picture (MultiCallback 1) and cropped, then sent (R.string.am_submit).
        aadhaar.binding.uploadContainer.performClick();
        // The first result answers the picker, and the second answers the crop step that follows
        // it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        HomeTileScreensTest.tapText(aadhaar.binding.getRoot(), aadhaar.getString(R.string.am_submit));
        // The activity finishes only after the upload completes, so the test polls for it.
        assertTrue(TestServer.await(aadhaar::isFinishing));
        assertEquals(aadhaar.getString(R.string.am_aadhaar_submitted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A user whose Aadhaar the server has verified (is_aadhar_verified) opens the bought course of the pop-up at once. */
    @Test
    public void aVerifiedUserOpensTheBoughtAadhaarCourseOfAPopUp() throws Exception {
        data.getAsJsonArray("popups").get(0).getAsJsonObject().addProperty("item_id", "1");
        // The flag is set in the server's user record, and the user signs in again so that the
        // session picks it up.
        data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("is_aadhar_verified", "1");
        TestServer.signIn("asha@example.com", "asha123");
        // The flag reaches the local session asynchronously, so the test waits before buying.
        assertTrue(TestServer.await(() -> new a4.UserSessionManager(RuntimeEnvironment.getApplication()).isAadharVerified()));
        Intent opened = next(buyThePopUpsCourse());
        assertEquals(com.tornevo.core.activity.MyCourseActivity.class.getName(), opened.getComponent().getClassName());
        // The course id goes in the "courseid" extra, here the bought course 1.
        assertEquals("1", opened.getStringExtra("courseid"));
    }

    @Test
    public void thePopUpsCourseIsOrderedOnThePlanPicked() throws Exception {
        SliderCourseActivity course = buyThePopUpsCourse();
        android.app.Dialog plans = ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) ChoiceListsTest.list(plans.getWindow().getDecorView()).getParent()).getChildAt(1).performClick();
        assertFalse(plans.isShowing() || course.upSellDialog != null);
        course.findViewById(R.id.buy).performClick();
        plans = ShadowDialog.getLatestDialog();
        // Row 1 is the second plan, whose id the order must carry.
        PurchaseGateTest.row(ChoiceListsTest.list(plans.getWindow().getDecorView()), 1).itemView.performClick();
        assertFalse(plans.isShowing());
        ShadowLooper.idleMainLooper();
        ((AlertDialog) course.upSellDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject item = orderedItem();
        assertEquals("4", item.get("item_id").getAsString());
        assertEquals("32", item.get("plan_id").getAsString());
    }
}
