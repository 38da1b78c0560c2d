/*
 * Builds the markets screen of a finance section. onCreateView checks every required child view by
 * id and wraps them in a FragmentMarketFinanceBinding; onViewCreated then sets up the shortcut
 * row, the slider and the empty list fields, and replays whatever the SensexDataViewModel already
 * caches. The MarketDataListener setters (ticker, featured stocks, news, commodities, gainers,
 * losers, currencies) store their data and rebind the section's RecyclerView, or hide that section
 * when the input is null or empty. The scroll shortcuts and "View all" read the list fields these
 * setters fill, and item clicks leave the screen through Intents for stock detail, news pages and
 * the full gainer/loser list.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewsWebViewActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.activity.TopGainerOrLooserActivity;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.rv.manushi.study.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.binding.CounsellingViewHolder;

import app.adapter.CommoditiesAdapter;
import app.adapter.CurrencyAdapter;
import app.adapter.DelayedScrollTask;
import app.adapter.FeaturedStocksAdapter;
import app.adapter.IndexesAdapter;
import app.adapter.ShareClickListener;
import app.adapter.SliderAdapter;
import app.adapter.SliderPagerAdapter;
import app.adapter.TickerAdapter;
import app.adapter.TopGainersAdapter;
import app.adapter.TopLoosersAdapter;
import app.adapter.TrendingNewsAdapter;

import app.binding.CardSliderBinding;
import app.binding.FragmentMarketFinanceBinding;
import app.binding.SignUpBinding;
import app.binding.TestimonialsBinding;

import app.course.ui.BaseFragment;
import app.course.ui.SearchClickListener;
import app.course.ui.ScrollAnimationListener;
import app.course.ui.ScrollRunnable;
import app.course.ui.ScrollUpdateListener;

import app.billing.AppConfig;

import app.utils.AppUtils;

import common.ListUtils;
import kotlin.jvm.internal.Ref;

import app.logging.Logger2;

import listener.MarketDataListener;
import listener.SectionScrollListener;
import listener.StockClickListener;

/**
 * Serves as the click target for its own adapters as well as the market data callbacks, so this
 * same instance is passed to IndexesAdapter, TrendingNewsAdapter, TopGainersAdapter and
 * TopLoosersAdapter.
 */
