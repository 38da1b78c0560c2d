/*
 * Drives each course screen that the course tile can open under Robolectric. Each test sets
 * course_screen or course_detail_screen, taps the tile, and walks the screen that opens through
 * its listing, filtering, coupon, call-back, upsell and book sheets until an order reaches the
 * server's data. The assertions read the order JSON the app sent (item_id, book_selected, price,
 * amount) rather than only what the screen showed. Lists and orders arrive asynchronously, so
 * steps after a request are wrapped in TestServer.await. Fragment swaps are flushed with
 * ShadowLooper.idleMainLooper before the new fragment is looked up.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CourseAdapter2;
import app.adapter.RowViewHolder;
import app.course.ui.CourseDetailFragment;
import app.course.ui.CourseListFragment;
import app.course.ui.ScreenFragment;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseCategoriesActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The course screens that the course tile's setting (course_screen) chooses, and their orders. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest extends SignedInScreens {
    /**
     * Each row pairs a course_screen value with the activity the tile must start. The null row
     * expects the plain CourseActivity.
     */
    @Test
    public void theCourseTileOpensTheScreenThatTheSettingNames() throws Exception {
        Object[][] variants = {{null, CourseActivity.class}, {"categorized", CategorizedCourseActivity.class},
            {"categories", CourseCategoriesActivity.class}, {"card", ExampurStyleCourseActivity.class}, {"folder", FolderCoursesActivity.class}};
        // The same tile is tapped once per row, so each pass must first see its own setting in the
        // cached configuration. Otherwise the tile could still act on the previous row's value.
        for (Object[] variant : variants) {
            setting("course_screen", (String) variant[0]);
            // The tile reads the settings kept from the last answer of /config, which a start of home asks again.
            Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup();
            // Objects.equals lets the null row pass once the cached configuration reports no
            // course_screen; a plain equals call on variant[0] would throw for that row.
            assertTrue(TestServer.await(() -> java.util.Objects.equals(variant[0],
                    com.tornevo.core.model.ConfigurationModel.cached(RuntimeEnvironment.getApplication()).getCourseScreen())));
            // variant[1] is held as Object in the array, so it is cast back to Class to compare
            // its name with the started intent's component.
            assertEquals(((Class<?>) variant[1]).getName(), tapTile(0).getComponent().getClassName());
        }
    }

    /** The folder course screen lists the folder courses; in the grid a card's picture explores its course, whose Buy opens the details; search opens the folders' search. */
    @Test
    public void theFolderCourseScreenExploresACourseFromItsGridPicture() throws Exception {
        setting("course_screen", "folder");
        // With grid_course_layout "1" the folder list fills gridCourseAdapter. That is why the
        // wait below counts that adapter instead of courseAdapter.
        setting("grid_course_layout", "1");
        FolderCoursesActivity folders = open(tapTile(0));
        app.course.ui.FolderAllCoursesFragment courses = (app.course.ui.FolderAllCoursesFragment) folders.getSupportFragmentManager().findFragmentById(R.id.list_frame);
        assertTrue(TestServer.await(() -> courses.gridCourseAdapter.getItemCount() == 3));
        ((app.adapter.RowViewHolder) PurchaseGateTest.row(courses.getView().findViewById(R.id.course_recycler), 2)).image.performClick();
        com.tornevo.core.activity.FolderCourseExploreActivity explore = open(next(folders));
        assertEquals("Stock Market Basics", ((android.widget.TextView) explore.findViewById(R.id.course_title)).getText().toString());
        explore.findViewById(R.id.course_buy).performClick();
        // Only the class of the started screen is checked; the details screen itself is not
        // opened.
        assertEquals(com.tornevo.core.activity.FolderCourseDetailActivity.class.getName(), next(explore).getComponent().getClassName());
        // Search belongs to the folders screen itself. Its next started intent is the search one
        // because the explore intent was already taken from folders above.
        folders.findViewById(R.id.list_search).performClick();
        assertEquals(com.tornevo.core.activity.SearchActivity.class.getName(), next(folders).getComponent().getClassName());
    }

    /** The Courses tile's list, with its four courses. */
    private static CourseActivity courseList() throws Exception {
        // Exactly four courses are awaited, so callers can rely on fixed card positions, such as
        // card 2 for the compulsory-book course.
        CourseActivity courses = open(tapTile(0));
        assertTrue(TestServer.await(() -> courses.<RecyclerView>findViewById(R.id.list_recycler).getAdapter().getItemCount() == 4));
        return courses;
    }

    private static CourseAdapter2.CourseViewHolder card(CourseActivity courses, int position) throws Exception {
        // The cast to CourseAdapter2.CourseViewHolder gives callers the binding's buttons. It
        // fails if the list is bound by another adapter's holder.
        return (CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.findViewById(R.id.list_recycler), position);
    }

    /** A verified buyer's View Course opens the course (CourseActionClickListener 0), where a concept lists its topic's records. */
    @Test
    public void aBoughtCourseOfTheListOpensToTheRecordsOfAConcept() throws Exception {
        // The flag is set in the server's data and the user signs in again, so the session the
        // list uses sees a verified user.
        data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("is_aadhar_verified", "1");
        TestServer.signIn("asha@example.com", "asha123");
        CourseActivity courses = courseList();
        ((View) card(courses, 0).binding.viewCourseButton).performClick();
        com.tornevo.core.activity.MyCourseActivity course = open(next(courses));
        RecyclerView subjects = (RecyclerView) ((app.course.ui.PaidCourseContentFragment) course.getSupportFragmentManager()
                .findFragmentById(R.id.list_frame)).binding.recyclerView;
        // Subject row 1 starts its concepts screen only after a server answer, so the test waits
        // for the started intent before opening it.
        VideoClassesTest.row(subjects, 1).itemView.performClick();
        assertTrue(TestServer.await(() -> Shadows.shadowOf(course).peekNextStartedActivity() != null));
        Activity concepts = open(next(course));
        android.widget.ListView list = concepts.findViewById(R.id.list);
        assertTrue(TestServer.await(() -> list.getCount() == 2));
        // No view is passed; the list's click is chosen by position 1 alone, the second concept.
        list.performItemClick(null, 1, 0);
        Activity records = open(next(concepts));
        // The records screen fills from the server, so the test waits until a record title shows
        // in its recycler.
        assertTrue(TestServer.await(() -> OmrTest.shows(records.findViewById(R.id.recycler), "Syllogism, encrypted")));
    }

    /** The list's course with a compulsory book takes the book's delivery address, then orders the course with it. */
    @Test
    public void theListOrdersACompulsoryBooksCourseWithTheBookAtItsAddress() throws Exception {
        CourseActivity courses = courseList();
        // Card 2 is the course with a compulsory book. The sheet's primary button takes the book,
        // and sendAddress then fills the delivery form on the screen that opens.
        card(courses, 2).binding.buyButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        CoursesStoreTest.sendAddress(courses);
        // The payment sheet appears only after the address is accepted, so the test waits for its
        // Pay label before reading the charge.
        assertTrue(TestServer.await(() -> OmrTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay")));
        // The sheet shows what the order is charged: the course with its book.
        assertTrue(OmrTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u20b9349"));
        HomeTileScreensTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay");
        assertTrue(TestServer.await(() -> lastOrder() != null));
        assertEquals(1, lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsInt());
        // The course's 199 plus the book's 150 gives 349, the same sum the sheet showed as ₹349.
        assertEquals(199 + 150, lastOrder().get("amount").getAsDouble(), 0);
    }

    /** Opens the categorized courses and the category in the row; gives its courses' screen once they are listed. */
    private static CategorizedCourseActivity openCategory(int row, int courses) throws Exception {
        // The setting must be in place before the tile is tapped, since the tap picks the screen.
        setting("course_screen", "categorized");
        CategorizedCourseActivity categories = open(tapTile(0));
        PurchaseGateTest.row(categories.findViewById(R.id.list_recycler), row).itemView.performClick();
        CategorizedCourseActivity category = open(next(categories));
        RecyclerView list = category.findViewById(R.id.list_recycler);
        // The caller passes the expected course count, for example 1 for row 2 and 2 for row 1.
        // The wait keeps rows from being read before the category's list has loaded.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == courses));
        return category;
    }

    @Test
    public void aCategorysCourseIsOrderedWithItsBookAfterTheUpsells() throws Exception {
        // Category row 2 holds one course, course 4. Its category name travels in the examCategory
        // extra.
        CategorizedCourseActivity courses = openCategory(2, 1);
        assertEquals("Markets", courses.getIntent().getStringExtra("examCategory"));
        RecyclerView courseList = courses.findViewById(R.id.list_recycler);
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courseList, 0)).binding.buyButton.performClick();
        // The sheet's other button shows the course's details (CategorizedCourseClickListener 1).
        click(ShadowDialog.getLatestDialog(), R.id.secondary_button);
        // Idling the main looper commits the fragment transaction, so list_container holds the
        // details fragment when it is looked up.
        ShadowLooper.idleMainLooper();
        CourseDetailFragment detail = (CourseDetailFragment) courses.getSupportFragmentManager().findFragmentById(R.id.list_container);
        assertEquals("Stock Market Basics", detail.binding.title.getText().toString());
        // Popping the details restores the list, so the same card's Buy can be tapped again.
        courses.getSupportFragmentManager().popBackStackImmediate();
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courseList, 0)).binding.buyButton.performClick();
        // The first sheet's primary button goes on to purchase, which brings up the book dialog.
        // That dialog's primary button keeps the book.
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        Dialog book = ShadowDialog.getLatestDialog();
        assertEquals("Chart Patterns (printed book)", ((TextView) book.findViewById(R.id.title)).getText().toString());
        click(book, R.id.primary_button);
        Dialog upSells = ShadowDialog.getLatestDialog();
        PurchaseGateTest.row(upSells.findViewById(R.id.recycler), 0).itemView.performClick();
        // After upsell row 0 is ticked, the total must include 1898.
        assertTrue(((TextView) upSells.findViewById(R.id.total_price)).getText().toString().contains("1898"));
        click(upSells, R.id.proceed_button);
        assertTrue(TestServer.await(() -> lastOrder() != null));
        assertEquals("4", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
        assertEquals("1", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsString());
        // The order stays unpaid, so the flow ends with a Payment pending toast that is awaited
        // before the second purchase.
        assertTrue(TestServer.await(() -> "Payment pending".equals(ShadowToast.getTextOfLatestToast())));
        // Without the book (CategorizedCourseSheetClickListener 1), the course alone is ordered.
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courseList, 0)).binding.buyButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        // The book dialog's secondary button leaves the book out before the upsells are passed by.
        click(ShadowDialog.getLatestDialog(), R.id.secondary_button);
        click(ShadowDialog.getLatestDialog(), R.id.proceed_button);
        // Awaiting a count of two, not lastOrder() != null, is needed because the first order
        // already satisfies that check.
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 2));
        assertEquals("0", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsString());
        // Without the book the amount is course 4's price alone, 1499.
        assertEquals(1499, lastOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void aCategoryOfTheCategoryListShowsItsCoursesInItsPlaceAndASubCategoryNarrowsThem() throws Exception {
        setting("course_screen", "categories");
        // The course setting is turned off in the server data, which the adapter's circleLogo flag
        // must then reflect as false.
        data.getAsJsonObject("config").getAsJsonObject("course").addProperty("CIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES", "0");
        CourseCategoriesActivity screen = open(tapTile(0));
        ScreenFragment categories = (ScreenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        // The server's setting squares the categories' logos.
        assertTrue(TestServer.await(() -> categories.recyclerView.getAdapter() != null && categories.recyclerView.getAdapter().getItemCount() > 1));
        assertFalse(((app.adapter.CourseCategoryAdapter) categories.recyclerView.getAdapter()).circleLogo);
        // The tap goes to the topicrowcard view inside row 1, not to the row's own item view.
        PurchaseGateTest.row(categories.recyclerView, 1).itemView.findViewById(R.id.topicrowcard).performClick();
        ShadowLooper.idleMainLooper();
        // The course list replaces the categories in the same R.id.layout container, so the
        // fragment is looked up again after idling.
        CourseListFragment courses = (CourseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 2));
        assertEquals("CTET Paper 1", courses.courseAdapter.courses.get(0).getCourseName());
        // Tapping the list's title puts the type list into the same container, and the courses
        // fragment is kept in a variable for later.
        courses.titleView.performClick();
        ShadowLooper.idleMainLooper();
        ScreenFragment types = (ScreenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        assertTrue(TestServer.await(() -> types.recyclerView.getAdapter().getItemCount() == 2));
        PurchaseGateTest.row(types.recyclerView, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The kept CourseListFragment is checked again: choosing type row 1 narrows its adapter
        // from two courses to one.
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 1));
        assertEquals("Current Affairs Notes", courses.courseAdapter.courses.get(0).getCourseName());
    }

    /** Opens the card list (course_screen "card") and taps the card of course 4; gives the course screen that opens. */
    private static <T extends Activity> T openCardOfCourse4() throws Exception {
        // Row 3 is the fourth card, course 4.
        return openCard(3);
    }

    /** Opens the course card in the row of the card course screen. */
    private static <T extends Activity> T openCard(int row) throws Exception {
        setting("course_screen", "card");
        ExampurStyleCourseActivity cards = open(tapTile(0));
        RecyclerView list = cards.findViewById(R.id.list_recycler);
        // All four cards must be listed before the row is tapped.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 4));
        PurchaseGateTest.row(list, row).itemView.performClick();
        return open(next(cards));
    }

    @Test
    public void theCardListTakesCallBacksAndItsCourseIsOrderedAfterTheUpsells() throws Exception {
        setting("course_screen", "card");
        ExampurStyleCourseActivity cards = open(tapTile(0));
        // On this screen the list_search button opens the call-back dialog.
        cards.findViewById(R.id.list_search).performClick();
        EditText phone = cards.callbackDialog.findViewById(R.id.callback_phone);
        Runnable send = () -> cards.callbackDialog.findViewById(R.id.callback_submit).performClick();
        // Three submissions check, in order, an empty number, a five-digit number and a valid
        // ten-digit number. Only the last sends the request and closes the dialog.
        assertEquals("Please enter your phone number", submit(phone, "", send));
        assertEquals("Please enter a 10 digit number", submit(phone, "98765", send));
        assertEquals("Request sent successfully", submit(phone, "9876543210", send));
        assertFalse(cards.callbackDialog.isShowing());
        RecyclerView list = cards.findViewById(R.id.list_recycler);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 4));
        // A card's picture shares the course's name (ExampurCourseClickListener 3).
        ((RowViewHolder) PurchaseGateTest.row(list, 3)).image.performClick();
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does, so the
        // shared text is read from the inner intent.
        Intent share = Shadows.shadowOf(cards).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Stock Market Basics", share.getStringExtra(Intent.EXTRA_TEXT));
        ((RowViewHolder) PurchaseGateTest.row(list, 3)).action.performClick();
        click(cards.upSellDialog, R.id.proceed_button);
        assertTrue(TestServer.await(() -> lastOrder() != null));

        // Without course_detail_screen set, the card of course 4 opens LinkedCourseActivity, and
        // its own Buy makes the second order.
        LinkedCourseActivity course = openCardOfCourse4();
        assertEquals("Stock Market Basics", ((TextView) course.findViewById(R.id.course_title)).getText().toString());
        course.findViewById(R.id.course_buy).performClick();
        click(course.upSellDialog, R.id.proceed_button);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 2));
        // Both orders, from the list's card and from the course screen, must carry item 4.
        for (int i = 0; i < 2; i++) {
            assertEquals("4", data.getAsJsonArray("orders").get(i).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
        }
    }

    /** A course with no upsells is paid from its sheet's buy at once (CoursePurchaseClickListener 1). */
    @Test
    public void theSliderVariantPaysACourseWithoutUpsellsAtOnce() throws Exception {
        // With course_detail_screen "slider", a card opens FitAppSliderCourseActivity instead of
        // LinkedCourseActivity.
        setting("course_detail_screen", "slider");
        FitAppSliderCourseActivity notes = openCard(2);
        notes.findViewById(R.id.course_buy).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        // Course 3 shows its name and 199 amount in the payment dialog before it is paid.
        assertEquals("Current Affairs Notes\nAmount: \u20b9 199", ((TextView) notes.paymentDialog.findViewById(R.id.popup_text)).getText().toString());
        click(notes.paymentDialog, R.id.popup_close);
        // The order is only awaited after the payment dialog is closed.
        assertTrue(TestServer.await(() -> lastOrder() != null));
        assertEquals("3", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
    }

    @Test
    public void theSliderVariantOrdersAtThePriceOfTheCouponItApplied() throws Exception {
        setting("course_detail_screen", "slider");
        FitAppSliderCourseActivity course = openCardOfCourse4();
        // Course 4 shows its notice pop-up as the screen opens, and it must be closed before the
        // other controls are used.
        assertEquals("New batch from the 1st: seats are limited.", ((TextView) course.popupDialog.findViewById(R.id.popup_text)).getText().toString());
        click(course.popupDialog, R.id.popup_close);
        assertFalse(course.popupDialog.isShowing());
        // Here the course_installment view is the coupon's apply button.
        View apply = course.findViewById(R.id.course_installment);
        assertEquals("Please enter a coupon code", submit(course.binding.couponInput, "", apply::performClick));
        // SAVE10 on course 4's 1499 gives 1499 less a tenth, 1349.1.
        assertEquals("SAVE10 applied: pay 1349.1", submit(course.binding.couponInput, "SAVE10", apply::performClick));
        course.findViewById(R.id.course_buy).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.primary_button);
        click(course.upSellDialog, R.id.proceed_button);
        // Clearing the toasts keeps the earlier coupon message from satisfying the Payment pending
        // wait.
        ShadowToast.reset();
        click(course.paymentDialog, R.id.popup_close);
        assertTrue(TestServer.await(() -> "Payment pending".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject item = lastOrder().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("4", item.get("item_id").getAsString());
        // The order carries 1349 while the coupon message showed 1349.1.
        assertEquals("1349", item.get("price").getAsString());

        course.findViewById(R.id.course_demo).performClick();
        Runnable request = () -> course.submitRequestButton.performClick();
        // A five-digit number is rejected before any request is made; a ten-digit one gets the OTP
        // message naming that number.
        assertEquals("Please enter a 10 digit number", submit(course.phoneNumberInput, "12345", request));
        assertEquals("OTP sent to 9876543210", submit(course.phoneNumberInput, "9876543210", request));
        course.findViewById(R.id.course_contents).performClick();
        assertEquals(TestSeriesActivity.class.getName(), next(course).getComponent().getClassName());
        // The purchase sheet's other button shows the course's details (CoursePurchaseClickListener 0).
        course.findViewById(R.id.course_buy).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.secondary_button);
        CourseDetailFragment detail = (CourseDetailFragment) course.getSupportFragmentManager().findFragmentById(R.id.course_fragment_container);
        // There a delivery pincode of six characters is checked on the server (DispatchingClickListener 29).
        detail.binding.pincodeInput.setText("80001");
        detail.binding.checkButton.performClick();
        assertEquals("Enter Valid Pincode", app.listeners.TestSupport.snackbar(course));
        detail.binding.pincodeInput.setText("800001");
        detail.binding.checkButton.performClick();
        // The six-digit pincode goes to the server, so the view model's message is awaited before
        // the snackbar is read.
        assertTrue(TestServer.await(() -> detail.viewModel.message.getValue() != null));
        assertEquals("Delivery available in Patna, Bihar", app.listeners.TestSupport.snackbar(course));
    }

    @Test
    public void aDriveCourseTakesACouponAndAnOrderAndTheScreenACallBack() throws Exception {
        // Tile 6 opens the drive course screen directly; no course_screen setting is involved.
        GoogleDriveCourseActivity drive = open(tapTile(6));
        ScreenFragment categories = (ScreenFragment) drive.getSupportFragmentManager().findFragmentById(R.id.layout);
        PurchaseGateTest.row(categories.recyclerView, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Like the category list above, the course list replaces the categories in R.id.layout and
        // is looked up afresh after idling.
        ScreenFragment courses = (ScreenFragment) drive.getSupportFragmentManager().findFragmentById(R.id.layout);
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 1));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.recyclerView, 0)).binding.buyButton.performClick();
        View apply = drive.dialog.findViewById(R.id.payment_apply);
        assertEquals("Please enter a coupon code", submit(drive.couponInput, "", apply::performClick));
        // FLAT100 on course 3's 199 leaves 99.0, and the order stores its price as 99.
        assertEquals("FLAT100 applied: pay 99.0", submit(drive.couponInput, "FLAT100", apply::performClick));
        click(drive.dialog, R.id.payment_pay);
        assertTrue(TestServer.await(() -> lastOrder() != null));
        JsonObject item = lastOrder().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("3", item.get("item_id").getAsString());
        assertEquals("99", item.get("price").getAsString());

        drive.findViewById(R.id.drive_callback).performClick();
        // This screen's call-back rejects a five-digit number with its own capitalised message.
        assertEquals("Please Enter 10 digit number", submit(drive.callbackDialog.findViewById(R.id.callback_phone), "12345",
                () -> drive.callbackDialog.findViewById(R.id.callback_submit).performClick()));
    }

    @Test
    public void aCategorysCoursesAreNarrowedToTheTypeChosen() throws Exception {
        // Category row 1 lists two courses before any type is chosen.
        CategorizedCourseActivity teaching = openCategory(1, 2);
        teaching.findViewById(R.id.list_title).performClick();
        ShadowLooper.idleMainLooper();
        // The type list opens in list_container, which is a different container from the
        // list_recycler that stays on screen.
        ScreenFragment types = (ScreenFragment) teaching.getSupportFragmentManager().findFragmentById(R.id.list_container);
        assertTrue(TestServer.await(() -> types.recyclerView.getAdapter() != null && types.recyclerView.getAdapter().getItemCount() == 2));
        PurchaseGateTest.row(types.recyclerView, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The adapter is read after the type is chosen, and it must hold only Current Affairs
        // Notes.
        CourseAdapter2 courses = (CourseAdapter2) ((RecyclerView) teaching.findViewById(R.id.list_recycler)).getAdapter();
        assertEquals(1, courses.getItemCount());
        assertEquals("Current Affairs Notes", courses.courses.get(0).getCourseName());
    }

    private static ViewGroup openCourseDialog(LinkedCourseActivity course) throws Exception {
        // Contents opens the more-courses bottom sheet, and the other courses load before it is
        // used.
        course.findViewById(R.id.course_contents).performClick();
        assertTrue(TestServer.await(() -> course.otherCourses.getItemCount() == 4));
        // The returned group is the sheet's content. Its child 0 closes the sheet, and child 1 is
        // the courses' recycler.
        return (ViewGroup) ((ViewGroup) course.courseDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
    }

    @Test
    public void theMoreCoursesDialogShowsOrBuysAnotherCourseHereAndCloses() throws Exception {
        LinkedCourseActivity course = openCardOfCourse4();
        TextView title = course.findViewById(R.id.course_title);
        // Row 1 swaps the screen to CTET Paper 1 and dismisses the sheet.
        PurchaseGateTest.row((RecyclerView) openCourseDialog(course).getChildAt(1), 1).itemView.performClick();
        assertEquals("CTET Paper 1", title.getText().toString());
        assertFalse(course.courseDialog.isShowing());
        // Each call reopens the sheet first, so child 0 is tested on a showing dialog.
        openCourseDialog(course).getChildAt(0).performClick();
        assertFalse(course.courseDialog.isShowing());
        // A row's picture shares its course's name (CourseClickListener 2); the list stays open.
        ((RowViewHolder) PurchaseGateTest.row((RecyclerView) openCourseDialog(course).getChildAt(1), 2)).image.performClick();
        // The picture shares the course's name through a chooser, and the sheet is left open.
        assertEquals("Current Affairs Notes", next(course).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(course.courseDialog.isShowing());
        ((RowViewHolder) PurchaseGateTest.row((RecyclerView) openCourseDialog(course).getChildAt(1), 3)).action.performClick();
        assertEquals("Stock Market Basics", title.getText().toString());
        assertTrue(course.upSellDialog.isShowing());
    }
}
