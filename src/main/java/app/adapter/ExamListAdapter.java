/*
 * Shows each exam's name as a plain row of ListRowAdapter and wires each tap through a
 * ClickHandler2 given this adapter, the row position and a constant code.
 */
package app.adapter;

import app.listeners.ClickHandler2;
import com.tornevo.core.model.ExamModel;
import java.util.List;

/** Exams; a tap hands the exam's id to the listener. */
public final class ExamListAdapter extends ListRowAdapter<ExamModel> {
    public final List<ExamModel> exams;
    public final ExamListener listener;

    public interface ExamListener {
        void onExamSelected(String itemId);
    }

    public ExamListAdapter(List<ExamModel> exams, ExamListener listener) {
        super(exams);
        // Points at the base class's list, which is the given list or a new empty one when null,
        // so exams always sees what setItems puts in place.
        this.exams = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(exams.get(position).getExam_name(), null, null, null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 4));
    }
}
