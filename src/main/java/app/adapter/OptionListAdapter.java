/*
 * Lists playback quality options. On a tap it makes the choice the way the activity's quality
 * spinner would, then closes the quality dialog. It reads and drives the StreamingActivity's
 * binding, qualityData and qualityDialog directly, so the activity must have all three set up
 * before a tap.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.MultiActionListener;
import app.listeners.StreamingSpinnerListener;
import app.utils.AppUtils;
import com.tornevo.core.activity.StreamingActivity;
import java.util.List;

/** Quality choices of the player; a tap plays that quality, as the quality spinner does. */
public final class OptionListAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final List<String> options;
    public final int selected;
    public final boolean showSelected;
    public final StreamingActivity activity;

    public OptionListAdapter(List<String> options, int selected, boolean showSelected, StreamingActivity activity) {
        this.options = options;
        this.selected = selected;
        this.showSelected = showSelected;
        this.activity = activity;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        String option = options.get(position);
        holder.show(option, null, null, null);
        // Set on every bind, to true or false, so a recycled holder never keeps an old highlight.
        // Nothing is highlighted when showSelected is false.
        holder.title.setSelected(showSelected && position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The spinner index is set first, so the spinner already matches when the selection
            // handler runs.
            activity.binding.qualitySpinner.setSelectedIndex(position);
            // Null or empty qualityData goes to StreamingSpinnerListener, otherwise to
            // MultiActionListener with code 0. Both get the spinner, the position twice and the
            // option text.
            if (AppUtils.isNullOrEmpty(activity.qualityData)) {
                new StreamingSpinnerListener(activity).onItemSelected(activity.binding.qualitySpinner, position, position, option);
            } else {
                new MultiActionListener(activity, 0).onItemSelected(activity.binding.qualitySpinner, position, position, option);
            }
            activity.qualityDialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
