/*
 * Gathers the views of a dashboard screen: a slider, search bar, ticker, index, stock, commodity,
 * currency and news lists, testimonial sections and a course block. There is no inflate or bind;
 * the caller finds each view and passes all 32 values, root plus 31, to the public constructor.
 * The public constructor forwards them in the same order to the private one, which reads them back
 * by position. Parameter order and slot order must therefore stay in step.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.smarteist.autoimageslider.SliderView;

/** Holds the views that its callers look up by hand. */
public final class FragmentMarketFinanceBinding {
    public final LinearLayout root;
    /**
     * Four fields are nested bindings rather than bare views: cardSliderLayout and
     * testimonialsLayout are CardSliderBinding, testimonialsMainLayout is a TestimonialsBinding
     * and unpurchasedCourseLayout is a CounsellingViewHolder. The caller builds each of them
     * before calling the constructor.
     */
    public final CardSliderBinding cardSliderLayout;
    public final LinearLayout commoditiesCvr;
    public final RecyclerView commoditiesRecycler;
    public final RecyclerView commonIndexRecycler;
    public final LinearLayout currenciesCvr;
    public final RecyclerView currenciesRecycler;
    public final LinearLayout featuredStocks;
    public final RecyclerView featuredStocksRecycler;
    public final TextView featuredStocksTitle;
    public final NestedScrollView nestedScroll;
    public final FrameLayout search;
    public final LinearLayout searchClick;
    public final ImageView searchIcon;
    /**
     * searchText here is a plain TextView, unlike the EditText of the same name in
     * CommentItemBinding's list shape.
     */
    public final TextView searchText;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    public final CardSliderBinding testimonialsLayout;
    public final TestimonialsBinding testimonialsMainLayout;
    public final RecyclerView tickerRecyclerView;
    public final TextView title;
    public final LinearLayout topGainersCvr;
    public final RecyclerView topGainersRecycler;
    public final LinearLayout topLoosersCvr;
    public final RecyclerView topLoosersRecycler;
    public final TextView topLoosersTitle;
    public final LinearLayout trendingNewsCvr;
    public final RecyclerView trendingNewsRecycler;
    public final TextView txts;
    public final CounsellingViewHolder unpurchasedCourseLayout;
    public final TextView viewAllTrendingNews;
    public final TextView welcomeTitle;

    /**
     * Adding a view means inserting a parameter here, an argument in the forwarding call below and
     * a cast at the matching slot, then shifting every later index by one. For example, a view
     * inserted after title would take v[21] and push topGainersCvr to v[22] and welcomeTitle to
     * v[32].
     */
    public FragmentMarketFinanceBinding(LinearLayout root, CardSliderBinding cardSliderLayout, LinearLayout commoditiesCvr, RecyclerView commoditiesRecycler, RecyclerView commonIndexRecycler, LinearLayout currenciesCvr, RecyclerView currenciesRecycler, LinearLayout featuredStocks, RecyclerView featuredStocksRecycler, TextView featuredStocksTitle, NestedScrollView nestedScroll, FrameLayout search, LinearLayout searchClick, ImageView searchIcon, TextView searchText, SliderView slider, LinearLayout sliderLayout, CardSliderBinding testimonialsLayout, TestimonialsBinding testimonialsMainLayout, RecyclerView tickerRecyclerView, TextView title, LinearLayout topGainersCvr, RecyclerView topGainersRecycler, LinearLayout topLoosersCvr, RecyclerView topLoosersRecycler, TextView topLoosersTitle, LinearLayout trendingNewsCvr, RecyclerView trendingNewsRecycler, TextView txts, CounsellingViewHolder unpurchasedCourseLayout, TextView viewAllTrendingNews, TextView welcomeTitle) {
        this(0, root, cardSliderLayout, commoditiesCvr, commoditiesRecycler, commonIndexRecycler, currenciesCvr, currenciesRecycler, featuredStocks, featuredStocksRecycler, featuredStocksTitle, nestedScroll, search, searchClick, searchIcon, searchText, slider, sliderLayout, testimonialsLayout, testimonialsMainLayout, tickerRecyclerView, title, topGainersCvr, topGainersRecycler, topLoosersCvr, topLoosersRecycler, topLoosersTitle, trendingNewsCvr, trendingNewsRecycler, txts, unpurchasedCourseLayout, viewAllTrendingNews, welcomeTitle);
    }

    /**
     * Slots follow field order: root is v[0], then the remaining fields in alphabetical order,
     * from cardSliderLayout at v[1] to welcomeTitle at v[31]. A value of the wrong class throws
     * ClassCastException at its own cast, which names the slot that is out of step.
     */
    private FragmentMarketFinanceBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.cardSliderLayout = (CardSliderBinding) v[1];
        this.commoditiesCvr = (LinearLayout) v[2];
        this.commoditiesRecycler = (RecyclerView) v[3];
        this.commonIndexRecycler = (RecyclerView) v[4];
        this.currenciesCvr = (LinearLayout) v[5];
        this.currenciesRecycler = (RecyclerView) v[6];
        this.featuredStocks = (LinearLayout) v[7];
        this.featuredStocksRecycler = (RecyclerView) v[8];
        this.featuredStocksTitle = (TextView) v[9];
        this.nestedScroll = (NestedScrollView) v[10];
        this.search = (FrameLayout) v[11];
        this.searchClick = (LinearLayout) v[12];
        this.searchIcon = (ImageView) v[13];
        this.searchText = (TextView) v[14];
        this.slider = (SliderView) v[15];
        this.sliderLayout = (LinearLayout) v[16];
        this.testimonialsLayout = (CardSliderBinding) v[17];
        this.testimonialsMainLayout = (TestimonialsBinding) v[18];
        this.tickerRecyclerView = (RecyclerView) v[19];
        this.title = (TextView) v[20];
        this.topGainersCvr = (LinearLayout) v[21];
        this.topGainersRecycler = (RecyclerView) v[22];
        this.topLoosersCvr = (LinearLayout) v[23];
        this.topLoosersRecycler = (RecyclerView) v[24];
        this.topLoosersTitle = (TextView) v[25];
        this.trendingNewsCvr = (LinearLayout) v[26];
        this.trendingNewsRecycler = (RecyclerView) v[27];
        this.txts = (TextView) v[28];
        this.unpurchasedCourseLayout = (CounsellingViewHolder) v[29];
        this.viewAllTrendingNews = (TextView) v[30];
        this.welcomeTitle = (TextView) v[31];
    }

    public LinearLayout getRoot() {
        return root;
    }
}