public final class MarketFragmentFinance extends BaseFragment implements SectionScrollListener, MarketDataListener, StockClickListener, TrendingNewsAdapter.OnItemClickListener, TopGainersAdapter.OnItemClickListener, TopLoosersAdapter.OnItemClickListener, IndexesAdapter.OnIndexClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only in onCreateView, and only once every lookup succeeds; all other methods
     * dereference it without a null check, so they may run only while a view exists.
     */
    public FragmentMarketFinanceBinding binding;
    /**
     * The three fixed shortcut entries built in onViewCreated, handed to IndexesAdapter through
     * ListUtils.copyList.
     */
    public ArrayList<IndexesModel> indexesList;
    /**
     * Stays null until setFeaturedStocks receives a non-empty list, then points to a new list on
     * each such call.
     */
    public ArrayList<FeaturedStocksModel> indexesListFeatureStocks;
    /**
     * Holds a single pass of the latest ticker response; the adapter receives it twice. It is
     * created in onViewCreated and cleared and refilled in place by setSensexNiftyData rather than
     * replaced.
     */
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    /**
     * Created in onViewCreated only if still null and reused across ticker updates, unlike the
     * other sections, which get a new adapter on every setter call.
     */
    public TickerAdapter tickerAdapter;
    /**
     * Set to empty lists in onViewCreated and swapped for new lists by setTopGainers and
     * setTopLoosers; their sizes decide whether a scroll shortcut animates or shows a toast.
     */
    public ArrayList<TopGainerX> topGainerList;
    public ArrayList<TopLooser> topLooserList;
    /**
     * Holds at most the first 10 news items, since setTrendingNews cuts the incoming list down
     * before storing it.
     */
    public ArrayList<TrendingNew> trendingNewsList;
    /**
     * Null until the first non-empty setCommodities or setCurrencies call; neither field is read
     * elsewhere in this class.
     */
    public ArrayList<CommoditiesModel> commoditiesDataList;
    public ArrayList<CurrencyModel> currenciesDataList;
    /**
     * Obtained in onViewCreated; its cached ticker, gainer, loser and news lists are replayed
     * through the normal setters.
     */
    public SensexDataViewModel sensexDataViewModel;
    public FragmentActivity activity;
    /**
     * These four values are read from AppConfig once, when the fragment instance is constructed,
     * so a later config change only applies to a new instance. When this one is true, the card
     * pager inside cardSliderLayout is used and the SliderView is hidden.
     */
    public final boolean isLegacySliderEnabled = AppConfig.isLegacySliderEnabled();
    /**
     * When true the whole slider block is hidden and no slider data is requested.
     */
    public final boolean isSliderSectionVisible = AppConfig.isSliderSectionVisible();
    /**
     * Decides whether the testimonials block is shown or removed from layout with GONE.
     */
    public final boolean isSocialsVisible = AppConfig.isSocialsVisible();
    /**
     * Passed to setScrollTimeInSec; a value of 4 would change slider pages every 4 seconds.
     */
    public final int sliderScrollSeconds = AppConfig.getSliderScrollSeconds();

    /**
     * Inflates the layout without attaching it to container, then looks up each required child in
     * turn, one nested null test per view. Only when every lookup succeeds does it build the
     * binding and return its root; otherwise control falls out of the nesting to the throw at the
     * end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Using ViewBinding
        View view = inflater.inflate(R.layout.fragment_market__finance, null, false);
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception at the end can name exactly that view.
        int id = R.id.card_slider_layout;
        // findChildViewById searches only the freshly inflated tree under view; this include is
        // then bound into its own CardSliderBinding.
        View cardSliderView = ViewBindings.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderView != null) {
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            id = R.id.commodities_cvr;
            // Each cast assumes the layout declares that widget type; a type mismatch throws
            // ClassCastException here instead of reaching the null path and its message.
            LinearLayout commoditiesCvr = (LinearLayout) ViewBindings.findChildViewById(view, R.id.commodities_cvr);
            if (commoditiesCvr != null) {
                id = R.id.commodities_recycler;
                RecyclerView commoditiesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.commodities_recycler);
                if (commoditiesRecycler != null) {
                    id = R.id.commodities_title;
                    TextView commoditiesTitle = (TextView) ViewBindings.findChildViewById(view, R.id.commodities_title);
                    if (commoditiesTitle != null) {
                        id = R.id.commonIndexRecycler;
                        RecyclerView commonIndexRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.commonIndexRecycler);
                        if (commonIndexRecycler != null) {
                            id = R.id.common_indexes;
                            LinearLayout commonIndexes = (LinearLayout) ViewBindings.findChildViewById(view, R.id.common_indexes);
                            if (commonIndexes != null) {
                                id = R.id.currencies_cvr;
                                LinearLayout currenciesCvr = (LinearLayout) ViewBindings.findChildViewById(view, R.id.currencies_cvr);
                                if (currenciesCvr != null) {
                                    id = R.id.currencies_recycler;
                                    RecyclerView currenciesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.currencies_recycler);
                                    if (currenciesRecycler != null) {
                                        id = R.id.currencies_title;
                                        TextView currenciesTitle = (TextView) ViewBindings.findChildViewById(view, R.id.currencies_title);
                                        if (currenciesTitle != null) {
                                            id = R.id.cvrFrame;
                                            FrameLayout cvrFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cvrFrame);
                                            if (cvrFrame != null) {
                                                id = R.id.featured_stocks;
                                                LinearLayout featuredStocks = (LinearLayout) ViewBindings.findChildViewById(view, R.id.featured_stocks);
                                                if (featuredStocks != null) {
                                                    id = R.id.featured_stocks_recycler;
                                                    RecyclerView featuredStocksRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.featured_stocks_recycler);
                                                    if (featuredStocksRecycler != null) {
                                                        id = R.id.featured_stocks_title;
                                                        TextView featuredStocksTitle = (TextView) ViewBindings.findChildViewById(view, R.id.featured_stocks_title);
                                                        if (featuredStocksTitle != null) {
                                                            id = R.id.nestedScroll;
                                                            // This scroll container is the target of the three
                                                            // scroll-to-section animations.
                                                            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScroll);
                                                            if (nestedScroll != null) {
                                                                id = R.id.relativeLayout2;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout2);
                                                                if (relativeLayout2 != null) {
                                                                    id = R.id.search;
                                                                    FrameLayout search = (FrameLayout) ViewBindings.findChildViewById(view, R.id.search);
                                                                    if (search != null) {
                                                                        id = R.id.searchClick;
                                                                        LinearLayout searchClick = (LinearLayout) ViewBindings.findChildViewById(view, R.id.searchClick);
                                                                        if (searchClick != null) {
                                                                            id = R.id.search_icon;
                                                                            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.search_icon);
                                                                            if (searchIcon != null) {
                                                                                id = R.id.search_text;
                                                                                TextView searchText = (TextView) ViewBindings.findChildViewById(view, R.id.search_text);
                                                                                if (searchText != null) {
                                                                                    id = R.id.slider;
                                                                                    SliderView slider = (SliderView) ViewBindings.findChildViewById(view, R.id.slider);
                                                                                    if (slider != null) {
                                                                                        id = R.id.slider_layout;
                                                                                        LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.slider_layout);
                                                                                        // The outer slider block that onViewCreated hides
                                                                                        // when isSliderSectionVisible is true.
                                                                                        if (sliderLayout != null) {
                                                                                            id = R.id.socials;
                                                                                            View socialsView = ViewBindings.findChildViewById(view, R.id.socials);
                                                                                            if (socialsView != null) {
                                                                                                SignUpBinding.bind(socialsView);
                                                                                                id = R.id.testimonials_layout;
                                                                                                View testimonialsLayoutView = ViewBindings.findChildViewById(view, R.id.testimonials_layout);
                                                                                                if (testimonialsLayoutView != null) {
                                                                                                    // The testimonials include is bound through
                                                                                                    // bindTestimonials, so it shares the
                                                                                                    // CardSliderBinding type with the card slider above.
                                                                                                    CardSliderBinding testimonialsLayout = CardSliderBinding.bindTestimonials(testimonialsLayoutView);
                                                                                                    id = R.id.testimonials_main_layout;
                                                                                                    View testimonialsMainView = ViewBindings.findChildViewById(view, R.id.testimonials_main_layout);
                                                                                                    if (testimonialsMainView != null) {
                                                                                                        // Kept in the binding so onViewCreated can set its
                                                                                                        // root's visibility from isSocialsVisible.
                                                                                                        TestimonialsBinding testimonialsMainLayout = TestimonialsBinding.bind(testimonialsMainView);

                                                                                                        id = R.id.tickerRecyclerView;
                                                                                                        // The ticker strip; setSensexNiftyData gives it a
                                                                                                        // new horizontal layout manager and shows or hides
                                                                                                        // it.
                                                                                                        RecyclerView tickerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tickerRecyclerView);
                                                                                                        if (tickerRecyclerView != null) {
                                                                                                            // This id constant comes from the razorpay R class,
                                                                                                            // and id is set to the same constant so an error
                                                                                                            // message names the right entry.
                                                                                                            id = com.razorpay.R.id.title;
                                                                                                            TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                                                                                                            if (title != null) {
                                                                                                                id = R.id.top_gainers_cvr;
                                                                                                                // The gainer, loser and news containers are both
                                                                                                                // scroll targets, through getTop, and the views
                                                                                                                // hidden when their data is empty.
                                                                                                                LinearLayout topGainersCvr = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_gainers_cvr);
                                                                                                                if (topGainersCvr != null) {
                                                                                                                    id = R.id.top_gainers_recycler;
                                                                                                                    RecyclerView topGainersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.top_gainers_recycler);
                                                                                                                    if (topGainersRecycler != null) {
                                                                                                                        id = R.id.top_gainers_title;
                                                                                                                        TextView topGainersTitle = (TextView) ViewBindings.findChildViewById(view, R.id.top_gainers_title);
                                                                                                                        if (topGainersTitle != null) {
                                                                                                                            id = R.id.top_loosers_cvr;
                                                                                                                            LinearLayout topLoosersCvr = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_loosers_cvr);
                                                                                                                            if (topLoosersCvr != null) {
                                                                                                                                id = R.id.top_loosers_recycler;
                                                                                                                                RecyclerView topLoosersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.top_loosers_recycler);
                                                                                                                                if (topLoosersRecycler != null) {
                                                                                                                                    id = R.id.top_loosers_title;
                                                                                                                                    TextView topLoosersTitle = (TextView) ViewBindings.findChildViewById(view, R.id.top_loosers_title);
                                                                                                                                    if (topLoosersTitle != null) {
                                                                                                                                        id = R.id.trending_news_cvr;
                                                                                                                                        LinearLayout trendingNewsCvr = (LinearLayout) ViewBindings.findChildViewById(view, R.id.trending_news_cvr);
                                                                                                                                        if (trendingNewsCvr != null) {
                                                                                                                                            id = R.id.trending_news_recycler;
                                                                                                                                            RecyclerView trendingNewsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.trending_news_recycler);
                                                                                                                                            if (trendingNewsRecycler != null) {
                                                                                                                                                id = R.id.trending_news_title;
                                                                                                                                                TextView trendingNewsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.trending_news_title);
                                                                                                                                                if (trendingNewsTitle != null) {
                                                                                                                                                    id = R.id.txts;
                                                                                                                                                    TextView txts = (TextView) ViewBindings.findChildViewById(view, R.id.txts);
                                                                                                                                                    if (txts != null) {
                                                                                                                                                        id = R.id.txts_looser;
                                                                                                                                                        TextView txtsLooser = (TextView) ViewBindings.findChildViewById(view, R.id.txts_looser);
                                                                                                                                                        if (txtsLooser != null) {
                                                                                                                                                            id = R.id.unpurchased_course_layout;
                                                                                                                                                            View unpurchasedCourseView = ViewBindings.findChildViewById(view, R.id.unpurchased_course_layout);
                                                                                                                                                            if (unpurchasedCourseView != null) {
                                                                                                                                                                // The unpurchased-course include is bound through
                                                                                                                                                                // CounsellingViewHolder.bind and passed into the
                                                                                                                                                                // binding like the other includes.
                                                                                                                                                                CounsellingViewHolder unpurchasedCourseLayout = CounsellingViewHolder.bind(unpurchasedCourseView);
                                                                                                                                                                id = R.id.viewAllTrendingNews;
                                                                                                                                                                TextView viewAllTrendingNews = (TextView) ViewBindings.findChildViewById(view, R.id.viewAllTrendingNews);
                                                                                                                                                                if (viewAllTrendingNews != null) {
                                                                                                                                                                    id = R.id.welcome_title;
                                                                                                                                                                    TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.welcome_title);
                                                                                                                                                                    if (welcomeTitle != null) {

                                                                                                                                                                        // The root is cast to LinearLayout, so the layout's
                                                                                                                                                                        // top element must be one. The arguments must follow
                                                                                                                                                                        // the parameter order of the
                                                                                                                                                                        // FragmentMarketFinanceBinding constructor, since
                                                                                                                                                                        // many share a type and a swap would still compile.
                                                                                                                                                                        this.binding = new FragmentMarketFinanceBinding((LinearLayout) view, cardSlider, commoditiesCvr, commoditiesRecycler, commonIndexRecycler, currenciesCvr, currenciesRecycler, featuredStocks, featuredStocksRecycler, featuredStocksTitle, nestedScroll, search, searchClick, searchIcon, searchText, slider, sliderLayout, testimonialsLayout, testimonialsMainLayout, tickerRecyclerView, title, topGainersCvr, topGainersRecycler, topLoosersCvr, topLoosersRecycler, topLoosersTitle, trendingNewsCvr, trendingNewsRecycler, txts, unpurchasedCourseLayout, viewAllTrendingNews, welcomeTitle);
                                                                                                                                                                        // Returns the same root that was inflated, now
                                                                                                                                                                        // reachable through binding for the rest of the
                                                                                                                                                                        // fragment's view lifetime.
                                                                                                                                                                        return this.binding.getRoot();
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached only when some lookup returned null. The message carries the resource name of
        // the id last stored in id; if only tickerRecyclerView is missing, that is the entry it
        // names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView has returned, so binding is set. The order is: activity and view
     * model, slider, shortcut row, list fields, cached replay, then click listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws IllegalStateException when the fragment is not attached; every
        // later use of activity relies on this assignment.
        activity = requireActivity();

        // Scoped to this fragment, so the same view model instance, with its cached lists, is
        // returned while the fragment stays in scope.
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);

        // When isSliderSectionVisible is true the slider block is hidden and no slider data is
        // requested; otherwise dashboardViewModel is asked to fetch it.
        if (isSliderSectionVisible) {
            this.binding.sliderLayout.setVisibility(View.GONE);
        } else {
            dashboardViewModel.fetchSliderData(this, false);
        }

        // Runs whichever branch was taken above, using the slider data dashboardViewModel already
        // holds. With none, it only decides which slider container is visible.
        setupSlider();

        // Each entry pairs a string key, a label split over two lines by "\n", and an icon; the
        // list order is the order handed to the horizontal row.
        indexesList = new ArrayList<>();
        indexesList.add(new IndexesModel("2", "Top \nGainers", R.drawable.top_gainers));
        indexesList.add(new IndexesModel("3", "Top \nLosers", R.drawable.top_losers));
        indexesList.add(new IndexesModel("4", "News", R.drawable.trending_news));

        RecyclerView recyclerView = this.binding.commonIndexRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full relayout on notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        IndexesAdapter indexesAdapter = new IndexesAdapter(activity, this);
        recyclerView.setAdapter(indexesAdapter);
        // items is assigned directly on the adapter, so notifyDataSetChanged must follow for the
        // row to redraw.
        indexesAdapter.items = ListUtils.copyList(indexesList);
        indexesAdapter.notifyDataSetChanged();

        // These lists must exist before the cached replay below. setSensexNiftyData adds into
        // tickerDataList, and the scroll shortcuts and "View all" read the sizes of topGainerList,
        // topLooserList and trendingNewsList before any data arrives.
        tickerDataList = new ArrayList<>();
        topGainerList = new ArrayList<>();
        topLooserList = new ArrayList<>();
        trendingNewsList = new ArrayList<>();

        // Keeps an existing adapter, so the ticker adapter survives a view re-creation for as long
        // as this fragment instance lives.
        if (tickerAdapter == null) {
            tickerAdapter = new TickerAdapter(activity);
        }


        // Each cache is read once for the test and again for the call. A null or empty cache skips
        // the setter entirely, so that section is not hidden here; only a later callback with
        // empty data hides it.
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getCachedSenNifty())) {
            setSensexNiftyData(sensexDataViewModel.getCachedSenNifty());
        }
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getTopGainers())) {
            setTopGainers(sensexDataViewModel.getTopGainers());
        }
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getTopLoosers())) {
            setTopLoosers(sensexDataViewModel.getTopLoosers());
        }
        if (!AppUtils.isNullOrEmpty(sensexDataViewModel.getTrendingNews())) {
            setTrendingNews(sensexDataViewModel.getTrendingNews());
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedScrollTask(this, 5), 500);
        TestimonialsBinding testimonialsBinding = this.binding.testimonialsMainLayout;
        // Uses GONE rather than INVISIBLE, so a hidden testimonials block takes no space in the
        // scroll content.
        testimonialsBinding.getRoot().setVisibility(isSocialsVisible ? View.VISIBLE : View.GONE);


        this.binding.viewAllTrendingNews.setOnClickListener(new SearchClickListener(this, 7));
        // A card's title ("Top Gainers", "Top Losers") opens its whole list.
        for (TextView title : new TextView[] {this.binding.getRoot().findViewById(R.id.top_gainers_title), this.binding.topLoosersTitle}) {
            // The tapped title's current text becomes the "type" extra, so the list screen is told
            // which list to show by that label string; changing the displayed text changes the
            // extra it receives.
            title.setOnClickListener(v -> startActivity(new Intent(this.activity, TopGainerOrLooserActivity.class).putExtra("type", title.getText().toString())));
        }

        this.binding.searchClick.setOnClickListener(new ShareClickListener(this, 18));

    }

    /**
     * Logs at debug level, then shows a short toast; it uses activity, so it needs onViewCreated
     * to have run.
     */
    public void showToast(String message) {
        Logger2.logDebug(message);
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the cache replay in onViewCreated and by later data callbacks. Null or empty input
     * hides the ticker and returns early, leaving tickerDataList and the adapter holding the
     * previous data.
     */
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    public final void setSensexNiftyData(SensexNiftyResponseModel sensexNiftyResponseModel) {
        if (AppUtils.isNullOrEmpty(sensexNiftyResponseModel)) {
            this.binding.tickerRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            this.binding.tickerRecyclerView.setVisibility(View.VISIBLE);

        }

        // Only a non-empty list needs clearing; tickerDataList must already exist (onViewCreated
        // creates it), or addAll below throws NullPointerException.
        if (!AppUtils.isNullOrEmpty(this.tickerDataList)) {
            this.tickerDataList.clear();
        }

        this.tickerDataList.addAll(sensexNiftyResponseModel);


        // Each call builds a new horizontal layout manager whose smoothScrollToPosition swaps in
        // SensexSmoothScroller. At 320 dpi that scroller spends 3500/320 ≈ 10.9 ms per pixel,
        // against 25/320 ≈ 0.08 ms for the stock LinearSmoothScroller, so programmatic ticker
        // scrolls are about 140 times slower.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                SensexSmoothScroller sensexSmoothScroller = new SensexSmoothScroller(MarketFragmentFinance.this.activity);
                sensexSmoothScroller.setTargetPosition(position);
                startSmoothScroll(sensexSmoothScroller);
            }
        };

        // A mutable int holder starting at 0, handed with handler to ScrollRunnable so the
        // runnable can carry a position between runs.
        Ref.IntRef tickerPosition = new Ref.IntRef();
        Handler handler = new Handler(Looper.getMainLooper());
        // Every call posts a new runnable with its own position holder and handler, 500 ms later
        // on the main thread; repeated ticker updates therefore each start one.
        handler.postDelayed(new ScrollRunnable(this, tickerPosition, handler), 500L);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.tickerRecyclerView.setLayoutManager(linearLayoutManager);

        this.binding.tickerRecyclerView.setHasFixedSize(true);
        // A cache of 1000 keeps off-screen ticker item views bound, so scrolling past them reuses
        // them without rebinding.
        this.binding.tickerRecyclerView.setItemViewCacheSize(1000);

        this.binding.tickerRecyclerView.setDrawingCacheEnabled(true);
        this.binding.tickerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The ticker list is added twice so the scrolling strip can loop
        getTickerAdapter();
        // The list is cleared and notified first, so old and new entries never mix. With a 5-item
        // response the adapter ends up holding 10 entries: positions 0 to 4 and 5 to 9 are the
        // same items in the same order.
        getTickerAdapter().items.clear();
        getTickerAdapter().notifyDataSetChanged();
        getTickerAdapter().items.addAll(this.tickerDataList);
        getTickerAdapter().notifyDataSetChanged();
        getTickerAdapter().items.addAll(this.tickerDataList);
        getTickerAdapter().notifyDataSetChanged();

        // The adapter is attached after it is filled; because the same adapter object is reused, a
        // repeat call attaches it again to the new layout manager.
        this.binding.tickerRecyclerView.setAdapter(getTickerAdapter());
    }

    /**
     * Returns the shared ticker adapter, which is null until onViewCreated creates it.
     */
    public TickerAdapter getTickerAdapter() {
        return tickerAdapter;
    }

    /**
     * Sets both containers' visibility from isLegacySliderEnabled on every call, whatever
     * isSliderSectionVisible says; when onViewCreated has hidden the outer sliderLayout, both stay
     * hidden with it.
     */
    @Override
    public void setupSlider() {
        final List<SliderModel> sliders = dashboardViewModel.getSliderData();
        this.binding.slider.setVisibility(isLegacySliderEnabled ? View.GONE : View.VISIBLE);
        this.binding.cardSliderLayout.getRoot().setVisibility(isLegacySliderEnabled ? View.VISIBLE : View.GONE);

        if (!AppUtils.isNullOrEmpty(sliders)) {
            if (isLegacySliderEnabled) {
                // The legacy path only gives the card pager a new adapter; no auto-cycling is
                // started for it here.
                this.binding.cardSliderLayout.sliderPager.setAdapter(new SliderPagerAdapter(sliders));
            } else {
                // The non-legacy path fully configures the SliderView and starts auto-cycling,
                // reversing direction at each end instead of wrapping around.
                this.binding.slider.setSliderAdapter(new SliderAdapter(this.activity, sliders, false));
                this.binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                this.binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                this.binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                this.binding.slider.setIndicatorSelectedColor(Color.WHITE);
                this.binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                this.binding.slider.setScrollTimeInSec(sliderScrollSeconds);
                this.binding.slider.startAutoCycle();
            }
        }
    }

    /**
     * Animates nestedScroll from its current offset to the top of the news card over 500 ms,
     * handing each intermediate value to ScrollUpdateListener. With scrollY 0 and the card top at
     * 1200, the values run from 0 up to 1200. An empty trendingNewsList shows "No data found"
     * instead.
     */
    @Override
    public void scrollToTrendingNews() {
        if (trendingNewsList.size() > 0) {
            // getTop is measured from the card's parent, so it equals the needed scroll offset
            // only while the card sits directly inside the scroll content.
            int scrollY = binding.trendingNewsCvr.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.nestedScroll.getScrollY(), scrollY);
            valueAnimator.addUpdateListener(new ScrollUpdateListener(this, 1));
            valueAnimator.setDuration(500);
            valueAnimator.start();
        } else {
            showToast("No data found");
        }
    }

    /**
     * Same animation as the news shortcut, aimed at the gainers card and gated on topGainerList;
     * before any gainers arrive, the empty list set in onViewCreated makes it toast.
     */
    @Override
    public void scrollToTopGainers() {
        if (topGainerList.size() > 0) {
            int scrollY = binding.topGainersCvr.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.nestedScroll.getScrollY(), scrollY);
            valueAnimator.addUpdateListener(new ScrollAnimationListener(this, 1));
            valueAnimator.setDuration(500);
            valueAnimator.start();
        } else {
            showToast("No data found");
        }
    }

    /**
     * Same pattern for the losers card, gated on topLooserList.
     */
    @Override
    public void scrollToTopLoosers() {
        if (topLooserList.size() > 0) {
            int scrollY = binding.topLoosersCvr.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.nestedScroll.getScrollY(), scrollY);
            valueAnimator.addUpdateListener(new ScrollAnimationListener(this, 0));
            valueAnimator.setDuration(500);
            valueAnimator.start();
        } else {
            showToast("No data found");
        }
    }

    /**
     * Calls getFeaturedStocks on the argument before any null test, so the model itself must be
     * non-null; an empty or null stock list hides the featured section and keeps the previous
     * field value.
     */
    @Override
    public void setFeaturedStocks(FeatureStocksDataModel featureStocksDataModel) {
        if (AppUtils.isNullOrEmpty(featureStocksDataModel.getFeaturedStocks())) {
            this.binding.featuredStocks.setVisibility(View.GONE);
            return;
        }
        // A new list on each call, so a list handed out earlier is never changed by later data.
        ArrayList<FeaturedStocksModel> stocks = new ArrayList<>();
        this.indexesListFeatureStocks = stocks;
        stocks.addAll(featureStocksDataModel.getFeaturedStocks());

        RecyclerView featuredStocksRecycler = this.binding.featuredStocksRecycler;
        featuredStocksRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        featuredStocksRecycler.setHasFixedSize(true);
        FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
        featuredStocksRecycler.setAdapter(featuredStocksAdapter);


        featuredStocksAdapter.items = ListUtils.copyList(this.indexesListFeatureStocks);
        featuredStocksAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps at most the first 10 items: 25 incoming items leave 10, and 4 leave 4. Null or empty
     * input hides the news card and leaves trendingNewsList as it was.
     */
    @Override
    public void setTrendingNews(List<TrendingNew> trendingNewsDataModel) {
        if (AppUtils.isNullOrEmpty(trendingNewsDataModel)) {
            this.binding.trendingNewsCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<TrendingNew> news = new ArrayList<>();
        this.trendingNewsList = news;
        // subList is a view over the input; addAll copies its elements into news, so later changes
        // to the caller's list do not reach this field.
        news.addAll(trendingNewsDataModel.subList(0, Math.min(10, trendingNewsDataModel.size())));

        // Every call installs a new layout manager and adapter, replacing whatever the recycler
        // had before.
        RecyclerView trendingNewsRecycler = this.binding.trendingNewsRecycler;
        trendingNewsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        trendingNewsRecycler.setHasFixedSize(true);
        TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
        trendingNewsRecycler.setAdapter(trendingNewsAdapter);


        trendingNewsAdapter.items = ListUtils.copyList(this.trendingNewsList);
        trendingNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Same replace-and-rebind pattern as the other sections; null or empty input hides the
     * commodities container.
     */
    @Override
    public void setCommodities(List<CommoditiesModel> commoditiesData) {
        if (AppUtils.isNullOrEmpty(commoditiesData)) {
            this.binding.commoditiesCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<CommoditiesModel> commodities = new ArrayList<>();
        this.commoditiesDataList = commodities;
        commodities.addAll(commoditiesData);

        RecyclerView commoditiesRecycler = this.binding.commoditiesRecycler;
        commoditiesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        commoditiesRecycler.setHasFixedSize(true);
        CommoditiesAdapter commoditiesAdapter = new CommoditiesAdapter(activity);
        commoditiesRecycler.setAdapter(commoditiesAdapter);


        commoditiesAdapter.items = ListUtils.copyList(this.commoditiesDataList);
        commoditiesAdapter.notifyDataSetChanged();
    }

    /**
     * Null or empty input hides the gainers card; otherwise the adapter is given topGainerList
     * through setItems rather than through ListUtils.copyList.
     */
    @Override
    public void setTopGainers(List<TopGainerX> topGainersData) {
        if (AppUtils.isNullOrEmpty(topGainersData)) {
            this.binding.topGainersCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<TopGainerX> gainers = new ArrayList<>();
        this.topGainerList = gainers;
        gainers.addAll(topGainersData);

        RecyclerView topGainersRecycler = this.binding.topGainersRecycler;
        topGainersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topGainersRecycler.setHasFixedSize(true);
        // The third argument false is passed the same way by setTopLoosers.
        TopGainersAdapter topGainersAdapter = new TopGainersAdapter(this.activity, this, false);
        topGainersRecycler.setAdapter(topGainersAdapter);

        topGainersAdapter.setItems(this.topGainerList);
    }

    /**
     * Opens the stock detail screen only for a non-empty ticker id, sent as the "TICKER_ID" extra;
     * a null id would throw NullPointerException at length().
     */
    @Override
    public void openTopGainerDetail(TopGainerX topGainerX) {
        if (topGainerX.getTicker_id().length() > 0) {
            Intent intent = new Intent(this.activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topGainerX.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Mirrors setTopGainers for the losers card, list field and adapter.
     */
    @Override
    public void setTopLoosers(List<TopLooser> topLoosersData) {
        if (AppUtils.isNullOrEmpty(topLoosersData)) {
            this.binding.topLoosersCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<TopLooser> losers = new ArrayList<>();
        this.topLooserList = losers;
        losers.addAll(topLoosersData);

        RecyclerView topLoosersRecycler = this.binding.topLoosersRecycler;
        topLoosersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topLoosersRecycler.setHasFixedSize(true);
        TopLoosersAdapter topLoosersAdapter = new TopLoosersAdapter(this.activity, this, false);
        topLoosersRecycler.setAdapter(topLoosersAdapter);


        topLoosersAdapter.setItems(this.topLooserList);
    }

    /**
     * Same rule as openTopGainerDetail: an empty ticker id does nothing.
     */
    @Override
    public void openTopLooserDetail(TopLooser topLooser) {
        if (topLooser.getTicker_id().length() > 0) {
            Intent intent = new Intent(this.activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topLooser.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * The only list section with a vertical layout, since this LinearLayoutManager keeps its
     * default orientation and takes getContext() instead of activity; the data goes into the
     * adapter's prices field.
     */
    @Override
    public void setCurrencies(List<CurrencyModel> currencyDataModel) {
        if (AppUtils.isNullOrEmpty(currencyDataModel)) {
            this.binding.currenciesCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<CurrencyModel> currencies = new ArrayList<>();
        this.currenciesDataList = currencies;
        currencies.addAll(currencyDataModel);

        RecyclerView currenciesRecycler = this.binding.currenciesRecycler;
        currenciesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        currenciesRecycler.setHasFixedSize(true);
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(activity);
        currenciesRecycler.setAdapter(currencyAdapter);

        currencyAdapter.prices = ListUtils.copyList(this.currenciesDataList);
        currencyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {

    }

    @Override
    public void onAllShareLoaded(List<AllShareModel> allShareDataModel) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    @Override
    public void openMainMenu() {
        MainActivity mainActivity = (MainActivity) this.activity;
        mainActivity.openMainMenu();
    }

    /**
     * Checks connectivity first and only shows "No Internet" when there is none. Otherwise the
     * link and title go to the web view screen as "url" and "title" extras, and any exception
     * thrown while building or starting the Intent is logged and swallowed.
     */
    @Override
    public void openTrendingNews(TrendingNew trendingNew) {
        if (AppUtils.isNetworkAvailable(this.activity)) {
            try {
                Intent intent = new Intent(this.activity, NewsWebViewActivity.class);
                intent.putExtra("url", trendingNew.getLink());
                intent.putExtra("title", trendingNew.getTitle());
                startActivity(intent);
                return;
            } catch (Exception unused) {
                Logger2.logError("Technical issue");
                return;
            }
        }
        showToast("No Internet");
    }

    /**
     * Delegates to the static overload, passing activity as the Context.
     */
    @Override
    public void shareTrendingNews(TrendingNew trendingNew) {
        shareTrendingNews(activity, trendingNew);
    }

    /** Shares a news item from the Markets tab or its whole news list (TrendingNewsListActivity). */
    public static void shareTrendingNews(Context activity, TrendingNew trendingNew) {
        // The shared text is the title, then the link, then a fixed promotional line; a null title
        // or link is concatenated as the text "null".
        AppUtils.shareText(activity, "\uD83C\uDF0D Market news: " + trendingNew.getTitle() +
            "\nDetails here:" + trendingNew.getLink() +
            " \nCheckout more Market news Download the SAMPLE LEARNING app now: https://play.google.com/store/apps/details?id=com.example.learning");
    }
}
