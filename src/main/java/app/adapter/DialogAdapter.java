package app.adapter;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the list adapters that own a dialog; its rows forward taps to their action view. */
public abstract class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Dialog dialog;

    public static class ViewHolder extends RowViewHolder {
        public final View actionView;

        public ViewHolder(android.view.ViewGroup parent) {
            super(parent);
            this.actionView = action;
        }
    }
}
