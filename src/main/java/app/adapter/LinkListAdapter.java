/*
 * Shows each link's title, with its address as the subtitle, and wires each tap through a
 * ClickHandler2 given this adapter, the position and a constant code.
 */
package app.adapter;

import android.content.Context;
import app.listeners.ClickHandler2;
import com.tornevo.core.model.LinkModel;
import java.util.List;

/** Useful links; a tap opens the link. */
public class LinkListAdapter extends ListRowAdapter<LinkModel> {
    public final Context context;
    public final List<LinkModel> links;

    public LinkListAdapter(Context context, List<LinkModel> links) {
        super(links);
        this.context = context;
        // Same list as the base items, so changes made by setItems are seen through links.
        this.links = items;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(links.get(position).getTitle(), links.get(position).getLink(), null, null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 2));
    }
}
