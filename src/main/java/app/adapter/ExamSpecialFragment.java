/*
 * Binds each exam-special entry's title into a row whose button is labeled with the open string.
 * The row and its button get separate listeners, each built from the view holder and a constant
 * code. The holder type exposes its adapter through owner and outer, which point to the same
 * instance, so code given only the holder can reach items and listener.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ExamSpecialModel;
import java.util.List;

/** Exam-special entries; a tap on the row or its button reaches the listener. */
public final class ExamSpecialFragment extends RecyclerView.Adapter<ExamSpecialFragment.ExamSpecialViewHolder> {
    public final List<ExamSpecialModel> items;
    public final List<ExamSpecialModel> examItems;
    public final ItemActionListener listener;

    public final class ExamSpecialViewHolder extends RowViewHolder {
        public final ExamSpecialFragment owner = ExamSpecialFragment.this;
        public final ExamSpecialFragment outer = owner;

        public ExamSpecialViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public ExamSpecialFragment(List<ExamSpecialModel> items, ItemActionListener listener) {
        this.items = items;
        // examItems and items are the same list object, so a change through one shows through the
        // other. The list must not be null, because getItemCount calls size on it and nothing
        // replaces a null.
        this.examItems = items;
        this.listener = listener;
    }

    @Override
    public ExamSpecialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamSpecialViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ExamSpecialViewHolder holder, int position) {
        holder.show(items.get(position).getTitle(), null, null, holder.itemView.getContext().getString(R.string.open));
        holder.itemView.setOnClickListener(new DispatchingClickListener(holder, 7));
        holder.action.setOnClickListener(new ViewClickHandler(holder, 19));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
