/*
 * Lists top losers through the shared price-row adapter and adds a tap that hands the row's item
 * to the listener. setItems replaces the whole list. The limited flag is only stored here.
 */
package app.adapter;

import android.app.Activity;
import com.tornevo.core.model.TopLooser;
import java.util.ArrayList;
import java.util.List;

/** Top losers of the Markets tab; a tap opens the stock. */
public final class TopLoosersAdapter extends PriceListAdapter<TopLooser> {
    public final OnItemClickListener listener;
    public final boolean limited;

    public interface OnItemClickListener {
        void openTopLooserDetail(TopLooser item);
    }

    public TopLoosersAdapter(Activity activity, OnItemClickListener listener, boolean limited) {
        super(activity);
        this.listener = listener;
        this.limited = limited;
    }

    public void setItems(List<TopLooser> list) {
        // Copies the incoming list, so later changes to the caller's list do not reach the
        // adapter. notifyDataSetChanged then redraws every row.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        // The base class binds the price row first, and this class only adds the click.
        super.onBindViewHolder(holder, position);
        TopLooser item = items.get(position);
        holder.itemView.setOnClickListener(v -> listener.openTopLooserDetail(item));
    }
}
