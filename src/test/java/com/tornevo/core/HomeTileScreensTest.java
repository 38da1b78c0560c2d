/*
 * Robolectric tests built on SignedInScreens that tap home tiles by position and follow the
 * screens they open. These cover instructor search and teacher details, a teacher's offer page and
 * the offline centre with coupons, store and teacher product lists, quick links, and counselling
 * through the cart to payment. tapText and findInstructor are static so that other tests can reach
 * the same screens. Forms are filled through submit, and orders that reach the server are read
 * back through lastOrder.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PaytmActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens that home tiles of data.json open: instructors and teachers, offline centre, store, counselling and the cart. */
@RunWith(RobolectricTestRunner.class)
public class HomeTileScreensTest extends SignedInScreens {
    /** Taps the view under root that shows text. */
    static void tapText(View root, String text) {
        // The tree is walked depth first and every TextView whose text equals the string is
        // clicked, so duplicates are all clicked. contentEquals compares against any CharSequence,
        // including styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
        // The looper is idled after every visit, recursive ones included, so each click's posted
        // work runs before the walk goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Searches the instructors for the name and taps the one found. */
    static InstructorSearchActivity findInstructor(String name) throws Exception {
        // Tile 7 opens the instructor search.
        InstructorSearchActivity search = open(tapTile(7));
        // The name is typed inside the condition, so each check searches again; the wait ends once
        // exactly one instructor matches.
        assertTrue(TestServer.await(() -> {
            search.binding.searchInput.setText(name);
            return search.adapter.getItemCount() == 1;
        }));
        // The result's click starts a teacher screen from the search activity, which callers read
        // with next(search); which screen depends on teacher_screen.
        PurchaseGateTest.row(search.binding.resultList, 0).itemView.performClick();
        return search;
    }

    private static String callBack(Dialog dialog, String phone) throws Exception {
        // The phone is typed into the call-back dialog and submitted. submit's result is what the
        // tests compare with the expected message.
        return submit(dialog.findViewById(R.id.phone_input), phone, () -> dialog.findViewById(R.id.submit_button).performClick());
    }

    @Test
    public void anInstructorFoundBySearchShowsTheirCoursesToBuyAndTakesCallBacks() throws Exception {
        InstructorSearchActivity search = findInstructor("iyer");
        TeacherDetailsActivity teacher = open(next(search));
        ListView list = teacher.findViewById(R.id.list);
        // The course list is awaited until its single entry is in; each entry joins the course
        // name and its price.
        assertTrue(TestServer.await(() -> list.getCount() == 1));
        assertEquals("Stock Market Basics - 1499", list.getItemAtPosition(0));
        // Clicking the course opens a dialog whose share_button places an order, answered by a
        // payment-pending toast.
        Shadows.shadowOf(list).performItemClick(0);
        teacher.dialog.findViewById(R.id.share_button).performClick();
        assertTrue(TestServer.await(() -> "Payment pending".equals(ShadowToast.getTextOfLatestToast())));
        // lastOrder is the latest order the server received; its first item must carry the
        // course's id.
        assertEquals("4", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("item_id").getAsString());

        teacher.findViewById(R.id.action_button).performClick();
        // An empty phone is refused with a prompt, and a ten digit one is accepted.
        assertEquals("Please Enter your phone number to continue", callBack(teacher.callbackDialog, ""));
        assertEquals("Your Request is successfully Submitted", callBack(teacher.callbackDialog, "9876543210"));
        // The search's Clear empties it and hides the results; Back closes it (InstructorSearchClickListener 1, 0).
        search.binding.getRoot().getChildAt(2).performClick();
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(View.GONE, search.binding.resultList.getVisibility());
        search.binding.getRoot().getChildAt(0).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void theOfferPageOfATeacherAndTheOfflineCentreAnswerCoupons() throws Exception {
        // The offer setting makes the instructor result open UpTeacherDetailsActivity instead of
        // TeacherDetailsActivity.
        setting("teacher_screen", "offer");
        InstructorSearchActivity search = findInstructor("sharma");
        UpTeacherDetailsActivity teacher = open(next(search));
        // detailsLayout is cast to TextView, so on this screen it is the view holding the
        // teacher's details text.
        assertEquals("15 years of teaching bank exams.", ((TextView) teacher.detailsLayout).getText().toString());
        // A tap on the teacher's name shows them (ViewClickHandler 11).
        teacher.findViewById(R.id.screen_title).performClick();
        assertEquals(View.VISIBLE, teacher.detailsLayout.getVisibility());
        View apply = teacher.findViewById(R.id.apply_coupon);
        // An empty code and an unknown code each get their own message.
        assertEquals("Please enter a coupon code", submit(teacher.couponInput, "", apply::performClick));
        assertEquals("Invalid coupon code", submit(teacher.couponInput, "NOPE", apply::performClick));
        teacher.findViewById(R.id.action_button).performClick();
        // Five digits fail the ten digit check.
        assertEquals("Please Enter 10 digit number", callBack(teacher.callbackDialog, "98765"));

        // Tile 10 opens the offline centre, whose coupon form is checked with an accepted code.
        OfflineCenterCoursesActivity centre = open(tapTile(10));
        assertEquals("Offline Centre", ((TextView) centre.findViewById(R.id.screen_title)).getText().toString());
        // The accepted coupon's message begins with the code itself.
        assertTrue(submit(centre.couponInput, "FLAT100", centre.findViewById(R.id.apply_coupon)::performClick).startsWith("FLAT100 applied"));
    }

    @Test
    public void theStoreTilesListTheProductsAndTheSearchFindsThem() throws Exception {
        // Tile 8 opens the store, which lists the two served products.
        HomeStoreActivity store = open(tapTile(8));
        RecyclerView products = store.findViewById(R.id.list_recycler);
        assertTrue(TestServer.await(() -> products.getAdapter().getItemCount() == 2));
        store.findViewById(R.id.list_search).performClick();
        // The search holds the full product list; typing a word and opening the folders tab leaves
        // one match.
        StoreSearchActivity search = open(next(store));
        assertTrue(TestServer.await(() -> search.products.size() == 2));
        ((EditText) search.findViewById(R.id.search_input)).setText("guide");
        search.findViewById(R.id.folders_tab).performClick();
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.folders_list)).getAdapter().getItemCount());

