package app.adapter;

import android.app.Activity;
import com.tornevo.core.model.SensexNiftyResponseModelItem;

/** Sensex and Nifty ticker of the Markets tab. */
public final class TickerAdapter extends PriceListAdapter<SensexNiftyResponseModelItem> {
    public TickerAdapter(Activity activity) {
        super(activity);
    }
}
