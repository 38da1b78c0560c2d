package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestQuestionModel;
import java.util.List;

/** The questions of the submit sheet, each with whether it was answered. */
public final class TestSubmitAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final List<TestQuestionModel> questions;

    public TestSubmitAdapter(List<TestQuestionModel> questions) {
        this.questions = questions;
    }

    /** Text of a question state: 3 marked for review, 2 answered, else not answered. */
    static int stateText(int state) {
        return state == 3 ? R.string.state_marked : state == 2 ? R.string.state_answered : R.string.state_not_answered;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(holder.itemView.getContext().getString(R.string.question_number, position + 1),
                holder.itemView.getContext().getString(stateText(questions.get(position).getState())), null, null);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