        // Tile 9 opens the teachers screen, which loads the same two products.
        TeachersActivity teachers = open(tapTile(9));
        assertTrue(TestServer.await(() -> teachers.products.size() == 2));
    }

    @Test
    public void quickLinksListTheServersLinksAndATapOpensOne() throws Exception {
        // Tile 5 opens the quick links screen.
        com.tornevo.core.activity.QuickLinksActivity links = open(tapTile(5));
        RecyclerView list = links.findViewById(R.id.recycler);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 2));
        // The second link opens as a plain ACTION_VIEW intent with its address as data.
        PurchaseGateTest.row(list, 1).itemView.performClick();
        Intent link = next(links);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/syllabus", link.getDataString());
    }

    @Test
    public void aCounsellingSessionOpensItsPageOrGoesThroughTheCartToPaytm() throws Exception {
        // Tile 4 opens counselling, which lists one served session.
        CounsellingActivity counselling = open(tapTile(4));
        RecyclerView sessions = counselling.findViewById(R.id.list_recycler);
        assertTrue(TestServer.await(() -> sessions.getAdapter().getItemCount() == 1));
        RecyclerView.ViewHolder row = PurchaseGateTest.row(sessions, 0);
        // A tap on the row body starts the session's page with its link in the url extra.
        row.itemView.performClick();
        Intent page = next(counselling);
        assertEquals("https://example.com/counselling/banking", page.getStringExtra("url"));
        CounsellingWebViewActivity web = open(page);
        // Back on the page asks for confirmation in an AlertDialog; its positive button finishes
        // the screen once the looper runs.
        web.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(web.isFinishing());

        // The row's action button opens a dialog; tapping its Add to cart text starts the cart.
        row.itemView.findViewById(R.id.row_action).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to cart");
        NewCartActivity cart = open(next(counselling));
        assertEquals("Career counselling: banking exams - 299", ((ListView) cart.findViewById(R.id.list)).getItemAtPosition(0));
        cart.findViewById(R.id.action_button).performClick();
        // Toasts shown so far are cleared, so the latest toast can only come from the coupon
        // button.
        ShadowToast.reset();
        cart.cartSummaryBinding.applyCouponButton.performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        cart.cartSummaryBinding.checkoutButton.performClick();
        // Checkout places an order, answered by a payment-pending toast.
        assertTrue(TestServer.await(() -> "Payment pending".equals(ShadowToast.getTextOfLatestToast())));
        // The order's amount equals the session's price of 299 shown in the cart row.
        assertEquals(299.0, lastOrder().get("amount").getAsDouble(), 0);
        Intent pay = next(cart);
        // The payment intent carries a serialized model whose order id must match the order the
        // server stored.
        assertEquals(lastOrder().get("order_id").getAsString(), ((com.tornevo.core.model.Paytm) pay.getSerializableExtra("paytm")).getOrderId());
        PaytmActivity paytm = open(pay);
        // The payment screen finishes by itself and reports that payment is not available.
        assertTrue(TestServer.await(paytm::isFinishing));
        assertEquals("Payment is not available", ShadowToast.getTextOfLatestToast());

        // Tile 11 opens the cart again, still holding the session.
        NewCartActivity again = open(tapTile(11));
        ListView items = again.findViewById(R.id.list);
        // A long press on the first item removes it. With the list empty, the action button is
        // disabled.
        items.getOnItemLongClickListener().onItemLongClick(items, null, 0, 0);
        assertEquals(0, items.getCount());
        assertFalse(again.findViewById(R.id.action_button).isEnabled());
    }
}
