/*
 * Shows string choices as rows, each with a button labelled actionText. A tap on the button hands
 * the choice to the listener. A tap on the row goes to a ViewClickHandler built from the holder
 * and kind 29.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import app.listeners.ViewClickHandler;
import java.util.List;

/** Choices with a select button; a tap on the row presses the button. */
public final class SelectableAdapter extends ListRowAdapter<String> {
    public final ItemActionListener listener;
    public final String actionText;

    public static final class ViewHolder extends RowViewHolder {
        public final View actionView;

        public ViewHolder(ViewGroup parent) {
            super(parent);
            // actionView is the same Button object as action, stored under a View type.
            actionView = action;
        }
    }

    public SelectableAdapter(List<String> choices, String actionText, ItemActionListener listener) {
        super(choices);
        this.actionText = actionText;
        this.listener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns the subclass, so the holder's actionView is available when the row click is
        // handled.
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        String choice = items.get(position);
        holder.show(choice, null, null, actionText);
        // Only the button reports the choice directly. Row taps go through the handler on the next
        // line.
        holder.action.setOnClickListener(v -> listener.onItemSelected(choice));
        holder.itemView.setOnClickListener(new ViewClickHandler(holder, 29));
    }
}
