/*
 * Callbacks through which parsed market data reaches its screen, one per kind of data. Each setter
 * hands over a single model or a list of model objects, and the implementer decides what to show
 * with it.
 */
package listener;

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

/** Market data as it arrives. */
public interface MarketDataListener {
    void setSensexNiftyData(SensexNiftyResponseModel sensexNiftyResponseModel);

    /**
     * The only callback here that carries no data.
     */
    void setupSlider();

    void setFeaturedStocks(FeatureStocksDataModel featureStocksDataModel);

    void setTrendingNews(List<TrendingNew> trendingNews);

    void setCommodities(List<CommoditiesModel> commodities);

    void setTopGainers(List<TopGainerX> topGainers);

    void setTopLoosers(List<TopLooser> topLoosers);

    void setCurrencies(List<CurrencyModel> currencies);

    void onCourseCategoriesLoaded(List<CourseCategoryItem> list);

    void onAllShareLoaded(List<AllShareModel> allShareDataModel);
}
