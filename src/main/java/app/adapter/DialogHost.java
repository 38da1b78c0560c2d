/*
 * Shows a list of string choices inside a Dialog it builds itself, with a cancel button under the
 * list. Each row's action button carries the choice text while the title is hidden. Tapping the
 * button dismisses the dialog and then reports the choice to the ItemActionListener. The row gets
 * a DispatchingClickListener with the holder and mode 25, and cancel gets one with this adapter
 * and mode 24. Callers build the host, then call show().
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import java.util.List;

/** A dialog of choices: a row or its button picks the choice, Close dismisses. */
public final class DialogHost extends RecyclerView.Adapter<DialogHost.DialogItemHolder> {
    public final Dialog dialog;
    public final List<String> choices;
    public final ItemActionListener listener;

    /**
     * An inner, non-static class, so each holder keeps a reference to its DialogHost.
     */
    public final class DialogItemHolder extends RowViewHolder {
        public final View clickView;

        public DialogItemHolder(ViewGroup parent) {
            super(parent);
            clickView = action;
        }
    }

    public DialogHost(Context context, List<String> choices, ItemActionListener listener) {
        this.choices = choices;
        this.listener = listener;
        // choices and listener are assigned before the dialog is built, so the adapter is complete
        // when listDialog attaches it to the list.
        this.dialog = listDialog(context, this, new DispatchingClickListener(this, 24));
    }

    /** A dialog holding the list and a Close button. */
    static Dialog listDialog(Context context, RecyclerView.Adapter<?> adapter, View.OnClickListener close) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        Button closeButton = new Button(context);
        closeButton.setText(android.R.string.cancel);
        closeButton.setOnClickListener(close);
        layout.addView(list);
        layout.addView(closeButton);
        dialog.setContentView(layout);
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public DialogItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(DialogItemHolder holder, int position) {
        String choice = choices.get(position);
        // The choice is given as both the title and the button label, and the title is then
        // hidden, so only the button shows the text.
        holder.show(choice, null, null, choice);
        holder.title.setVisibility(View.GONE);
        holder.clickView.setOnClickListener(v -> {
            // Dismisses first and reports second, so the dialog is already closing when the
            // listener's work begins.
            dialog.dismiss();
            listener.onItemSelected(choice);
        });
        holder.itemView.setOnClickListener(new DispatchingClickListener(holder, 25));
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }
}
