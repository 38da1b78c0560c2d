/*
 * Tests course, store and purchase flows reached from the main screen's tabs, home tiles and start
 * pop-up, each against a fresh AppServer. start() loads data.json, lets the test edit it, restarts
 * the server with it and signs the first user in. Tests then read the same data object back to
 * check the orders, call-back interest and demo requests the app sent. Helpers reshape course 4 by
 * stripping or adding offers, choose the tabs or the pop-up, and build each next screen from the
 * intent the previous one started. tearDown stops the server after every test.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CourseAdapter2;
import app.adapter.RowViewHolder;
import app.adapter.StoreProductAdapter;
import app.course.ui.AddressFormFragment;
import app.course.ui.CertificateView;
import app.course.ui.CourseTabsFragment;
import app.course.ui.DashboardFragment;
import app.course.ui.FolderAllCoursesFragment;
import app.course.ui.FolderFreeCourseFragment;
import app.course.ui.FreeCourseFragment;
import app.course.ui.TestSeriesBuyFragment;
import app.course.ui.TestSeriesFragment;
import app.listeners.TestSupport;
import app.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.network.ApiClient;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.ProductDataItem;
import in.aabhasjindal.otptextview.OtpTextView;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Courses, the store and purchases, each reached from the app's start with data.json (or a setting changed in it). */
@RunWith(RobolectricTestRunner.class)
public class CoursesStoreTest {
    /**
     * The server is set by start(), which every test calls before anything else, so tearDown can
     * stop it.
     */
    private AppServer server;
    /**
     * This is the same object handed to the server, and the assertions read what the server
     * appended to it, such as orders, interested and demo_requests.
     */
    private JsonObject data;

    /**
     * The rule's log is where the demo test finds the OTP the server issued, under the key
     * "demo:4".
     */
    @Rule
    public final TestSupport.ServerLog serverLog = new TestSupport.ServerLog();

    @After
    public void tearDown() {
        server.stop();
    }

    /** The server with data.json as changed, and its first user (who bought course 1) signed in. */
    private void start(Consumer<JsonObject> change) throws Exception {
        data = AppServer.loadData(null);
        // The change runs before the restart, so the server answers with the edited data from its
        // first request.
        change.accept(data);
        server = TestServer.restart(TestServer.start(), data);
        // This signs in the first user, for whom course 1 counts as bought in several tests below.
        TestServer.signIn("asha@example.com", "asha123");
    }

    private static void tabs(JsonObject data, String tab) {
        // main_tabs is replaced by exactly two tabs, for example ["home", "purchases"]. The name
        // is spliced into JSON text, so it must contain no quote.
        data.getAsJsonObject("config").add("main_tabs", JsonParser.parseString("[\"home\", \"" + tab + "\"]"));
    }

    /** Course 4 without the offers that data.json gives it (upsells, instalments, plans, book). */
    private static JsonObject plainCourse4(JsonObject data) {
        // Index 3 is course 4. Removing a key it lacks is harmless, so the loop can strip all five
        // offers unconditionally.
        JsonObject course = data.getAsJsonArray("courses").get(3).getAsJsonObject();
        for (String offer : new String[] {"up_sell_model_list", "installments", "show_emi_pay", "pricing_plans", "book_model"}) {
            course.remove(offer);
        }
        // The same object is returned, so callers can add to it in place.
        return course;
    }

    /** Course 4 with a book and an upsell, as data.json's other courses could have them. */
    private static JsonObject course4(JsonObject data, boolean upSells) {
        JsonObject course = plainCourse4(data);
        // The book's price of 300 is what the 1499 + 300 sums below rely on.
        course.add("book_model", JsonParser.parseString("{\"id\":\"b4\",\"title\":\"Charts workbook\",\"price\":\"300\",\"image\":\"\"}"));
        if (upSells) {
            // The upsell's discount price of 199 gives 1499 + 199 + 300 when both the upsell and
            // the book are ordered.
            course.add("up_sell_model_list", JsonParser.parseString("[{\"id\":\"u1\",\"title\":\"Mock tests\",\"price\":\"499\",\"discount_price\":\"199\"}]"));
        }
        return course;
    }

    private static void popUp(JsonObject data, String typeFlag, String itemId) {
        // Only the first pop-up entry is edited: its flag picks the screen, and item_id picks the
        // course.
        JsonObject popUp = data.getAsJsonArray("popups").get(0).getAsJsonObject();
        popUp.addProperty("type_flag", typeFlag);
        popUp.addProperty("item_id", itemId);
    }

    /** Makes the pop-up of the given flag the one shown at start (its active flag). */
    static void activePopUp(JsonObject data, String typeFlag) {
        for (com.google.gson.JsonElement popUp : data.getAsJsonArray("popups")) {
            // Every pop-up gets "1" or "0", so at most the matching flags are active. An entry
            // without type_flag would make getAsString throw.
            popUp.getAsJsonObject().addProperty("active", typeFlag.equals(popUp.getAsJsonObject().get("type_flag").getAsString()) ? "1" : "0");
        }
    }

