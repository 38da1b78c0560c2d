/*
 * Drives the test-series features end to end under Robolectric against a local AppServer, with the
 * user signed in before each test. Helpers chain the navigation from a home tile to a series list,
 * a series, its tests, a test's sections and a running test. Each helper waits for the server's
 * rows before tapping further. next takes the latest recorded activity start, checks its class and
 * builds that screen, so it must follow the tap that starts it. restart serves a changed copy of
 * the data and returns that object. Tests edit it afterwards and expect the next request, such as
 * a pull to refresh, to see the change.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.OptionAdapter;
import app.course.ui.DashboardFragment;
import app.course.ui.ScreenFragment;
import app.course.ui.SolutionFragment;
import app.course.ui.SolutionLanguageFragment;
import app.course.ui.TestSeriesBuyFragment;
import app.course.ui.TestTitleFragment;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** From the home tile "Test Series": a series' tests (TestTitleFragment), taking one, its result and solutions, and its OMR paper. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest {
    /**
     * Reassigned by restart, so tearDown stops whichever server is current.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("asha@example.com", "asha123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idling first lets starts posted by a click be recorded. Taking the intent removes it, so a
     * second call sees the following start, not the same one.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The rows of a result screen, once it shows some. */
    static List<Object> shownRows(TestResultActivity result) throws Exception {
        ListView rows = result.findViewById(R.id.list);
        assertTrue(TestServer.await(() -> rows.getAdapter().getCount() > 0));
        List<Object> shownRows = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            shownRows.add(rows.getAdapter().getItem(i));
        }
        return shownRows;
    }

    /**
     * Idling commits pending fragment transactions, so the lookup sees the fragment a tap just put
     * in the container.
     */
    private static Fragment shown(FragmentActivity activity, int container) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Home → the tile in the given row → its series list, of the given length. */
    private static TestSeriesActivity openSeriesList(int tileRow, int count) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) shown(main, com.razorpay.R.id.content);
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter));
        PurchaseGateTest.row(home.recyclerView, tileRow).itemView.performClick();
        TestSeriesActivity series = next(main, TestSeriesActivity.class);
        ScreenFragment list = (ScreenFragment) shown(series, R.id.layout);
        assertTrue(TestServer.await(() -> list.recyclerView.getAdapter().getItemCount() == count));
        return series;
    }

    /** Home → "Test Series" tile → the series list → the series in the given row. */
    private static Fragment openSeries(int row) throws Exception {
        // In the served data the "Test Series" tile is home row 1, and its list holds three
        // series: row 0 free, row 1 paid and row 2 offline, as the tests below use them.
        TestSeriesActivity series = openSeriesList(1, 3);
        PurchaseGateTest.row(((ScreenFragment) shown(series, R.id.layout)).recyclerView, row).itemView.performClick();
        return shown(series, R.id.layout);
    }

    /** A server over data.json as changed, with the user signed in again; gives the data that it serves. */
    private JsonObject restart(java.util.function.Consumer<JsonObject> change) throws Exception {
        JsonObject data = AppServer.loadData(null);
        change.accept(data);
        server = TestServer.restart(server, data);
        TestServer.signIn("asha@example.com", "asha123");
        return data;
    }

    /**
     * The free series lists two tests: row 0 is test 101 with sections, and row 1 is the OMR
     * paper.
     */
    private static TestTitleFragment openTests() throws Exception {
        TestTitleFragment tests = (TestTitleFragment) openSeries(0);
        assertTrue(TestServer.await(() -> tests.recyclerView.getAdapter().getItemCount() == 2));
        return tests;
    }

    /** The sections of the series' first test, opened from its row. */
    private static TestSectionActivity firstTestsSections() throws Exception {
        TestTitleFragment tests = openTests();
        PurchaseGateTest.row(tests.recyclerView, 0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSectionActivity sections = next(tests.requireActivity(), TestSectionActivity.class);
        assertEquals("101", sections.testId);
        // canStart turns true only once the sections have loaded, so the start button is not
        // tapped too early.
        assertTrue(TestServer.await(() -> sections.canStart));
        return sections;
    }

    /** The series' first test, started from its row through its sections. */
    private static TestActivity startTest() throws Exception {
        TestSectionActivity sections = firstTestsSections();
        sections.findViewById(R.id.action_button).performClick();
        TestActivity test = next(sections, TestActivity.class);
        assertTrue(TestServer.await(() -> test.currentQuestion != null));
        return test;
    }

    @Test
    public void aTestThatFailedToLoadIsRetriedAndItsInstructionsClose() throws Exception {
        TestSectionActivity sections = firstTestsSections();
        // Stopping the server before the start makes the test's questions fail to load, so the
        // error dialog appears.
        server.stop();
        sections.findViewById(R.id.action_button).performClick();
        TestActivity test = next(sections, TestActivity.class);
        // The instructions close on a tap; the error's Retry asks again (TestClickListener 0, 1).
        test.popupDialog.findViewById(R.id.screen_title).performClick();
        assertNull(test.popupDialog);
        assertTrue(TestServer.await(() -> test.errorDialog.isShowing()));
        // An unchanged restart only brings a server back so Retry can succeed. Its data is kept
        // for the section edit below.
        JsonObject data = restart(d -> { });
        // android.R.id.button1 is the dialog's positive button, the Retry.
        test.errorDialog.findViewById(android.R.id.button1).performClick();
        assertTrue(TestServer.await(() -> test.currentQuestion != null));
        // Pulled down, the sections show one added on the server since (MultiCallback 13).
        JsonArray sectionsServed = data.getAsJsonObject("tests").getAsJsonArray("sections");
        // A copy of the second section under a new title makes three sections; the pull must show
        // all three.
        JsonObject added = sectionsServed.get(1).getAsJsonObject().deepCopy();
        added.addProperty("section_title", "English");
        sectionsServed.add(added);
        TestServer.pull(sections.findViewById(R.id.refresh));
        assertTrue(TestServer.await(() -> ((android.widget.ListView) sections.findViewById(R.id.list)).getAdapter().getCount() == 3));
    }

    @Test
    public void testOfAFreeSeriesIsTakenScoredAndItsSolutionsMarked() throws Exception {
        TestActivity test = startTest();

        RadioGroup options = test.findViewById(R.id.options);
        // Answers Quant's first question with option 2, the right one, and its second with option
        // 1, a wrong one.
        options.findViewWithTag("2").performClick();
        test.findViewById(R.id.next_button).performClick();
        options.findViewWithTag("1").performClick();
        test.findViewById(R.id.next_button).performClick();
        // Next from the last Quant question shows Reasoning's first, under its own tab.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) test.findViewById(R.id.section_tabs)).getSelectedTabPosition());
        options.findViewWithTag("1").performClick();
        // The answer just picked is cleared, so this question counts as unattempted.
        test.findViewById(R.id.clear_button).performClick();
        test.findViewById(R.id.submit_button).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.await(test::isFinishing));

        TestResultActivity result = next(test, TestResultActivity.class);
        ListView rows = result.findViewById(R.id.list);
        List<Object> shownRows = shownRows(result);
        // One right, one wrong and one left gives 0.75. With 3.0 for three right below, that is
        // one mark each, minus 0.25 for the wrong answer.
        assertTrue(shownRows.toString(), shownRows.containsAll(List.of("correct: 1", "wrong: 1", "unattempted: 1", "score: 0.75")));

        // The test's solution video, from its titled link.
        ScreenFragment solutionsPart = (ScreenFragment) shown(result, R.id.layout);
        android.view.ViewGroup solutionsView = (android.view.ViewGroup) solutionsPart.getView();
        // The solutions view's children are used by position: the last is the titled link, 1 the
        // video button, 2 Reattempt and 3 the solutions.
        solutionsView.getChildAt(solutionsView.getChildCount() - 1).performClick();
        Intent video = Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(com.tornevo.core.activity.CustomExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(((com.tornevo.core.model.CustomExoPlayerBundle) video.getSerializableExtra("model")).getUrl().endsWith("/files/101-solutions.mp4"));
        com.tornevo.core.activity.CustomExoPlayerActivity player = Robolectric.buildActivity(com.tornevo.core.activity.CustomExoPlayerActivity.class, video).setup().get();
        com.google.android.exoplayer2.Player playing = ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // The player screen must load the same file into its player, not only receive it in the
        // intent.
        assertTrue(playing.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/101-solutions.mp4"));
        // So does its Solution video button; Reattempt clears the result and fetches it again (TestActionClickListener 0, 1).
        solutionsView.getChildAt(1).performClick();
        video = Shadows.shadowOf(result).getNextStartedActivity();
        assertTrue(((com.tornevo.core.model.CustomExoPlayerBundle) video.getSerializableExtra("model")).getUrl().endsWith("/files/101-solutions.mp4"));
        solutionsView.getChildAt(2).performClick();
        // Reattempt is expected to empty the rows at once, with no wait, and to refill them only
        // from a new request.
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(TestServer.await(() -> rows.getAdapter().getCount() > 0));

        // The solutions: the right option of each question and the user's own.
        ((android.view.ViewGroup) solutionsPart.getView()).getChildAt(3).performClick();
        SolutionLanguageFragment languages = (SolutionLanguageFragment) shown(result, R.id.layout);
        assertTrue(TestServer.await(() -> languages.firstFragment != null && languages.firstFragment.getView() != null));
        SolutionFragment quant = (SolutionFragment) languages.firstFragment;
        // The ConcatAdapter holds each question's parts in turn; parts 1 and 3 are the option
        // lists of Quant's two questions.
        List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> parts = ((ConcatAdapter) quant.recyclerView.getAdapter()).getAdapters();
        OptionAdapter first = (OptionAdapter) parts.get(1);
        OptionAdapter second = (OptionAdapter) parts.get(3);
        assertEquals(List.of(2), first.correctOptions);
        // options is zero-based while correctOptions counts from 1, so index 1 is option 2, the
        // one picked.
        assertTrue(first.options.get(1).isSelected());
        assertEquals(List.of(2), second.correctOptions);
        // On the second question option 1 was picked while option 2 is right, so index 0 is
        // selected and index 1 is not.
        assertTrue(second.options.get(0).isSelected());
        assertFalse(second.options.get(1).isSelected());

        // Taken again with every answer right, the result shown is the attempt just scored.
        TestActivity again = startTest();
        // The answers are 2, 2 and 1. The last one uses Submit instead of Next, chosen by its
        // value; this works only because "1" is the final answer.
        for (String answer : new String[] {"2", "2", "1"}) {
            ((RadioGroup) again.findViewById(R.id.options)).findViewWithTag(answer).performClick();
            again.findViewById("1".equals(answer) ? R.id.submit_button : R.id.next_button).performClick();
        }
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.await(again::isFinishing));
        List<Object> retaken = shownRows(next(again, TestResultActivity.class));
        // All three right gives 3 correct and a score of 3.0, so the result is the new attempt,
        // not the earlier 0.75.
        assertTrue(retaken.toString(), retaken.containsAll(List.of("correct: 3", "score: 3.0")));
    }

    /** A bought course's "Test series" tab lists the course's series; Share shares its link, a tap opens its tests. */
    @Test
    public void courseTestSeriesTabOpensTheSeriesTests() throws Exception {
        // The extras are passed as strings, including isPurchased "1", so the course opens as
        // bought.
        com.tornevo.core.activity.MyCourseActivity course = Robolectric.buildActivity(com.tornevo.core.activity.MyCourseActivity.class,
                new Intent().putExtra("courseid", "1").putExtra("testid", "1").putExtra("isPurchased", "1")).setup().get();
        course.tabs.getTabAt(1).select();
        ScreenFragment series = (ScreenFragment) shown(course, R.id.list_frame);
        assertTrue(TestServer.await(() -> series.recyclerView.getAdapter() != null && series.recyclerView.getAdapter().getItemCount() == 1));
        RecyclerView.ViewHolder row = PurchaseGateTest.row(series.recyclerView, 0);
        ((app.adapter.RowViewHolder) row).action.performClick();
        Intent share = Shadows.shadowOf(course).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bank PO Mock Series\n"));
        row.itemView.performClick();
        TestTitleFragment tests = (TestTitleFragment) shown(course, R.id.list_frame);
        assertTrue(TestServer.await(() -> tests.recyclerView.getAdapter().getItemCount() == 2));
    }

    @Test
    public void resultOfATestNotYetTakenIsRefused() throws Exception {
        TestTitleFragment tests = openTests();
        PurchaseGateTest.row(tests.recyclerView, 0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button asks for the result. It must close the dialog and, as no attempt
        // exists, end in the server's refusal toast.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(TestServer.await(() -> "No attempt of this test".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void paidSeriesOpensItsPurchaseAtItsOfferPrice() throws Exception {
        TestSeriesBuyFragment buy = (TestSeriesBuyFragment) openSeries(1);
        buy.binding.buyButton.performClick();
        // The rupee sign followed by 49 is the amount the payment view is expected to show for the
        // paid series.
        assertEquals("\u20b949", buy.paymentsBinding.amountView.getText().toString());
        // Its share button shares the series' name (course/ui SearchClickListener 9).
        buy.getView().findViewById(R.id.test_series_share).performClick();
        Intent share = Shadows.shadowOf(buy.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"CTET Live Test\""));
    }

    /** A series taken at a centre (offline_test "1"): its buy opens the offline form with the series kept, whose buy orders it (course/ui SearchClickListener 11, 15). */
    @Test
    public void offlineSeriesGoesOnFromItsFormToItsOrder() throws Exception {
        // An unchanged restart, kept only to read back the orders that the purchase adds to the
        // served data.
        JsonObject data = restart(d -> { });
        TestSeriesBuyFragment buy = (TestSeriesBuyFragment) openSeries(2);
        buy.binding.buyButton.performClick();
        // The offline form hosts a second TestSeriesBuyFragment that shows the same series with
        // its price of 99.
        TestSeriesBuyFragment form = (TestSeriesBuyFragment) shown(next(buy.requireActivity(), OfflineTestFormActivity.class), R.id.layout);
        assertEquals("Bank PO Mock at the Centre", ((TextView) form.getView().findViewById(R.id.test_series_buy_title)).getText().toString());
        assertEquals("Buy for 99", ((TextView) form.binding.buyButton).getText().toString());
        form.binding.buyButton.performClick();
        // The second-to-last child of the payments view is tapped to pay; the order appears only
        // once the server records it.
        form.paymentsBinding.root.getChildAt(form.paymentsBinding.root.getChildCount() - 2).performClick();
        assertTrue(TestServer.await(() -> data.getAsJsonArray("orders").size() == 1));
        // The order's amount is compared as a double with zero tolerance, so it must equal 99
        // exactly.
        assertEquals(99, data.getAsJsonArray("orders").get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
    }

    @Test
    public void seriesToBuyOpensOnItsOwnScreenWhenTheServerSaysSo() throws Exception {
        // With test_series_screen set to "subject", tapping a series to buy opens
        // TestSeriesSubjectActivity instead of a fragment in the same screen.
        restart(data -> data.getAsJsonObject("config").addProperty("test_series_screen", "subject"));
        TestSeriesActivity list = openSeriesList(1, 3);
        PurchaseGateTest.row(((ScreenFragment) shown(list, R.id.layout)).recyclerView, 1).itemView.performClick();
        TestSeriesSubjectActivity series = next(list, TestSeriesSubjectActivity.class);
        // On that screen, a tap on share_button is expected to bring up the payment view with the
        // same price of 49.
        series.findViewById(R.id.share_button).performClick();
        assertEquals("\u20b949", series.paymentsBinding.amountView.getText().toString());
    }

    @Test
    public void serverSettingChoosesTheKvsTestScreen() throws Exception {
        // With test_ui_type set to "kvs", Submit shows a sheet with one row for each of the test's
        // three questions.
        restart(data -> data.getAsJsonObject("config").addProperty("test_ui_type", "kvs"));
        TestActivity test = startTest();
        test.findViewById(R.id.submit_button).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertEquals(3, sheet.getAdapter().getItemCount());
    }

    @Test
    public void ctetTileShowsTheLiveSeries() throws Exception {
        // The tile at home row 3 is turned into a CTET tile, and its list is expected to hold a
        // single series.
        restart(data -> data.getAsJsonObject("config").getAsJsonArray("home_tiles").get(3).getAsJsonObject().addProperty("tile_type", "ctet"));
        ScreenFragment champions = (ScreenFragment) shown(openSeriesList(3, 1), R.id.layout);
        assertTrue(champions instanceof app.course.ui.CtetChampionFragment);
        assertEquals("CTET Live Test", ((app.adapter.RowViewHolder) PurchaseGateTest.row(champions.recyclerView, 0)).title.getText().toString());
    }

    @Test
    public void testPassPopUpOpensThePassToBuy() throws Exception {
        // The first popup gets type_flag "25", which must make a tap on it open the test pass.
        JsonObject data = restart(d -> d.getAsJsonArray("popups").get(0).getAsJsonObject().addProperty("type_flag", "25"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.await(() -> main.popUpDialog != null));
        ((android.view.ViewGroup) main.popUpDialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        TestPassActivity pass = next(main, TestPassActivity.class);
        TextView title = pass.findViewById(R.id.screen_title);
        assertTrue(TestServer.await(() -> "All Tests Pass".equals(title.getText().toString())));
        // The pass opened is expected to have id 5 in the served data.
        assertEquals(5, pass.testPassId);
        // Pulled down, it shows the pass as the server holds it now (MultiCallback 12).
        data.getAsJsonObject("test_pass").addProperty("course_name", "All Tests Pass 2027");
        TestServer.pull(pass.findViewById(R.id.refresh));
        assertTrue(TestServer.await(() -> "All Tests Pass 2027".equals(title.getText().toString())));
        pass.findViewById(R.id.action_button).performClick();
        // The pass's action opens the payment view at a price of 299.
        assertEquals("\u20b9299", pass.paymentsBinding.amountView.getText().toString());
    }

    @Test
    public void omrPaperOpensThroughItsInstructionsAndIsScored() throws Exception {
        TestTitleFragment tests = openTests();
        PurchaseGateTest.row(tests.recyclerView, 1).itemView.performClick();
        TestOmrInstructionsActivity instructions = next(tests.requireActivity(), TestOmrInstructionsActivity.class);
        android.view.View start = instructions.findViewById(R.id.start_button);
        // Start stays disabled until the agreement box is ticked.
        assertFalse(start.isEnabled());
        ((android.widget.CompoundButton) instructions.findViewById(R.id.agree_checkbox)).setChecked(true);
        start.performClick();
        TestOmrMainActivity sheet = next(instructions, TestOmrMainActivity.class);
        // Starting the paper finishes the instructions, so Back does not return to them.
        assertTrue(instructions.isFinishing());
        // The paper comes from the server and goes to the PDF view, which hides the progress when done.
        assertTrue(TestServer.await(() -> ((android.view.View) sheet.binding.progressBar).getVisibility() == android.view.View.GONE));
        ((android.widget.RadioButton) sheet.binding.options.findViewWithTag("1")).performClick();
        sheet.binding.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> sheet.testOmrViewModel.result.getValue() != null));
        assertEquals(1, sheet.testOmrViewModel.result.getValue().get("correct").getAsInt());
        // One option is answered, and it is right, so 1 correct and 4 unattempted means the paper
        // has five questions.
        assertEquals(4, sheet.testOmrViewModel.result.getValue().get("unattempted").getAsInt());
    }
}
