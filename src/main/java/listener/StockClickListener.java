package listener;

import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

/** Taps on a stock or a news item of the market screen. */
public interface StockClickListener {
    void openTopGainerDetail(TopGainerX topGainerX);

    void openTopLooserDetail(TopLooser topLooser);

    void openTrendingNews(TrendingNew trendingNew);

    void shareTrendingNews(TrendingNew trendingNew);
}