    private MainActivity main(int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs come from the configuration answer, so the menu item is awaited before it can
        // be selected.
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().findItem(tab) != null));
        main.bottomNav.setSelectedItemId(tab);
        // Idling commits the tab's fragment, so currentFragment is set when the caller reads it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the pop-up and opens the screen that it starts. */
    static <T extends Activity> T tapPopUp(Class<T> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pop-up's course page takes the course from the cached list (/courses), which a user's 5 s wait always sees.
        assertTrue(TestServer.await(() -> main.popUpDialog != null
                && !main.courseViewModel.getAllCourse().isEmpty()));
        ((ViewGroup) main.popUpDialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The started intent is built into the screen class the caller names. A wrong class fails
        // on the caller's assignment.
        return Robolectric.buildActivity(screen, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private JsonObject lastOrder() {
        JsonArray orders = data.getAsJsonArray("orders");
        // This assumes at least one order. Callers await one first, because with none the array is
        // absent or the index is -1.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling lets any dialog or screen the click opens be created before the next
        // getLatestDialog or intent lookup.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void purchasesTabListsThePurchaseAndOpensItsInvoiceCertificateAndNotes() throws Exception {
        start(d -> tabs(d, "purchases"));
        MainActivity main = main(R.id.navigation_purchases);
        CertificateView purchases = (CertificateView) main.currentFragment;
        assertTrue(TestServer.await(() -> purchases.binding.recyclerList.getAdapter() != null));
        // Once the adapter is set, the empty view must be hidden.
        assertEquals(View.GONE, purchases.binding.emptyContainer.getVisibility());
        RowViewHolder row = (RowViewHolder) PurchaseGateTest.row(purchases.binding.recyclerList, 0);
        assertEquals("Banking Foundation", row.title.getText().toString());
        // The row's three targets each open a PDF: the row itself the invoice, the action the
        // certificate, and the image the notes.
        row.itemView.performClick();
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/files/invoice-1.pdf"));
        row.action.performClick();
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/files/certificate-1.pdf"));
        // Its notes icon opens the course's notes PDF (PurchaseClickListener 3).
        row.image.performClick();
        Intent notes = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(notes.getStringExtra("url").endsWith("/files/banking-notes-1.pdf"));
        assertEquals("Banking Foundation notes", notes.getStringExtra("title"));
    }

    @Test
    public void freeCoursesTabListsTheFreeCourseAndOpensItsDetails() throws Exception {
        start(d -> tabs(d, "free_course"));
        MainActivity main = main(R.id.navigation_free_course);
        // The free-course list lives in a child fragment of the free tab, in fragmentContainer.
        FolderFreeCourseFragment free = (FolderFreeCourseFragment) ((FreeCourseFragment) main.currentFragment)
                .getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(TestServer.await(() -> free.courseAdapter.getItemCount() == 1));
        CourseAdapter2.CourseViewHolder card = (CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(
                free.getView().findViewById(R.id.courses_recycler), 0);
        ((View) card.binding.viewDetailButton).performClick();
        FolderCourseDetailActivity details = Robolectric.buildActivity(FolderCourseDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("CTET Paper 1", ((TextView) details.findViewById(R.id.course_title)).getText().toString());
    }

    @Test
    public void folderCoursesPageInAndABoughtCourseOpensItsContents() throws Exception {
        start(d -> {
            tabs(d, "folder_filter");
            // A page size of 2 makes the first page show two of the three courses.
            d.getAsJsonObject("config").addProperty("page_size", 2);
        });
        MainActivity main = main(R.id.navigation_folder_filter);
        FolderAllCoursesFragment courses = (FolderAllCoursesFragment) main.currentFragment;
        RecyclerView list = courses.getView().findViewById(R.id.course_recycler);
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 2));
        assertEquals(View.GONE, courses.getView().findViewById(R.id.no_network).getVisibility());
        // A next page that fails takes its loading row away (onErrorMessage).
        String base = ApiClient.prefs(main).getString(ApiClient.KEY_BASE_URL, null);
        // Port 1 on the loopback address has no listener, so the next page's request fails.
        // commit() writes the preference at once, before the request reads it.
        ApiClient.prefs(main).edit().putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:1/").commit();
        PurchaseGateTest.row(list, 0);
        // Looking up a row lays out the list and reaches its end, so loading is on at once. After
        // the failure it is off again, and the count stays at 2.
        assertTrue(courses.isLoadingMore);
        assertTrue(TestServer.await(() -> !courses.isLoadingMore));
        assertEquals(2, courses.courseAdapter.getItemCount());
        // The saved address is restored before the next page is asked for.
        ApiClient.prefs(main).edit().putString(ApiClient.KEY_BASE_URL, base).commit();
        // At the list's end a loading row asks for the next page, which takes its place.
        PurchaseGateTest.row(list, 0);
        assertTrue(courses.isLoadingMore);
        assertTrue(TestServer.await(() -> !courses.isLoadingMore));
        // After the second page, course 4 sits at index 2.
        assertEquals("Stock Market Basics", courses.courseAdapter.courses.get(2).getCourseName());
        // Row 0 is the bought course: its View Course opens the contents, and its details hide
        // Buy.
        CourseAdapter2.CourseViewHolder bought = (CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(list, 0);
        ((View) bought.binding.viewCourseButton).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // So do its details' contents (FolderCourseDetailClickListener 2).
        ((View) bought.binding.viewDetailButton).performClick();
        FolderCourseDetailActivity boughtDetails = Robolectric.buildActivity(FolderCourseDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, boughtDetails.findViewById(R.id.course_buy).getVisibility());
        boughtDetails.findViewById(R.id.course_contents).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), Shadows.shadowOf(boughtDetails).getNextStartedActivity().getComponent().getClassName());
        // Course 4, not bought: its details list its instalment plans, and open its contents (FolderCourseClickListener3 0, 1).
        ((View) ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(list, 2)).binding.viewDetailButton).performClick();
        FolderCourseDetailActivity details = Robolectric.buildActivity(FolderCourseDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.course_installment).performClick();
        CourseInstallmentActivity instalments = Robolectric.buildActivity(CourseInstallmentActivity.class,
                Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Stock Market Basics", ((TextView) instalments.findViewById(R.id.installment_title)).getText().toString());
        // Course 4's instalment screen must list two plans.
        assertEquals(2, ((ViewGroup) instalments.findViewById(R.id.installment_list)).getChildCount());
        details.findViewById(R.id.course_contents).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), Shadows.shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridPaymentSheetOffersTheCreditsAndACallBackForItsCourse() throws Exception {
        start(d -> {
            tabs(d, "folder_filter");
            d.getAsJsonObject("config").addProperty("grid_course_layout", "1");
            // Stripping course 4's offers keeps its Buy on the plain payment sheet, whose credits
            // and call-back rows are tested here.
            plainCourse4(d);
        });
        MainActivity main = main(R.id.navigation_folder_filter);
        FolderAllCoursesFragment courses = (FolderAllCoursesFragment) main.currentFragment;
        assertTrue(TestServer.await(() -> courses.gridCourseAdapter.getItemCount() == 3
                && "50".equals(AppUtils.getPreferences(main).getString("REFERRAL_CREDITS", null))));
        PurchaseGateTest.row(courses.getView().findViewById(R.id.course_recycler), 2).itemView.performClick();
        ViewGroup sheet = courses.paymentsBinding.root;
        // The sheet's controls are found by position from its end: the fourth from last is the
        // credits box, the third the call-back, and the second the pay button.
        CheckBox credits = (CheckBox) sheet.getChildAt(sheet.getChildCount() - 4);
        assertTrue(credits.getText().toString().contains("50"));
        credits.setChecked(true);
        // Using the credits takes 50 off course 4's 1499, which gives 1449.00.
        assertEquals("1449.00", courses.paymentsBinding.amountView.getText().toString());
        // The call-back is requested twice. The second time must give the already-requested toast
        // and leave interested at one entry.
        for (String expected : new String[] {null, "A call back for this item was already requested"}) {
            sheet.getChildAt(sheet.getChildCount() - 3).performClick();
            tap(ShadowDialog.getLatestDialog(), R.id.submit);
            assertTrue(TestServer.await(() -> data.getAsJsonArray("interested").size() == 1
                    && (expected == null || expected.equals(ShadowToast.getTextOfLatestToast()))));
        }
        assertEquals("4", data.getAsJsonArray("interested").get(0).getAsJsonObject().get("item_id").getAsString());
    }

    /** Buy on a course with plans and add-ons (FolderAllCoursesFragment): a plan, then add-ons whose total follows the ticks; the order carries both. */
    @Test
    public void aFolderCoursesPlanAndAddOnsAreChosenAndOrdered() throws Exception {
        start(d -> tabs(d, "folder_filter"));
        MainActivity main = main(R.id.navigation_folder_filter);
        FolderAllCoursesFragment courses = (FolderAllCoursesFragment) main.currentFragment;
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 3));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.getView().findViewById(R.id.course_recycler), 2)).binding.buyButton.performClick();
        // Plan row 0 is chosen first, and the add-on dialog follows.
        PurchaseGateTest.row(courses.pricingPlansDialog.findViewById(R.id.recycler), 0).itemView.performClick();
        RecyclerView addOns = courses.upSellDialog.findViewById(R.id.recycler);
        PurchaseGateTest.row(addOns, 0).itemView.performClick();
        TextView total = (TextView) courses.upSellBinding.totalPrice;
        assertEquals("Total Price : ₹ 1898", total.getText().toString());
        // Tapping add-on 0 again unticks it, so the next total counts only add-on 1.
        PurchaseGateTest.row(addOns, 0).itemView.performClick();
        PurchaseGateTest.row(addOns, 1).itemView.performClick();
        assertEquals("Total Price : ₹ 1648", total.getText().toString());
        ((View) courses.upSellBinding.proceedButton).performClick();
        ViewGroup sheet = courses.paymentsBinding.root;
        sheet.getChildAt(sheet.getChildCount() - 2).performClick();
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        JsonObject item = lastOrder().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("31", item.get("price_plan_id").getAsString());
        assertEquals(JsonParser.parseString("{\"42\":\"149\"}"), item.get("up_sell_items"));
        // The asserted amount is 999 + 149, and 149 matches the add-on stored under id 42 in
        // up_sell_items.
        assertEquals(999 + 149, lastOrder().get("amount").getAsDouble(), 0);
    }

    /** Buy on a course with study material, then on one with a book (FolderAllCoursesFragment's add-on sheets): the material goes into the order, the book to its order screen. */
    @Test
    public void aFolderCoursesStudyMaterialIsOrderedAndItsBookOpensTheBookOrder() throws Exception {
        start(d -> {
            tabs(d, "folder_filter");
            // The study material's price of 200 gives 1499 + 200 when it is ordered.
            plainCourse4(d).add("study_material", JsonParser.parseString("{\"id\":\"s4\",\"title\":\"Charts notes\",\"price\":\"200\",\"image\":\"\"}"));
        });
        MainActivity main = main(R.id.navigation_folder_filter);
        FolderAllCoursesFragment courses = (FolderAllCoursesFragment) main.currentFragment;
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 3));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.getView().findViewById(R.id.course_recycler), 2)).binding.buyButton.performClick();
        Dialog material = ShadowDialog.getLatestDialog();
        assertEquals("Charts notes", ((TextView) material.findViewById(R.id.title)).getText().toString());
        // The sheet's primary button keeps the material before payment.
        tap(material, R.id.primary_button);
        ViewGroup sheet = courses.paymentsBinding.root;
        sheet.getChildAt(sheet.getChildCount() - 2).performClick();
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals(1, lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("study_material_selected").getAsInt());
        assertEquals(1499 + 200, lastOrder().get("amount").getAsDouble(), 0);

        // The live data is edited after the first order: the material is removed and a book is
        // given, so the next Buy offers the book.
        course4(data, false).remove("study_material");
        // A new main screen fetches the courses again, so it sees the edited course 4.
        FolderAllCoursesFragment again = (FolderAllCoursesFragment) main(R.id.navigation_folder_filter).currentFragment;
        assertTrue(TestServer.await(() -> again.courseAdapter.getItemCount() == 3));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(again.getView().findViewById(R.id.course_recycler), 2)).binding.buyButton.performClick();
        Dialog book = ShadowDialog.getLatestDialog();
        assertEquals("Charts workbook", ((TextView) book.findViewById(R.id.title)).getText().toString());
        tap(book, R.id.primary_button);
        // The book order screen is started from the activity that hosts the fragment.
        Intent order = Shadows.shadowOf(again.getActivity()).getNextStartedActivity();
        assertEquals(BookOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("4", ((com.tornevo.core.model.CourseModel) order.getSerializableExtra("courseModel")).getId());
    }

    @Test
    public void folderCourseDetailsOrderTheChosenUpsellAndBook() throws Exception {
        start(d -> {
            tabs(d, "folder_filter");
            course4(d, true);
        });
        MainActivity main = main(R.id.navigation_folder_filter);
        FolderAllCoursesFragment courses = (FolderAllCoursesFragment) main.currentFragment;
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 3));
        CourseAdapter2.CourseViewHolder card = (CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(
                courses.getView().findViewById(R.id.course_recycler), 2);
        ((View) card.binding.viewDetailButton).performClick();
        FolderCourseDetailActivity details = Robolectric.buildActivity(FolderCourseDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // Its demo PDF opens in the viewer (FolderCourseDetailClickListener 1).
        details.findViewById(R.id.course_demo).performClick();
        // The demo opens the PDF viewer at course 4's demo file.
        assertTrue(Shadows.shadowOf(details).getNextStartedActivity().getStringExtra("url").endsWith("/files/demo-4.pdf"));
        details.findViewById(R.id.course_buy).performClick();
        Dialog upSells = ShadowDialog.getLatestDialog();
        RecyclerView upSellList = upSells.findViewById(R.id.recycler);
        PurchaseGateTest.row(upSellList, 0).itemView.performClick();
        tap(upSells, R.id.proceed_button);
        // After the upsells, the book sheet's primary button keeps the book, which gives 1499 +
        // 199 + 300.
        tap(ShadowDialog.getLatestDialog(), R.id.primary_button);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        JsonObject order = lastOrder();
        assertEquals(1499 + 199 + 300, order.get("amount").getAsDouble(), 0);
        assertTrue(order.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("up_sell_items").has("u1"));
        // Opened again, the book sheet's other button shows the course's details instead (FolderCourseBookSheetClickListener 1).
        ((View) card.binding.viewDetailButton).performClick();
        FolderCourseDetailActivity again = Robolectric.buildActivity(FolderCourseDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.course_buy).performClick();
        // This time the upsells are passed by without a pick, and the book sheet's secondary
        // button is tapped.
        tap(ShadowDialog.getLatestDialog(), R.id.proceed_button);
        tap(ShadowDialog.getLatestDialog(), R.id.secondary_button);
        assertEquals("Stock Market Basics", ((app.course.ui.CourseDetailFragment) again.getSupportFragmentManager()
                .findFragmentById(R.id.course_fragment_container)).binding.title.getText().toString());
    }

    /** Opens the folder-level tab's course list and taps course 4's buy; gives the list's screen. */
    private FolderLevelCoursesActivity buyCourse4FromTheFolderLevelTab() throws Exception {
        MainActivity main = main(R.id.navigation_folder_level);
        // Selecting the folder-level tab starts its own screen, which is built from the main
        // screen's started intent.
        FolderLevelCoursesActivity level = Robolectric.buildActivity(FolderLevelCoursesActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = level.findViewById(R.id.list_recycler);
        // Row 2 is course 4, and it is listed only after all three courses load.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 3));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(list, 2)).binding.buyButton.performClick();
        return level;
    }

    @Test
    public void folderLevelTabListsTheCoursesAndOrdersWithoutTheBook() throws Exception {
        start(d -> {
            tabs(d, "folder_level");
            course4(d, false);
        });
        FolderLevelCoursesActivity level = buyCourse4FromTheFolderLevelTab();
        // The book sheet's other button shows the course's details (BookSelectionClickListener 1).
        tap(ShadowDialog.getLatestDialog(), R.id.secondary_button);
        assertEquals("Stock Market Basics", ((app.course.ui.CourseDetailFragment) level.getSupportFragmentManager()
                .findFragmentById(R.id.list_container)).binding.title.getText().toString());
        // Popping the details brings back the list, so the same card's Buy can be tapped again.
        level.getSupportFragmentManager().popBackStackImmediate();
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(level.findViewById(R.id.list_recycler), 2)).binding.buyButton.performClick();
        // On this sheet, the primary button orders 1499, the course without the 300 book.
        tap(ShadowDialog.getLatestDialog(), R.id.primary_button);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals(1499, lastOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void folderLevelCourseWithoutABookOrdersTheChosenUpsell() throws Exception {
        start(d -> {
            tabs(d, "folder_level");
            // With no book on course 4, Buy goes straight to the upsell dialog.
            d.getAsJsonArray("courses").get(3).getAsJsonObject().remove("book_model");
        });
        buyCourse4FromTheFolderLevelTab();
        Dialog upSells = ShadowDialog.getLatestDialog();
        // Add-on row 1 is id 42 at 149, so the order comes to 1499 + 149.
        PurchaseGateTest.row(upSells.findViewById(R.id.recycler), 1).itemView.performClick();
        tap(upSells, R.id.proceed_button);
        assertFalse(upSells.isShowing());
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals(1499 + 149, lastOrder().get("amount").getAsDouble(), 0);
        assertTrue(lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("up_sell_items").has("42"));
    }

    @Test
    public void sliderCourseWithBookOrdersTheBook() throws Exception {
        start(d -> {
            // The pop-up with flag "1" and item "4" opens the slider screen for course 4.
            popUp(d, "1", "4");
            course4(d, false);
        });
        SliderCourseActivity slider = tapPopUp(SliderCourseActivity.class);
        slider.findViewById(R.id.buy).performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.with_book);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals("1", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsString());
        // With the book, the amount is 1499 + 300.
        assertEquals(1499 + 300, lastOrder().get("amount").getAsDouble(), 0);
        // Without the book (SliderCourseSheetClickListener 0), the course alone is ordered.
        slider.findViewById(R.id.buy).performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.without_book);
        // A count of two is awaited because the first order already exists.
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 2));
        assertEquals("0", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsString());
        assertEquals(1499, lastOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void sliderCourseWithACompulsoryBookOrdersItFromTheOnlyButton() throws Exception {
        // Course 3 keeps its compulsory book from data.json, so the sheet hides its without-book
        // button.
        start(d -> popUp(d, "1", "3"));
        SliderCourseActivity slider = tapPopUp(SliderCourseActivity.class);
        slider.findViewById(R.id.buy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.without_book).getVisibility());
        tap(sheet, R.id.with_book);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals("1", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsString());
        // Course 3's 199 plus its 150 book comes to 349.
        assertEquals(199 + 150, lastOrder().get("amount").getAsDouble(), 0);
    }

    /** Opens the book order screen that from started, and sends the delivery address. */
    static BookOrderDetailActivity sendAddress(Activity from) throws Exception {
        BookOrderDetailActivity order = Robolectric.buildActivity(BookOrderDetailActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        AddressFormFragment form = (AddressFormFragment) order.getSupportFragmentManager().findFragmentById(R.id.book_order_form);
        // The pincode must be verified on the server before the form is submitted, which is why
        // verification is awaited first.
        form.binding.pincodeInput.setText("800001");
        form.binding.verifyButton.performClick();
        assertTrue(TestServer.await(() -> form.isPincodeVerified));
        for (EditText field : new EditText[] {form.binding.nameInput, form.binding.phoneInput, form.binding.postOfficeInput,
                form.binding.addressInput, form.binding.cityInput, form.binding.landmarkInput}) {
            // Every text field gets the same ten digits, which also fills the phone field with a
            // valid number.
            field.setText("9876543210");
        }
        // Position 1 of the state spinner is selected.
        form.binding.stateSpinner.setSelection(1);
        form.binding.submitButton.performClick();
        return order;
    }

    @Test
    public void aCompulsoryBookTakesTheAddressThenTheCartsCheckoutAsksItAgainAndOrdersTheBook() throws Exception {
        start(d -> {
            tabs(d, "folder_filter");
            // Course 4 gets the 300 book and makes it compulsory, so Buy goes to the address form
            // first.
            course4(d, false).addProperty("book_compulsory", "1");
        });
        MainActivity main = main(R.id.navigation_folder_filter);
        FolderAllCoursesFragment courses = (FolderAllCoursesFragment) main.currentFragment;
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 3));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.getView().findViewById(R.id.course_recycler), 2)).binding.buyButton.performClick();
        // The book flow was started from the main screen, so the book order screen is built from
        // its intent.
        BookOrderDetailActivity book = sendAddress(main);
        // The home's pop-up stays the latest dialog until the app has the server's answer and opens the payment sheet.
        assertTrue(TestServer.await(() -> data.has("addresses") && ShadowDialog.getLatestDialog() != null
                && OmrTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to cart")));
        HomeTileScreensTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to cart");
        // The cart is started by the book order screen, not by the main screen.
        NewCartActivity cart = Robolectric.buildActivity(NewCartActivity.class, Shadows.shadowOf(book).getNextStartedActivity()).setup().get();
        cart.findViewById(R.id.action_button).performClick();
        cart.cartSummaryBinding.checkoutButton.performClick();
        // Checkout asks for the address again, and only then is the order sent, for 1499 + 300.
        sendAddress(cart);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals(1, lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("book_selected").getAsInt());
        assertEquals(1499 + 300, lastOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void popUpFlag7ShowsTheCourseItNamesWhichIsLikedAndOrdered() throws Exception {
        start(d -> popUp(d, "7", "4"));
        FolderNewCourseDetailActivity course = tapPopUp(FolderNewCourseDetailActivity.class);
        TextView title = course.findViewById(R.id.course_title);
        // The title arrives from the server, so it is awaited before the screen's controls are
        // checked.
        assertTrue(TestServer.await(() -> "Stock Market Basics".equals(title.getText().toString())));
        assertEquals(View.VISIBLE, course.findViewById(R.id.course_buy).getVisibility());
        // Its demo PDF opens in the viewer (FolderCourseClickListener 1).
        course.findViewById(R.id.course_demo).performClick();
        Intent demo = Shadows.shadowOf(course).getNextStartedActivity();
        assertTrue(demo.getStringExtra("url").endsWith("/files/demo-4.pdf"));
        assertEquals("Reading a candlestick chart", demo.getStringExtra("title"));
        TextView like = course.findViewById(R.id.course_extra);
        like.performClick();
        // The like is awaited because the label changes only after the server answers.
        assertTrue(TestServer.await(() -> "Liked (22)".equals(like.getText().toString())));
        // Buy offers its add-ons, then orders it as a folder course (FolderCourseClickListener2 1, FolderCourseClickListener 0, ClickDispatcher 7).
        course.findViewById(R.id.course_buy).performClick();
        course.upSellDialog.findViewById(R.id.proceed_button).performClick();
        assertTrue(TestServer.await(() -> data.has("orders") && data.getAsJsonArray("orders").size() == 1));
        assertEquals("4", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
        // A bought course's contents (FolderCourseClickListener2 0) first ask for the Aadhaar that course 1 requires.
        popUp(data, "7", "1");
        FolderNewCourseDetailActivity bought = tapPopUp(FolderNewCourseDetailActivity.class);
        // The course model loads asynchronously, and contents are tapped only once it is set.
        assertTrue(TestServer.await(() -> bought.courseModel != null));
        assertEquals(View.VISIBLE, bought.findViewById(R.id.course_contents).getVisibility());
        bought.findViewById(R.id.course_contents).performClick();
        // Course 1's contents start the Aadhaar step with that course, not the contents.
        Intent aadhaar = Shadows.shadowOf(bought).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.AadhaarActivity.class.getName(), aadhaar.getComponent().getClassName());
        assertEquals("1", ((com.tornevo.core.model.CourseModel) aadhaar.getSerializableExtra("courseModel")).getId());
    }

    @Test
    public void aSliderCoursesLikeFullscreenInfoAndDemoRequestDoTheirJobs() throws Exception {
        start(d -> popUp(d, "1", "4"));
        SliderCourseActivity slider = tapPopUp(SliderCourseActivity.class);
        TextView like = slider.findViewById(R.id.like);
        like.performClick();
        assertTrue(TestServer.await(() -> "Liked (22)".equals(like.getText().toString())));
        // Fullscreen turns the screen to landscape and back; the info dialog's title closes it (SliderCourseClickListener 1, 0).
        slider.fullscreenButton.performClick();
        // The first tap asks for sensor landscape, and the second returns to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, slider.getRequestedOrientation());
        slider.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, slider.getRequestedOrientation());
        slider.findViewById(R.id.info).performClick();
        slider.infoDialog.findViewById(R.id.screen_title).performClick();
        assertFalse(slider.infoDialog.isShowing());
        // A demo asks for a 10-digit number, then the OTP sent to it (SliderCourseClickListener 2, SliderCourseClickListener2 1, 0).
        slider.findViewById(R.id.request_demo).performClick();
        slider.demoNumberInput.setText("98765");
        // A five-digit number is rejected with the toast from the app's own string resource.
        slider.submitRequestButton.performClick();
        assertEquals(slider.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());
        slider.demoNumberInput.setText("9876543210");
        slider.submitRequestButton.performClick();
        // Both the OTP in the server log and the OTP dialog must exist before the code is typed
        // in.
        assertTrue(TestServer.await(() -> serverLog.otp("demo:4") != null && ShadowDialog.getLatestDialog().findViewById(R.id.otp_view) != null));
        Dialog otp = ShadowDialog.getLatestDialog();
        ((OtpTextView) otp.findViewById(R.id.otp_view)).setOTP(serverLog.otp("demo:4"));
        otp.findViewById(R.id.verify_button).performClick();
        // Verifying stores verified true on the first demo request.
        assertTrue(TestServer.await(() -> data.getAsJsonArray("demo_requests").get(0).getAsJsonObject().get("verified").getAsBoolean()));
    }

    @Test
    public void studyMaterialTileListsTheStoreAndTheBookPopUpItsCategories() throws Exception {
        // The pop-up with flag "10" and an empty item is the book categories pop-up opened later
        // in this test.
        start(d -> popUp(d, "10", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) main.currentFragment;
        // More than twelve tiles are awaited so that index 12, the study material tile, exists.
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() != null && home.recyclerView.getAdapter().getItemCount() > 12));
        PurchaseGateTest.row(home.recyclerView, 12).itemView.performClick();
        StudyMaterialActivity store = Robolectric.buildActivity(StudyMaterialActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> store.products.size() == 2));
        RecyclerView list = store.findViewById(R.id.folders_list);
        ((StoreProductAdapter.ProductViewHolder) PurchaseGateTest.row(list, 1)).cardView.performClick();
        Intent item = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("CTET Practice Papers", ((ProductDataItem) item.getSerializableExtra("data")).getTitle());

        // The pop-up is read only after the store part, and it is awaited because it comes from
        // the server.
        assertTrue(TestServer.await(() -> main.popUpDialog != null));
        ((ViewGroup) main.popUpDialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        StudyMaterialActivity books = Robolectric.buildActivity(StudyMaterialActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView categories = books.findViewById(R.id.folders_list);
        assertTrue(TestServer.await(() -> categories.getAdapter().getItemCount() == 2));
        // The tap goes to the categorized_book_card view inside category row 1, which narrows the
        // products to one.
        PurchaseGateTest.row(categories, 1).itemView.findViewById(R.id.categorized_book_card).performClick();
        assertTrue(TestServer.await(() -> books.products.size() == 1));
        assertEquals("CTET Practice Papers", books.products.get(0).getTitle());
    }

    /** Pop-up flag 8 (ClickHandler 6) shows its store product with its price; Buy orders it, unpaid, at the store's price. */
    @Test
    public void storePopUpShowsItsProductAndOrdersIt() throws Exception {
        start(d -> activePopUp(d, "8"));
        StoreActivity store = tapPopUp(StoreActivity.class);
        TextView buy = store.findViewById(R.id.share_button);
        // The button's label shows the price once the product has loaded.
        assertTrue(TestServer.await(() -> "Buy for 349".equals(buy.getText().toString())));
        assertEquals("Banking Awareness Guide", ((TextView) store.findViewById(R.id.screen_title)).getText().toString());
        buy.performClick();
        // The payment sheet is found as the parent of its amount view, and the second child from
        // the end pays.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.amount_view).getParent();
        sheet.getChildAt(sheet.getChildCount() - 2).performClick();
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        // The order is stored unpaid at the store's price of 349.
        assertEquals("unpaid", lastOrder().get("status").getAsString());
        assertEquals(349, lastOrder().get("amount").getAsDouble(), 0);
    }

    /** Pop-up flag 11 (ClickHandler 6) lists the notes of the course that it names; a note opens in the PDF viewer. */
    @Test
    public void notesPopUpListsItsNotesEachOpeningInTheViewer() throws Exception {
        start(d -> {
            activePopUp(d, "11");
            // A note with a download link is added for course 2, making three rows. The last row,
            // the added one, offers players rather than a PDF.
            d.getAsJsonObject("content").getAsJsonArray("pdf_notes").add(JsonParser.parseString(
                    "{\"course_id\":\"2\",\"title\":\"Pedagogy class\",\"file_link\":\"yt2\",\"download_link\":\"http://127.0.0.1:8080/media/2.m3u8\"}"));
        });
        PDFNotesDynamicActivity notes = tapPopUp(PDFNotesDynamicActivity.class);
        RecyclerView list = notes.findViewById(R.id.list_recycler);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 3));
        // A class with a download link among them offers its players (VideoRecordClickListener 0).
        PurchaseGateTest.row(list, 2).itemView.performClick();
        // Row 2 opens the player choice dialog, and row 1 opens its PDF in the viewer.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.player1).isShown());
        PurchaseGateTest.row(list, 1).itemView.performClick();
        Intent pdf = Shadows.shadowOf(notes).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("Pedagogy, revision sheet", pdf.getStringExtra("title"));
        assertTrue(pdf.getStringExtra("url").endsWith("/files/pedagogy-revision.pdf"));
    }

    @Test
    public void testSeriesPaymentSheetShowsItsOfferPrice() throws Exception {
        start(d -> { });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) main.currentFragment;
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() != null && home.recyclerView.getAdapter().getItemCount() > 1));
        // Home tile 1 opens the test series screen.
        PurchaseGateTest.row(home.recyclerView, 1).itemView.performClick();
        TestSeriesActivity series = Robolectric.buildActivity(TestSeriesActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        TestSeriesFragment list = series.testSeriesFragment;
        assertTrue(TestServer.await(() -> list.recyclerView.getAdapter().getItemCount() == 3));
        PurchaseGateTest.row(list.recyclerView, 1).itemView.performClick();
        // Idling commits the buy fragment into R.id.layout before it is looked up.
        ShadowLooper.idleMainLooper();
        TestSeriesBuyFragment buy = (TestSeriesBuyFragment) series.getSupportFragmentManager().findFragmentById(R.id.layout);
        buy.binding.buyButton.performClick();
        // The sheet shows the offer price of ₹49.
        assertEquals("₹49", buy.paymentsBinding.amountView.getText().toString());
    }

    @Test
    public void myCoursesAndDoubtsShowWithoutVisitingProfile() throws Exception {
        start(d -> { });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is selected only after the view model knows there are bought courses, so the My
        // Courses page exists.
        assertTrue(TestServer.await(() -> main.courseViewModel.isMyCoursePresent()));
        main.bottomNav.setSelectedItemId(R.id.navigation_my_courses);
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.my_courses), ((CourseTabsFragment) main.currentFragment).binding.viewPager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void teacherDriveCoursePaysThroughItsDialogAndTheCallBackChecksThePhone() throws Exception {
        start(d -> { });
        TeacherDetailsActivity teacher = Robolectric.buildActivity(TeacherDetailsActivity.class,
                new Intent().putExtra("id", "8").putExtra("name", "Teacher")).setup().get();
        android.widget.ListView list = teacher.findViewById(R.id.list);
        assertTrue(TestServer.await(() -> list.getAdapter().getCount() == 2));
        // Item 1 opens a dialog whose share_button pays for course 3, which is left pending.
        list.performItemClick(null, 1, 1);
        tap(teacher.progressDialog, R.id.share_button);
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        assertEquals("3", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());
        assertTrue(TestServer.await(() -> "Payment pending".equals(ShadowToast.getTextOfLatestToast())));

        teacher.findViewById(R.id.action_button).performClick();
        ((TextView) teacher.callbackDialog.findViewById(R.id.phone_input)).setText("12345");
        tap(teacher.callbackDialog, R.id.submit_button);
        // The call-back dialog rejects a five-digit number with this screen's capitalised message.
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
    }
}
