/*
 * Lists quiz questions as rows headed by a numbered label and the question text, each with a
 * button labeled full solution. Only the button gets a click listener, a DispatchingClickListener
 * built from the view holder and a constant code; the row itself gets none. The holder exposes its
 * adapter through outer, and the adapter keeps the activity and fragment manager it was given.
 */
package app.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.QuizQuestionsModel;
import java.util.List;

/** Quiz questions; the button of each opens its full solution. */
public final class FullSolutionFragment extends RecyclerView.Adapter<FullSolutionFragment.FullSolutionViewHolder> {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public final List<QuizQuestionsModel> questions;

    public final class FullSolutionViewHolder extends RowViewHolder {
        public final FullSolutionFragment outer = FullSolutionFragment.this;

        public FullSolutionViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public FullSolutionFragment(FragmentActivity activity, FragmentManager fragmentManager, List<QuizQuestionsModel> questions) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.questions = questions;
    }

    @Override
    public FullSolutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullSolutionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(FullSolutionViewHolder holder, int position) {
        // The number is position + 1, so the first row formats question_number with 1. Two spaces
        // separate the number from the question text.
        holder.show(activity.getString(R.string.question_number, position + 1) + "  " + questions.get(position).getQuestion(),
                null, null, activity.getString(R.string.full_solution));
        holder.action.setOnClickListener(new DispatchingClickListener(holder, 4));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
