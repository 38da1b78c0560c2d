package app.adapter;

import com.tornevo.core.model.FeaturedStocksModel;

/** Featured stocks of the Markets tab. */
public final class FeaturedStocksAdapter extends PriceListAdapter<FeaturedStocksModel> {
    public FeaturedStocksAdapter() {
        super(null);
    }
}
