/*
 * Holds one inflated item_row with its image, title, subtitle and action button, looked up once at
 * construction. The adapters in this package fill every row through show, which sets the texts and
 * hides the views that have nothing to show.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.rv.manushi.study.R;

/** Holder of the plain list row (item_row): image, title, subtitle and an action button. */
public class RowViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final Button action;

    public RowViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        image = itemView.findViewById(R.id.row_image);
        title = itemView.findViewById(R.id.row_title);
        subtitle = itemView.findViewById(R.id.row_subtitle);
        action = itemView.findViewById(R.id.row_action);
    }

    /** Fills the row; a null image, subtitle or action hides that view. */
    public RowViewHolder show(String titleText, String subtitleText, String imageUrl, String actionText) {
        title.setText(titleText);
        // A null subtitle clears the text before the view is hidden.
        subtitle.setText(subtitleText);
        subtitle.setVisibility(subtitleText == null ? View.GONE : View.VISIBLE);
        // Visibility depends only on null. An empty URL leaves the image visible but loads
        // nothing, so it keeps whatever drawable it already had.
        image.setVisibility(imageUrl == null ? View.GONE : View.VISIBLE);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Glide.with(image) ties the request to the view. A later into on the same view
            // replaces the earlier request, so recycled rows don't show stale loads.
            Glide.with(image).load(imageUrl).into(image);
        }
        action.setText(actionText);
        action.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
        // Returns the holder so calls can be chained.
        return this;
    }
}
