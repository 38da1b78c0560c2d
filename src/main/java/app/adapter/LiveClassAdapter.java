/*
 * Lists live classes as rows with a Join button, using its own ViewHolder that also wraps the
 * button in a Binding. The button and the row get separate handlers: a ClickHandler given the
 * adapter, the class and a constant code, and a ViewClickHandler given the holder and another
 * code.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.listeners.ClickHandler;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import java.util.List;

/** Live classes of the navigation screen; Join (or the row) opens the live player. */
public final class LiveClassAdapter extends ListRowAdapter<NavigationLiveClassDataModel> {
    public final Activity activity;
    public final Intent intent;

    public static final class ViewHolder extends RowViewHolder {
        /**
         * Field initializers run after the RowViewHolder constructor returns, so action is already
         * assigned when Binding captures it.
         */
        public final Binding binding = new Binding(action);

        public ViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public static final class Binding {
        public final View actionButton;

        Binding(View actionButton) {
            this.actionButton = actionButton;
        }
    }

    public LiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> classes) {
        super(classes);
        this.activity = activity;
        // One Intent for LivePlayer2Activity is built once per adapter rather than once per tap.
        this.intent = new Intent(activity, LivePlayer2Activity.class);
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Declared as RowViewHolder but always created as the ViewHolder subclass, so every holder
        // here carries a binding.
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        NavigationLiveClassDataModel live = items.get(position);
        holder.show(live.getTitle(), null, null, activity.getString(R.string.join));
        holder.action.setOnClickListener(new ClickHandler(this, live, 24));
        holder.itemView.setOnClickListener(new ViewClickHandler(holder, 20));
    }
}
