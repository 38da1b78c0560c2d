/*
 * Shows one row per test question, labeled with its number and with the question's state as the
 * subtitle. Rows get no click handling.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import java.util.List;

/** The test navigator as a list: question number and its state. */
public final class ListNavigationAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final List<TestNavModel> questions;
    public final TestActivity activity;

    public ListNavigationAdapter(List<TestNavModel> questions, TestActivity activity) {
        this.questions = questions;
        this.activity = activity;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // Numbering starts at 1 through position + 1. TestSubmitAdapter.stateText maps the state
        // to a string resource id, which getString turns into text.
        holder.show(activity.getString(R.string.question_number, position + 1),
                activity.getString(TestSubmitAdapter.stateText(questions.get(position).getState())), null, null);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
