package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RowViewHolder;
import com.tornevo.core.model.LinkModel;
import java.util.ArrayList;
import java.util.List;

/** Quick links; a tap opens the link in the browser. */
public final class QuickLinkAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final Context context;
    public final List<LinkModel> items = new ArrayList<>();

    public QuickLinkAdapter(Context context) {
        this.context = context;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        LinkModel link = items.get(position);
        holder.show(link.getTitle(), link.getLink(), null, null);
        holder.itemView.setOnClickListener(v -> {
            if (link.getLink() != null && !link.getLink().isEmpty()) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
