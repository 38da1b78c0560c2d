/*
 * Lists doubts by title only and gives each row a ClickDispatcher built with this adapter, the
 * row's doubt and mode 25. The DoubtListener is held in a public final field.
 */
package app.adapter;

import app.listeners.ClickDispatcher;
import com.tornevo.core.model.DoubtListDataModel;
import java.util.List;

/** The user's doubts; a tap opens the doubt through the listener. */
public final class DoubtListAdapter extends ListRowAdapter<DoubtListDataModel> {
    public final DoubtListener listener;

    public interface DoubtListener {
        void onDoubtClicked(DoubtListDataModel doubt);
    }

    public DoubtListAdapter(List<DoubtListDataModel> doubts, DoubtListener listener) {
        super(doubts);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        DoubtListDataModel doubt = items.get(position);
        holder.show(doubt.getTitle(), null, null, null);
        // The listener captures the doubt object itself, not its position, so later shifts in the
        // list do not change which doubt a bound row reports.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, doubt, 25));
    }
}
