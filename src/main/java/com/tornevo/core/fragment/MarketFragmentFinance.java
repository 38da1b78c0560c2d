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

import helper.BindingHelper;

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
 * Market screen fragment. It builds the ticker strip, the promo slider, the shortcut row and the
 * featured-stock, news, gainer, loser, commodity and currency cards, and receives their data
 * through the MarketDataListener callbacks. Each set* callback builds a fresh layout manager and
 * adapter for its RecyclerView, so a later call replaces whatever an earlier one showed.
 */
public final class MarketFragmentFinance extends BaseFragment implements SectionScrollListener, MarketDataListener, StockClickListener, TrendingNewsAdapter.OnItemClickListener, TopGainersAdapter.OnItemClickListener, TopLoosersAdapter.OnItemClickListener, IndexesAdapter.OnIndexClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned in onCreateView; every method below dereferences it, so none of them may run before
     * the view exists.
     */
    public FragmentMarketFinanceBinding binding;
    public ArrayList<IndexesModel> indexesList;
    public ArrayList<FeaturedStocksModel> indexesListFeatureStocks;
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    public TickerAdapter tickerAdapter;
    public ArrayList<TopGainerX> topGainerList;
    public ArrayList<TopLooser> topLooserList;
    public ArrayList<TrendingNew> trendingNewsList;
    public ArrayList<CommoditiesModel> commoditiesDataList;
    public ArrayList<CurrencyModel> currenciesDataList;
    public SensexDataViewModel sensexDataViewModel;
    /**
     * Set in onViewCreated and used as the Context for adapters, toasts and intents; it stays null
     * until then.
     */
    public FragmentActivity activity;
    /**
     * These four AppConfig values are read once, when the fragment is constructed, so a config
     * change takes effect only for a newly created fragment.
     */
    public final boolean isLegacySliderEnabled = AppConfig.isLegacySliderEnabled();
    public final boolean isSliderSectionVisible = AppConfig.isSliderSectionVisible();
    public final boolean isSocialsVisible = AppConfig.isSocialsVisible();
    public final int sliderScrollSeconds = AppConfig.getSliderScrollSeconds();

    /**
     * Inflates the layout without a parent and wires the binding by hand. Every listed view is
     * required. The first missing one ends the chain and throws, even for views the binding does
     * not keep, such as commodities_title, cvrFrame or relativeLayout2.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Using ViewBinding
        View view = inflater.inflate(R.layout.fragment_market__finance, null, false);
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception at the end can name exactly that view.
        int i = R.id.card_slider_layout;
        View findChildViewById = BindingHelper.findChildViewById(view, R.id.card_slider_layout);
        if (findChildViewById != null) {
            CardSliderBinding bind = CardSliderBinding.bind(findChildViewById);
            i = R.id.commodities_cvr;
            LinearLayout linearLayout = (LinearLayout) BindingHelper.findChildViewById(view, R.id.commodities_cvr);
            if (linearLayout != null) {
                i = R.id.commodities_recycler;
                RecyclerView recyclerView = (RecyclerView) BindingHelper.findChildViewById(view, R.id.commodities_recycler);
                if (recyclerView != null) {
                    i = R.id.commodities_title;
                    TextView textView = (TextView) BindingHelper.findChildViewById(view, R.id.commodities_title);
                    if (textView != null) {
                        i = R.id.commonIndexRecycler;
                        RecyclerView recyclerView2 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.commonIndexRecycler);
                        if (recyclerView2 != null) {
                            i = R.id.common_indexes;
                            LinearLayout linearLayout2 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.common_indexes);
                            if (linearLayout2 != null) {
                                i = R.id.currencies_cvr;
                                LinearLayout linearLayout3 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.currencies_cvr);
                                if (linearLayout3 != null) {
                                    i = R.id.currencies_recycler;
                                    RecyclerView recyclerView3 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.currencies_recycler);
                                    if (recyclerView3 != null) {
                                        i = R.id.currencies_title;
                                        TextView textView2 = (TextView) BindingHelper.findChildViewById(view, R.id.currencies_title);
                                        if (textView2 != null) {
                                            i = R.id.cvrFrame;
                                            FrameLayout frameLayout = (FrameLayout) BindingHelper.findChildViewById(view, R.id.cvrFrame);
                                            if (frameLayout != null) {
                                                i = R.id.featured_stocks;
                                                LinearLayout linearLayout4 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.featured_stocks);
                                                if (linearLayout4 != null) {
                                                    i = R.id.featured_stocks_recycler;
                                                    RecyclerView recyclerView4 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.featured_stocks_recycler);
                                                    if (recyclerView4 != null) {
                                                        i = R.id.featured_stocks_title;
                                                        TextView textView3 = (TextView) BindingHelper.findChildViewById(view, R.id.featured_stocks_title);
                                                        if (textView3 != null) {
                                                            i = R.id.nestedScroll;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) BindingHelper.findChildViewById(view, R.id.nestedScroll);
                                                            if (nestedScrollView != null) {
                                                                i = R.id.relativeLayout2;
                                                                RelativeLayout relativeLayout = (RelativeLayout) BindingHelper.findChildViewById(view, R.id.relativeLayout2);
                                                                if (relativeLayout != null) {
                                                                    i = R.id.search;
                                                                    FrameLayout frameLayout2 = (FrameLayout) BindingHelper.findChildViewById(view, R.id.search);
                                                                    if (frameLayout2 != null) {
                                                                        i = R.id.searchClick;
                                                                        LinearLayout linearLayout5 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.searchClick);
                                                                        if (linearLayout5 != null) {
                                                                            i = R.id.search_icon;
                                                                            ImageView imageView = (ImageView) BindingHelper.findChildViewById(view, R.id.search_icon);
                                                                            if (imageView != null) {
                                                                                i = R.id.search_text;
                                                                                TextView textView4 = (TextView) BindingHelper.findChildViewById(view, R.id.search_text);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.slider;
                                                                                    SliderView sliderView = (SliderView) BindingHelper.findChildViewById(view, R.id.slider);
                                                                                    if (sliderView != null) {
                                                                                        i = R.id.slider_layout;
                                                                                        LinearLayout linearLayout6 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.slider_layout);
                                                                                        if (linearLayout6 != null) {
                                                                                            i = R.id.socials;
                                                                                            View findChildViewById2 = BindingHelper.findChildViewById(view, R.id.socials);
                                                                                            if (findChildViewById2 != null) {
                                                                                                // The socials view must exist and bind, but its
                                                                                                // binding is not kept.
                                                                                                SignUpBinding.bind(findChildViewById2);
                                                                                                i = R.id.testimonials_layout;
                                                                                                View findChildViewById3 = BindingHelper.findChildViewById(view, R.id.testimonials_layout);
                                                                                                if (findChildViewById3 != null) {
                                                                                                    CardSliderBinding bindTestimonials = CardSliderBinding.bindTestimonials(findChildViewById3);
                                                                                                    i = R.id.testimonials_main_layout;
                                                                                                    View findChildViewById4 = BindingHelper.findChildViewById(view, R.id.testimonials_main_layout);
                                                                                                    if (findChildViewById4 != null) {
                                                                                                        TestimonialsBinding bind2 = TestimonialsBinding.bind(findChildViewById4);

                                                                                                        i = R.id.tickerRecyclerView;
                                                                                                        RecyclerView recyclerView5 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.tickerRecyclerView);
                                                                                                        if (recyclerView5 != null) {
                                                                                                            i = com.razorpay.R.id.title;
                                                                                                            TextView textView5 = (TextView) BindingHelper.findChildViewById(view, com.razorpay.R.id.title);
                                                                                                            if (textView5 != null) {
                                                                                                                i = R.id.top_gainers_cvr;
                                                                                                                LinearLayout linearLayout7 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.top_gainers_cvr);
                                                                                                                if (linearLayout7 != null) {
                                                                                                                    i = R.id.top_gainers_recycler;
                                                                                                                    RecyclerView recyclerView6 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.top_gainers_recycler);
                                                                                                                    if (recyclerView6 != null) {
                                                                                                                        i = R.id.top_gainers_title;
                                                                                                                        TextView textView6 = (TextView) BindingHelper.findChildViewById(view, R.id.top_gainers_title);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.top_loosers_cvr;
                                                                                                                            LinearLayout linearLayout8 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.top_loosers_cvr);
                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                i = R.id.top_loosers_recycler;
                                                                                                                                RecyclerView recyclerView7 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.top_loosers_recycler);
                                                                                                                                if (recyclerView7 != null) {
                                                                                                                                    i = R.id.top_loosers_title;
                                                                                                                                    TextView textView7 = (TextView) BindingHelper.findChildViewById(view, R.id.top_loosers_title);
                                                                                                                                    if (textView7 != null) {
                                                                                                                                        i = R.id.trending_news_cvr;
                                                                                                                                        LinearLayout linearLayout9 = (LinearLayout) BindingHelper.findChildViewById(view, R.id.trending_news_cvr);
                                                                                                                                        if (linearLayout9 != null) {
                                                                                                                                            i = R.id.trending_news_recycler;
                                                                                                                                            RecyclerView recyclerView8 = (RecyclerView) BindingHelper.findChildViewById(view, R.id.trending_news_recycler);
                                                                                                                                            if (recyclerView8 != null) {
                                                                                                                                                i = R.id.trending_news_title;
                                                                                                                                                TextView textView8 = (TextView) BindingHelper.findChildViewById(view, R.id.trending_news_title);
                                                                                                                                                if (textView8 != null) {
                                                                                                                                                    i = R.id.txts;
                                                                                                                                                    TextView textView9 = (TextView) BindingHelper.findChildViewById(view, R.id.txts);
                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                        i = R.id.txts_looser;
                                                                                                                                                        TextView textView10 = (TextView) BindingHelper.findChildViewById(view, R.id.txts_looser);
                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                            i = R.id.unpurchased_course_layout;
                                                                                                                                                            View findChildViewById5 = BindingHelper.findChildViewById(view, R.id.unpurchased_course_layout);
                                                                                                                                                            if (findChildViewById5 != null) {
                                                                                                                                                                CounsellingViewHolder bind3 = CounsellingViewHolder.bind(findChildViewById5);
                                                                                                                                                                i = R.id.viewAllTrendingNews;
                                                                                                                                                                TextView textView11 = (TextView) BindingHelper.findChildViewById(view, R.id.viewAllTrendingNews);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    i = R.id.welcome_title;
                                                                                                                                                                    TextView textView12 = (TextView) BindingHelper.findChildViewById(view, R.id.welcome_title);
                                                                                                                                                                    if (textView12 != null) {

                                                                                                                                                                        // Arguments are positional and must follow the
                                                                                                                                                                        // FragmentMarketFinanceBinding constructor order.
                                                                                                                                                                        // The root is cast to LinearLayout, so the layout
                                                                                                                                                                        // root must be one.
                                                                                                                                                                        this.binding = new FragmentMarketFinanceBinding((LinearLayout) view, bind, linearLayout, recyclerView, recyclerView2, linearLayout3, recyclerView3, linearLayout4, recyclerView4, textView3, nestedScrollView, frameLayout2, linearLayout5, imageView, textView4, sliderView, linearLayout6, bindTestimonials, bind2, recyclerView5, textView5, linearLayout7, recyclerView6, linearLayout8, recyclerView7, textView7, linearLayout9, recyclerView8, textView9, bind3, textView11, textView12);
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
        // the id last stored in i; if only tickerRecyclerView is missing, that is the entry it
        // names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showToast and the adapters rely on this being set before any data callback runs.
        activity = requireActivity();

        // Scoped to this fragment, so the cached market data survives configuration changes and
        // can be replayed below.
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

        // The shortcut row has fixed entries; the embedded newline splits each label over two
        // lines.
        indexesList = new ArrayList<>();
        indexesList.add(new IndexesModel("2", "Top \nGainers", R.drawable.top_gainers));
        indexesList.add(new IndexesModel("3", "Top \nLosers", R.drawable.top_losers));
        indexesList.add(new IndexesModel("4", "News", R.drawable.trending_news));

        RecyclerView recyclerView = this.binding.commonIndexRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        recyclerView.setHasFixedSize(true);
        IndexesAdapter indexesAdapter = new IndexesAdapter(activity, this);
        recyclerView.setAdapter(indexesAdapter);
        // The adapter gets a copy, so later edits to indexesList do not reach it.
        indexesAdapter.items = ListUtils.copyList(indexesList);
        indexesAdapter.notifyDataSetChanged();

        // These lists must exist before the cached replay below. setSensexNiftyData adds into
        // tickerDataList, and the scroll shortcuts and "View all" read the sizes of topGainerList,
        // topLooserList and trendingNewsList before any data arrives.
        tickerDataList = new ArrayList<>();
        topGainerList = new ArrayList<>();
        topLooserList = new ArrayList<>();
        trendingNewsList = new ArrayList<>();

        // Created only once per fragment instance, so the same adapter is reused when the view is
        // recreated.
        if (tickerAdapter == null) {
            tickerAdapter = new TickerAdapter(activity);
        }


        // Replays data the ViewModel already holds, so the cards fill at once instead of waiting
        // for a new fetch. Null or empty caches are skipped, and those cards stay as laid out.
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
        // Posted with a 500 ms delay on the main looper, so it runs only after this method has
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedScrollTask(this, 5), 500);
        TestimonialsBinding testimonialsBinding = this.binding.testimonialsMainLayout;
        // Testimonials are shown only when isSocialsVisible is true.
        testimonialsBinding.getRoot().setVisibility(isSocialsVisible ? View.VISIBLE : View.GONE);


        this.binding.viewAllTrendingNews.setOnClickListener(new SearchClickListener(this, 7));
        // A card's title ("Top Gainers", "Top Losers") opens its whole list.
        for (TextView title : new TextView[] {this.binding.getRoot().findViewById(R.id.top_gainers_title), this.binding.topLoosersTitle}) {
            title.setOnClickListener(v -> startActivity(new Intent(this.activity, TopGainerOrLooserActivity.class).putExtra("type", title.getText().toString())));
        }

        this.binding.searchClick.setOnClickListener(new ShareClickListener(this, 18));

    }

    /**
     * Also writes the message to the debug log. It uses activity as the Context, so it must not be
     * called before onViewCreated.
     */
    public void showToast(String str) {
        Logger2.logDebug(str);
        Context context = this.activity;
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the scrolling ticker. Null or empty data hides the strip and returns, leaving
     * tickerDataList and the adapter with their previous contents.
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

        // Clearing first keeps repeated calls from piling up old quotes.
        if (!AppUtils.isNullOrEmpty(this.tickerDataList)) {
            this.tickerDataList.clear();
        }

        this.tickerDataList.addAll(sensexNiftyResponseModel);


        // Routes smoothScrollToPosition through SensexSmoothScroller, so the strip moves at its
        // slower, density-based pace instead of the default speed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
                SensexSmoothScroller sensexSmoothScroller = new SensexSmoothScroller(MarketFragmentFinance.this.activity);
                sensexSmoothScroller.setTargetPosition(i);
                startSmoothScroll(sensexSmoothScroller);
            }
        };

        // The runnable starts 500 ms later on the main looper, after this method has attached the
        // layout manager and adapter.
        Ref.IntRef ratingState = new Ref.IntRef();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ScrollRunnable(this, ratingState, handler), 500L);

        linearLayoutManager.setOrientation(0);
        this.binding.tickerRecyclerView.setLayoutManager(linearLayoutManager);

        this.binding.tickerRecyclerView.setHasFixedSize(true);
        // Keeps up to 1000 off-screen rows bound, so rows already created are reused without
        // rebinding as the strip loops.
        this.binding.tickerRecyclerView.setItemViewCacheSize(1000);

        this.binding.tickerRecyclerView.setDrawingCacheEnabled(true);
        // 1048576 is View.DRAWING_CACHE_QUALITY_HIGH.
        this.binding.tickerRecyclerView.setDrawingCacheQuality(1048576);

        // The ticker list is added twice so the scrolling strip can loop
        getTickerAdapter();
        // Clearing first keeps the adapter at exactly two copies of the list, however often this
        // method runs.
        getTickerAdapter().items.clear();
        getTickerAdapter().notifyDataSetChanged();
        // With 12 quotes the adapter ends up with 24 items, and positions 12 to 23 repeat
        // positions 0 to 11.
        getTickerAdapter().items.addAll(this.tickerDataList);
        getTickerAdapter().notifyDataSetChanged();
        getTickerAdapter().items.addAll(this.tickerDataList);
        getTickerAdapter().notifyDataSetChanged();

        // The adapter is attached only after it holds both copies.
        this.binding.tickerRecyclerView.setAdapter(getTickerAdapter());
    }

    /**
     * Null until onViewCreated has run.
     */
    public TickerAdapter getTickerAdapter() {
        return tickerAdapter;
    }

    /**
     * Chooses between the card pager (legacy flag set) and SliderView, and hides the other. With
     * null or empty slider data the chosen container is still made visible but gets no adapter.
     */
    @Override
    public void setupSlider() {
        final List<SliderModel> sliders = dashboardViewModel.getSliderData();
        this.binding.slider.setVisibility(isLegacySliderEnabled ? View.GONE : View.VISIBLE);
        this.binding.cardSliderLayout.getRoot().setVisibility(isLegacySliderEnabled ? View.VISIBLE : View.GONE);

        if (!AppUtils.isNullOrEmpty(sliders)) {
            if (isLegacySliderEnabled) {
                this.binding.cardSliderLayout.sliderPager.setAdapter(new SliderPagerAdapter(sliders));
            } else {
                this.binding.slider.setSliderAdapter(new SliderAdapter(this.activity, sliders, false));
                this.binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                this.binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                this.binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                this.binding.slider.setIndicatorSelectedColor(Color.WHITE);
                this.binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                // Seconds per auto-scroll step, as read from AppConfig.
                this.binding.slider.setScrollTimeInSec(sliderScrollSeconds);
                this.binding.slider.startAutoCycle();
            }
        }
    }

    /**
     * Animates the NestedScrollView from its current offset to the news card over 500 ms, or shows
     * a toast when the list is empty. getTop is relative to the card's direct parent, so it
     * matches a scroll offset only while that parent starts at the top of the scroll content.
     */
    @Override
    public void scrollToTrendingNews() {
        if (trendingNewsList.size() > 0) {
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
     * Same scroll as scrollToTrendingNews, aimed at the top gainers card. The size check reads
     * topGainerList, which onViewCreated initialises empty.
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
     * Same scroll, aimed at the top losers card. topLooserList is initialised empty in
     * onViewCreated, so the check works before any data arrives.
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
     * Hides the featured card when the model holds no stocks. The model itself must not be null,
     * because it is dereferenced first.
     */
    @Override
    public void setFeaturedStocks(FeatureStocksDataModel featureStocksDataModel) {
        if (AppUtils.isNullOrEmpty(featureStocksDataModel.getFeaturedStocks())) {
            this.binding.featuredStocks.setVisibility(View.GONE);
            return;
        }
        ArrayList<FeaturedStocksModel> arrayList = new ArrayList<>();
        this.indexesListFeatureStocks = arrayList;
        arrayList.addAll(featureStocksDataModel.getFeaturedStocks());

        RecyclerView featuredStocksRecycler = this.binding.featuredStocksRecycler;
        featuredStocksRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        featuredStocksRecycler.setHasFixedSize(true);
        FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
        featuredStocksRecycler.setAdapter(featuredStocksAdapter);


        // The adapter gets its own copy of the stored list.
        featuredStocksAdapter.items = ListUtils.copyList(this.indexesListFeatureStocks);
        featuredStocksAdapter.notifyDataSetChanged();
    }

    /**
     * Shows at most the first 10 articles: 25 articles display 10, and 4 display all 4. Empty or
     * null input hides the card.
     */
    @Override
    public void setTrendingNews(List<TrendingNew> trendingNewsDataModel) {
        if (AppUtils.isNullOrEmpty(trendingNewsDataModel)) {
            this.binding.trendingNewsCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<TrendingNew> arrayList = new ArrayList<>();
        this.trendingNewsList = arrayList;
        // subList is only a view of the input, and addAll copies its references, so the stored
        // list does not follow later changes to the caller's list.
        arrayList.addAll(trendingNewsDataModel.subList(0, Math.min(10, trendingNewsDataModel.size())));

        RecyclerView trendingNewsRecycler = this.binding.trendingNewsRecycler;
        trendingNewsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        trendingNewsRecycler.setHasFixedSize(true);
        TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
        trendingNewsRecycler.setAdapter(trendingNewsAdapter);


        trendingNewsAdapter.items = ListUtils.copyList(this.trendingNewsList);
        trendingNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Empty or null input hides the commodities card and returns without touching
     * commoditiesDataList.
     */
    @Override
    public void setCommodities(List<CommoditiesModel> commoditiesData) {
        if (AppUtils.isNullOrEmpty(commoditiesData)) {
            this.binding.commoditiesCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<CommoditiesModel> arrayList = new ArrayList<>();
        this.commoditiesDataList = arrayList;
        arrayList.addAll(commoditiesData);

        RecyclerView commoditiesRecycler = this.binding.commoditiesRecycler;
        commoditiesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        commoditiesRecycler.setHasFixedSize(true);
        CommoditiesAdapter commoditiesAdapter = new CommoditiesAdapter(activity);
        commoditiesRecycler.setAdapter(commoditiesAdapter);


        commoditiesAdapter.items = ListUtils.copyList(this.commoditiesDataList);
        commoditiesAdapter.notifyDataSetChanged();
    }

    /**
     * Empty or null input hides the card and returns without touching topGainerList, which keeps
     * its earlier contents.
     */
    @Override
    public void setTopGainers(List<TopGainerX> topGainersData) {
        if (AppUtils.isNullOrEmpty(topGainersData)) {
            this.binding.topGainersCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<TopGainerX> arrayList = new ArrayList<>();
        this.topGainerList = arrayList;
        arrayList.addAll(topGainersData);

        RecyclerView topGainersRecycler = this.binding.topGainersRecycler;
        topGainersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topGainersRecycler.setHasFixedSize(true);
        TopGainersAdapter topGainersAdapter = new TopGainersAdapter(this.activity, this, false);
        topGainersRecycler.setAdapter(topGainersAdapter);

        // The stored list is passed as is; unlike the copied sections, no ListUtils copy is made
        // here.
        topGainersAdapter.setItems(this.topGainerList);
    }

    /**
     * Opens the detail screen only for a non-empty ticker id, which is passed as the TICKER_ID
     * extra. A null id would throw on length().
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
     * Empty or null input hides the card and returns without touching topLooserList, which keeps
     * its earlier contents.
     */
    @Override
    public void setTopLoosers(List<TopLooser> topLoosersData) {
        if (AppUtils.isNullOrEmpty(topLoosersData)) {
            this.binding.topLoosersCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<TopLooser> arrayList = new ArrayList<>();
        this.topLooserList = arrayList;
        arrayList.addAll(topLoosersData);

        RecyclerView topLoosersRecycler = this.binding.topLoosersRecycler;
        topLoosersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topLoosersRecycler.setHasFixedSize(true);
        TopLoosersAdapter topLoosersAdapter = new TopLoosersAdapter(this.activity, this, false);
        topLoosersRecycler.setAdapter(topLoosersAdapter);


        // The stored list is passed as is, with no ListUtils copy.
        topLoosersAdapter.setItems(this.topLooserList);
    }

    /**
     * Opens the detail screen only for a non-empty ticker id. A null id would throw on length().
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
     * Unlike the other sections, this list is laid out vertically (the LinearLayoutManager
     * default) and uses getContext() rather than activity.
     */
    @Override
    public void setCurrencies(List<CurrencyModel> currencyDataModel) {
        if (AppUtils.isNullOrEmpty(currencyDataModel)) {
            this.binding.currenciesCvr.setVisibility(View.GONE);
            return;
        }
        ArrayList<CurrencyModel> arrayList = new ArrayList<>();
        this.currenciesDataList = arrayList;
        arrayList.addAll(currencyDataModel);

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
     * The host must be a MainActivity; any other host makes this cast throw ClassCastException.
     */
    @Override
    public void openMainMenu() {
        MainActivity act = (MainActivity) this.activity;
        act.openMainMenu();
    }

    /**
     * Without a network the user gets a "No Internet" toast. If starting the activity throws, the
     * error is only logged and the method returns without telling the user.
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
     * String concatenation turns a null title or link into the text "null" in the shared message.
     */
    @Override
    public void shareTrendingNews(TrendingNew trendingNew) {
        shareTrendingNews(activity, trendingNew);
    }

    /** Shares a news item from the Markets tab or its whole news list (TrendingNewsListActivity). */
    public static void shareTrendingNews(Context activity, TrendingNew trendingNew) {
        AppUtils.shareText(activity, "\uD83C\uDF0D Market news: " + trendingNew.getTitle() +
            "\nDetails here:" + trendingNew.getLink() +
            " \nCheckout more Market news Download the SAMPLE LEARNING app now: https://play.google.com/store/apps/details?id=com.example.learning");
    }
}
