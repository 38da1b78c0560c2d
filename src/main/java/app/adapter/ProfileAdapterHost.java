/*
 * Shows the profile options as plain rows, with the row's own view wrapped in a Binding as its
 * container. A tap on the container hands the option string to the listener. The title view gets
 * its own DispatchingClickListener, built from the holder and kind 28.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import java.util.List;

/** The options of the profile screen; a tap anywhere on a row picks its option. */
public final class ProfileAdapterHost extends RecyclerView.Adapter<ProfileAdapterHost.ProfileViewHolder> {
    public final List<String> options;
    public final ItemActionListener listener;

    public static final class Binding {
        public final View container;

        Binding(View container) {
            this.container = container;
        }
    }

    public static final class ProfileViewHolder extends RowViewHolder {
        /**
         * Field initializers run after the super constructor returns, so itemView is already the
         * inflated row when the binding wraps it.
         */
        public final Binding binding = new Binding(itemView);

        public ProfileViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public ProfileAdapterHost(List<String> options, ItemActionListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        String option = options.get(position);
        holder.show(option, null, null, null);
        // container is the whole row view, so taps anywhere outside a clickable child report the
        // option.
        holder.binding.container.setOnClickListener(v -> listener.onItemSelected(option));
        // Once the title has its own listener it becomes clickable, so taps on the title go to
        // this listener and not to the row's.
        holder.title.setOnClickListener(new DispatchingClickListener(holder, 28));
    }

    @Override
    public int getItemCount() {
        // options must be non-null, because there is no null check here.
        return options.size();
    }
}
