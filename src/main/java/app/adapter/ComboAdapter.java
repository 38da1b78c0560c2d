/*
 * Shows each combo as a row with the combo label, its price in rupees and a buy label. The buy
 * action goes to ClickHandler with kind 17 and the combo; a row tap goes to ViewClickHandler with
 * kind 17 and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.listeners.ClickHandler;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ComboModel;
import java.util.List;

/** Course combos; Buy (or a tap on the row) pays for the combo. */
public final class ComboAdapter extends ListRowAdapter<ComboModel> {
    public final Activity activity;

    public static final class ViewHolder extends RowViewHolder {
        public final View actionView;

        public ViewHolder(ViewGroup parent) {
            super(parent);
            actionView = action;
        }
    }

    public ComboAdapter(Activity activity, List<ComboModel> combos) {
        super(combos);
        this.activity = activity;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds its own ViewHolder so actionView names the row's action view.
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        ComboModel combo = items.get(position);
        // Example: a price of 499 shows as "₹ 499".
        holder.show(activity.getString(R.string.combo), "\u20b9 " + combo.getPrice(), null, activity.getString(R.string.buy_now));
        holder.action.setOnClickListener(new ClickHandler(this, combo, 17));
        holder.itemView.setOnClickListener(new ViewClickHandler(holder, 17));
    }
}
