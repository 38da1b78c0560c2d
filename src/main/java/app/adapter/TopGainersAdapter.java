/*
 * Lists top gainers through the shared price-row adapter and adds a tap that hands the row's item
 * to the listener. setItems replaces the whole list. The limited flag is only stored here.
 */
package app.adapter;

import android.app.Activity;
import com.tornevo.core.model.TopGainerX;
import java.util.ArrayList;
import java.util.List;

/** Top gainers of the Markets tab; a tap opens the stock. */
public final class TopGainersAdapter extends PriceListAdapter<TopGainerX> {
    public final OnItemClickListener listener;
    public final boolean limited;

    public interface OnItemClickListener {
        void openTopGainerDetail(TopGainerX item);
    }

    public TopGainersAdapter(Activity activity, OnItemClickListener listener, boolean limited) {
        super(activity);
        this.listener = listener;
        this.limited = limited;
    }

    public void setItems(List<TopGainerX> list) {
        // Copies the incoming list, so later changes to the caller's list do not reach the
        // adapter. notifyDataSetChanged then redraws every row.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        // The base class binds the price row first, and this class only adds the click.
        super.onBindViewHolder(holder, position);
        TopGainerX item = items.get(position);
        holder.itemView.setOnClickListener(v -> listener.openTopGainerDetail(item));
    }
}
