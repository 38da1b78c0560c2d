/*
 * Loads the market figures as soon as the model is built and keeps five sections in fields; the
 * getters return null until the answer arrives. When it arrives, the fields are filled, a listener
 * that is already set gets each section pushed to it, and loaded becomes true. A listener attached
 * after that gets nothing pushed and must read the getters. Calling load again refetches and
 * replaces all the fields.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import java.util.List;

import listener.MarketDataListener;

/** The Markets tab's figures, fetched once and kept while the fragment lives. */
public class SensexDataViewModel extends ApiViewModel {
    private SensexNiftyResponseModel senNifty;
    private List<TopGainerX> topGainers;
    private List<TopLooser> topLoosers;
    private List<TrendingNew> trendingNews;
    private List<AllShareModel> allShares;
    /** The screen that shows the figures as they arrive. */
    public MarketDataListener listener;
    /** Set once the figures have arrived, for a screen that reads them through the getters. */
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();

    public SensexDataViewModel(@NonNull Application application) {
        super(application);
        load();
    }

    /** Asks the server for the figures; the listener and loaded hear of them when they arrive. */
    public void load() {
        call(api().getMarket(), data -> {
            JsonObject market = data.getAsJsonObject();
            // All five kept sections are parsed before any listener call, so the getters already
            // return the new figures while the listener runs.
            senNifty = parse(market.get("sensex_nifty"), SensexNiftyResponseModel.class);
            topGainers = list(market.get("top_gainers"), TopGainerX.class);
            topLoosers = list(market.get("top_losers"), TopLooser.class);
            trendingNews = list(market.get("trending_news"), TrendingNew.class);
            allShares = list(market.get("all_shares"), AllShareModel.class);
            if (listener != null) {
                listener.setSensexNiftyData(senNifty);
                // Featured stocks are parsed from the whole market object, not from a sub-key;
                // commodities and currencies go only to the listener and are not kept.
                listener.setFeaturedStocks(parse(market, FeatureStocksDataModel.class));
                listener.setTopGainers(topGainers);
                listener.setTopLoosers(topLoosers);
                listener.setTrendingNews(trendingNews);
                listener.setCommodities(list(market.get("commodities"), CommoditiesModel.class));
                listener.setCurrencies(list(market.get("currencies"), CurrencyModel.class));
                listener.onAllShareLoaded(allShares);
                // Course categories are read through cachedList under course_categories, not taken
                // from this answer.
                listener.onCourseCategoriesLoaded(cachedList("course_categories", CourseCategoryItem.class));
            }
            // Posted whether or not a listener was set, and only after the fields are filled.
            loaded.postValue(true);
        });
    }

    public SensexNiftyResponseModel getCachedSenNifty() {
        return senNifty;
    }

    public List<TopGainerX> getTopGainers() {
        return topGainers;
    }

    public List<TopLooser> getTopLoosers() {
        return topLoosers;
    }

    public List<TrendingNew> getTrendingNews() {
        return trendingNews;
    }

    public List<AllShareModel> getAllShares() {
        return allShares;
    }
}
