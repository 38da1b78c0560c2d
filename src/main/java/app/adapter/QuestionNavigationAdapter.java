/*
 * Builds the test navigator's grid of numbered question bubbles, which are plain TextViews made in
 * code. Each bubble is coloured by its question's state. A tap is handed to a ClickHandler2 that
 * carries this adapter, the position and kind 13. The activity and listener are only stored here.
 */
package app.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.TestListener;
import app.listeners.ClickHandler2;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import java.util.List;

/** Grid of question bubbles in the test navigator; a tap opens the question. */
public final class QuestionNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<TestNavModel> questions;
    public final TestActivity activity;
    public final TestListener listener;

    public QuestionNavigationAdapter(List<TestNavModel> questions, TestActivity activity, TestListener listener) {
        this.questions = questions;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView bubble = new TextView(parent.getContext());
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        // The height of 96 is in pixels, because LayoutParams take raw pixels. Width fills the
        // cell that the grid's layout manager gives.
        bubble.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the bubble.
        return new RecyclerView.ViewHolder(bubble) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView bubble = (TextView) holder.itemView;
        int state = questions.get(position).getState();
        // Numbers are 1-based, so position 0 shows "1".
        bubble.setText(String.valueOf(position + 1));
        // State 3 gives purple (0xFF7B1FA2) and state 2 gives green (0xFF2E7D32). Any other state
        // gives grey. All three colours are fully opaque ARGB values.
        bubble.setBackgroundColor(state == 3 ? 0xFF7B1FA2 : state == 2 ? 0xFF2E7D32 : 0xFF9E9E9E);
        // A new handler is made on every bind, so a recycled bubble carries its current position.
        bubble.setOnClickListener(new ClickHandler2(this, position, 13));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
