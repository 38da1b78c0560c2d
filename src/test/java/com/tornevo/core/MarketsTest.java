/*
 * Robolectric tests that open the Markets tab of the main screen against a local AppServer. Each
 * test starts a fresh server and stops it afterwards. The tests check the lists the fragment fills
 * from the server, the rows bound into its RecyclerViews, and the intents or activities that taps
 * on rows, titles and shortcuts start. The helpers build the main activity, select the Markets
 * item and fetch the fragment from the content container. Some tests restart the server with
 * edited JSON from AppServer.loadData, either before the tab opens or before a reload, which
 * changes what the app receives.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import a4.UserSessionManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.adapter.PriceListAdapter;
import app.adapter.RowViewHolder;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewsWebViewActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.TopGainerOrLooserActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.CurrencyModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The Markets tab (MarketFragmentFinance) fed by the server stand-in's market figures. */
@RunWith(RobolectricTestRunner.class)
public class MarketsTest {
    /**
     * Set in setUp but replaced whenever a test restarts the server, so tearDown stops whichever
     * server is current.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Stored before any activity is built so the flag is already there when the screens read
        // it; commit writes synchronously, unlike apply.
        UserSessionManager.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(UserSessionManager.KEY_LOGGED_IN, true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reduces models to their names so that lists are compared by content and order; any
     * CurrencyModel subtype list is accepted.
     */
    private static List<String> names(List<? extends CurrencyModel> items) {
        List<String> names = new ArrayList<>();
        for (CurrencyModel item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** The main screen with the Markets tab opened from the bottom bar. */
    private static ActivityController<MainActivity> marketsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().bottomNav.setSelectedItemId(R.id.navigation_markets);
        // Runs whatever the selection posted to the main looper, such as a pending fragment
        // transaction, before the caller looks up the fragment.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The Markets tab that the main screen shows. */
    private static MarketFragmentFinance shown(MainActivity main) {
        // The cast throws ClassCastException if the container holds a different fragment, for
        // instance if the tab was not switched.
        return (MarketFragmentFinance) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
    }

    /** The Markets tab, opened from the bottom bar. */
    private static MarketFragmentFinance markets() {
        return shown(marketsTab().get());
    }

    /** The markets' shortcut at position (gainers, losers, news), bound as its list would bind it. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder shortcut(MarketFragmentFinance markets, int position) {
        // Builds a holder of view type 0 and binds it directly instead of laying out the list, so
        // the listener set during binding is attached to this holder's item view; position 1 is
        // the losers' shortcut and 2 the news shortcut.
        RecyclerView.Adapter<RecyclerView.ViewHolder> shortcuts = (RecyclerView.Adapter<RecyclerView.ViewHolder>) markets.binding.commonIndexRecycler.getAdapter();
        RecyclerView.ViewHolder shortcut = shortcuts.createViewHolder(markets.binding.commonIndexRecycler, 0);
        shortcuts.bindViewHolder(shortcut, position);
        return shortcut;
    }

    @Test
    public void marketsTabShowsIndicesGainersAndLosers() throws Exception {
        MarketFragmentFinance markets = markets();
        MainActivity main = (MainActivity) markets.requireActivity();
        // Polls until the server's tickers have arrived; a false result means the wait timed out
        // and the test fails.
        assertTrue(TestServer.await(() -> !markets.tickerDataList.isEmpty()));
        assertEquals(List.of("SENSEX", "NIFTY 50"), names(markets.tickerDataList));
        assertEquals(List.of("HDFC Bank", "Tata Consultancy", "ITC"), names(markets.topGainerList));
        assertEquals(List.of("State Bank", "Infosys", "Reliance"), names(markets.topLooserList));

        RecyclerView gainers = markets.binding.topGainersRecycler;
        // row measures and lays out the list so that holders exist for its positions.
        PriceListAdapter.PriceViewHolder first = (PriceListAdapter.PriceViewHolder) PurchaseGateTest.row(gainers, 0);
        assertEquals("1650.0", first.price.getText().toString());
        // The expected figures fit a change measured from the previous price: 37.6 / (1650.0 −
        // 37.6) ≈ 2.33%; the losers' row below fits the same rule, 11.2 / 641.2 ≈ 1.75%.
        assertEquals("+37.6(2.33)", first.change.getText().toString());
        first.itemView.performClick();
        // Only the intent is checked here; the detail activity itself is not run.
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShareDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the ticker symbol, not the display name checked in the list.
        assertEquals("HDFCBANK", detail.getStringExtra("TICKER_ID"));
        // A loser's row opens its own (openTopLooserDetail): its name, price and change.
        PurchaseGateTest.row(markets.binding.topLoosersRecycler, 0).itemView.performClick();
        // Unlike the gainer's intent, this detail screen is brought up and loads its share itself,
        // so its title and single row are checked.
        ShareDetailPageActivity loser = AccountTest.next(main, ShareDetailPageActivity.class);
        assertEquals("SBIN", ((TextView) loser.findViewById(R.id.screen_title)).getText().toString());
        RecyclerView share = loser.findViewById(R.id.recycler);
        // The detail screen fetches on its own, so the test waits until exactly one row is
        // present.
        assertTrue(TestServer.await(() -> share.getAdapter().getItemCount() == 1));
        PriceListAdapter.PriceViewHolder shown = (PriceListAdapter.PriceViewHolder) PurchaseGateTest.row(share, 0);
        assertEquals("State Bank 630.0 -11.2(-1.75)", shown.title.getText() + " " + shown.price.getText() + " " + shown.change.getText());

        // The losers' shortcut scrolls the page down to their card.
        shortcut(markets, 1).itemView.performClick();
        // Advancing the clock by a second lets the posted scroll finish before its offset is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The message carries the card's top, so a failure shows how far down the card sits.
        assertTrue("top " + markets.binding.topLoosersCvr.getTop(), markets.binding.nestedScroll.getScrollY() > 0);

        // Its search opens the stock tracker, the market's stocks, whose title reloads them (ShareClickListener 18, SearchClickListener 26).
        markets.binding.searchClick.performClick();
        StockTrackerActivity tracker = AccountTest.next(main, StockTrackerActivity.class);
        RecyclerView stocks = tracker.findViewById(R.id.recycler);
        // The unedited data produces six stock rows.
        assertTrue(TestServer.await(() -> stocks.getAdapter().getItemCount() == 6));
        // Takes the default data, changes only the first stock's price and restarts the server
        // with it; the open tracker shows the new price only after a reload.
        JsonObject data = AppServer.loadData(null);
        data.getAsJsonObject("market").getAsJsonArray("stocks").get(0).getAsJsonObject().addProperty("price", "4000.0");
        server = TestServer.restart(server, data);
        tracker.findViewById(R.id.screen_title).performClick();
        // Row 0 is looked up again on every poll because the reload rebinds the list.
        assertTrue(TestServer.await(() -> "4000.0".equals(((PriceListAdapter.PriceViewHolder) PurchaseGateTest.row(stocks, 0)).price.getText().toString())));
        // The first row is still the same company, which shows the reload changed its price and
        // not the order.
        assertEquals("Tata Consultancy", ((PriceListAdapter.PriceViewHolder) PurchaseGateTest.row(stocks, 0)).title.getText().toString());
    }

    /** Turned, the tab shows the figures it had at once, from its view model, with no new answer from the server. */
    @Test
    public void aRecreatedMarketsTabShowsItsFiguresAtOnce() throws Exception {
        ActivityController<MainActivity> main = marketsTab();
        MarketFragmentFinance markets = shown(main.get());
        assertTrue(TestServer.await(() -> !markets.topGainerList.isEmpty() && !markets.trendingNewsList.isEmpty()));
        // With the server stopped before recreation, any figures the new tab shows cannot come
        // from a fresh request.
        server.stop();
        main.recreate();
        MarketFragmentFinance turned = shown(main.get());
        // Recreation must produce a new fragment instance; otherwise the comparisons below would
        // prove nothing.
        assertTrue(turned != markets);
        assertEquals(names(markets.topGainerList), names(turned.topGainerList));
        assertEquals(names(markets.topLooserList), names(turned.topLooserList));
        assertEquals(markets.trendingNewsList.size(), turned.trendingNewsList.size());
    }

    /** A news row opens its article, and its button shares it (TrendingNewsAdapter: openTrendingNews, shareTrendingNews). */
    @Test
    public void aNewsRowOpensItsArticleAndSharesIt() throws Exception {
        MarketFragmentFinance markets = markets();
        MainActivity main = (MainActivity) markets.requireActivity();
        // The default data holds two news items.
        assertTrue(TestServer.await(() -> markets.trendingNewsList.size() == 2));
        RowViewHolder first = (RowViewHolder) PurchaseGateTest.row(markets.binding.trendingNewsRecycler, 0);
        first.itemView.performClick();
        Intent article = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://example.com/news/1", article.getStringExtra("url"));
        // The captured intent is run as a real activity to confirm that the web view loads the URL
        // it carries.
        NewsWebViewActivity page = Robolectric.buildActivity(NewsWebViewActivity.class, article).setup().get();
        // The WebView is expected to be the first child of the activity's content view.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/news/1", Shadows.shadowOf(web).getLastLoadedUrl());
        first.action.performClick();
        // The share button starts a chooser, and the actual share intent is wrapped in the
        // chooser's EXTRA_INTENT.
        Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Checked with contains, because the shared text may carry more than the headline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Markets close higher on IT gains"));

        // "View all" lists the news as the page does (SearchClickListener 7), each row opening its article.
        markets.binding.viewAllTrendingNews.performClick();
        TrendingNewsListActivity all = AccountTest.next(main, TrendingNewsListActivity.class);
        RecyclerView news = all.findViewById(R.id.recycler);
        assertTrue(TestServer.await(() -> news.getAdapter().getItemCount() == 2));
        RowViewHolder second = (RowViewHolder) PurchaseGateTest.row(news, 1);
        assertEquals("RBI keeps repo rate unchanged", second.title.getText().toString());
        second.itemView.performClick();
        assertEquals("https://example.com/news/2", Shadows.shadowOf(all).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aCardsTitleOpensItsWholeListOfGainersOrLosers() throws Exception {
        MarketFragmentFinance markets = markets();
        MainActivity main = (MainActivity) markets.requireActivity();
        // Row order per card: index 0 holds the gainers' ticker symbols and index 1 the losers'.
        String[][] expected = {{"HDFCBANK", "TCS", "ITC"}, {"SBIN", "INFY", "RELIANCE"}};
        int[] titles = {R.id.top_gainers_title, R.id.top_loosers_title};
        // Each pass taps one card's title and checks the list activity that opens; the second pass
        // opens a new activity from the same main screen.
        for (int card = 0; card < titles.length; card++) {
            markets.binding.getRoot().findViewById(titles[card]).performClick();
            TopGainerOrLooserActivity list = AccountTest.next(main, TopGainerOrLooserActivity.class);
            ListView tickers = list.findViewById(R.id.list);
            assertTrue(TestServer.await(() -> tickers.getAdapter().getCount() == 3));
            for (int row = 0; row < 3; row++) {
                // The list adapter's items are the ticker strings themselves.
                assertEquals(expected[card][row], tickers.getAdapter().getItem(row));
            }
        }
    }

    @Test
    public void featuredStocksAndTheSliderShowAndNewsLinksWaitForNews() throws Exception {
        // Empties the trending news before the tab opens, so the fragment loads with no news.
        JsonObject data = AppServer.loadData(null);
        data.getAsJsonObject("market").add("trending_news", new JsonArray());
        server = TestServer.restart(server, data);
        MarketFragmentFinance markets = markets();
        MainActivity main = (MainActivity) markets.requireActivity();
        // The featured stocks list stays null until it has loaded, so the test waits for null
        // rather than for an empty list.
        assertTrue(TestServer.await(() -> markets.indexesListFeatureStocks != null));
        assertEquals(List.of("Tata Consultancy", "Reliance"), names(markets.indexesListFeatureStocks));
        // The slider's first child is a ViewPager whose adapter is set only once its data arrives.
        assertTrue(TestServer.await(() -> ((ViewPager) markets.binding.slider.getChildAt(0)).getAdapter() != null));
        assertEquals(1, ((ViewPager) markets.binding.slider.getChildAt(0)).getAdapter().getCount());

        markets.binding.viewAllTrendingNews.performClick();
        // With no news loaded, "View all" starts nothing.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        shortcut(markets, 2).itemView.performClick();
        // The news shortcut reports the empty list with a toast instead of opening anything.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }
}
