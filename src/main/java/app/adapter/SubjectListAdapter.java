/*
 * Shows subject names as plain rows. A tap is handed to a ClickHandler2 that carries this adapter,
 * the position and kind 7.
 */
package app.adapter;

import app.listeners.ClickHandler2;
import java.util.List;

/** Subjects; a tap hands the subject to the listener. */
public final class SubjectListAdapter extends ListRowAdapter<String> {
    public final List<String> subjects;
    public final SubjectListener listener;

    public interface SubjectListener {
        void onSubjectSelected(String subject);
    }

    public SubjectListAdapter(List<String> subjects, SubjectListener listener) {
        super(subjects);
        // subjects refers to the base class's items list.
        this.subjects = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(subjects.get(position), null, null, null);
        // The position is captured at bind, and rebinding replaces the handler.
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 7));
    }
}
