package app.adapter;

import android.app.Activity;
import com.tornevo.core.model.CommoditiesModel;

/** Commodity prices of the Markets tab. */
public final class CommoditiesAdapter extends PriceListAdapter<CommoditiesModel> {
    public CommoditiesAdapter(Activity activity) {
        super(activity);
    }
}
