/*
 * Builds the section list of a test's navigation panel: one row per section, each holding a nested
 * RecyclerView of that section's questions. onCreateViewHolder picks the row layout from the
 * listener's uiType, with separate layouts for CTET, KVS and GATE and a default for any other
 * type. With layoutMode 0 a row also shows a progress value and counts of questions by state, and
 * its questions go to a six-column grid of QuestionNavigationAdapter; any other mode uses a
 * vertical list of ListNavigationAdapter. The nested list starts hidden on each bind, and a
 * section click is handled by a ShareClickListener given the holder and code 10.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.TestListener;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestUiTypes;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TestNavAdapter extends RecyclerView.Adapter{
    public final TestActivity activity;
    public final List<TestSectionModel> sections;
    public final TestListener listener;
    public final int layoutMode;
    /**
     * Progress values indexed like sections; used only when both lists have the same nonzero size.
     */
    public final List<Integer> sectionProgress;

    public TestNavAdapter(List<TestSectionModel> sections, TestActivity activity,int layoutMode, List<Integer> sectionProgress, TestListener listener) {
        this.sections = sections;
        this.activity = activity;
        this.layoutMode = layoutMode;
        this.sectionProgress = sectionProgress;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The branches differ only in layout and all return the same holder type, so each layout
        // needs every id the holder binds.
        if (listener.uiType == TestUiTypes.CTET) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_nav_options_ui1, parent, false);
            return new SectionViewHolder(view);
        } else if (listener.uiType == TestUiTypes.KVS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_nav_options_ui2, parent, false);
            return new SectionViewHolder(view);
        } else if (listener.uiType == TestUiTypes.GATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_nav_options_ui3, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_nav_options, parent, false);
            return new SectionViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        holder.sectionName.setText(sections.get(position).getSectionTitle());
        holder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);

        if (layoutMode == 0) {
            // A new layout manager and adapter are set on every bind, replacing whatever a
            // recycled holder held from its earlier section.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
            holder.gridRecyclerView.setLayoutManager(gridLayoutManager);
            holder.gridRecyclerView.setHasFixedSize(true);
            // Hidden on each bind, whatever visibility the recycled row had before.
            holder.gridRecyclerView.setVisibility(View.GONE);

            // The size check keeps get(position) in range: with 3 sections and 2 progress values,
            // the bar is left as it was.
            if (sectionProgress.size() > 0 && sectionProgress.size() == sections.size()) {
                holder.progressBar.setProgress(sectionProgress.get(position));
            }

            int markForReviewSize = 0;
            int notAnsweredSize = 0;
            int answeredSize = 0;
            holder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);

            // The section's question list is read again on each pass of both loops; an empty list
            // gives counts of 00 and an empty grid.
            for (int i = 0; i < sections.get(position).getTestQuestionModelArrayList().size(); i++) {
                TestQuestionModel question = sections.get(position).getTestQuestionModelArrayList().get(i);

                // States are tallied as: 3 counts as marked for review, 2 as answered, and any
                // other value, 0 included, as not answered. For example states 2, 3, 1, 2 give 01
                // for review, 02 attempted and 01 not attempted.
                if (question.getState() == 3) {
                    markForReviewSize++;
                } else if (question.getState() == 2) {
                    answeredSize++;
                } else {
                    notAnsweredSize++;
                }
            }

            // %02d pads to two digits: 7 shows as 07, while 123 stays 123.
            holder.markReviewCount.setText(String.format(Locale.getDefault(), "%02d", markForReviewSize));
            holder.attemptCount.setText(String.format(Locale.getDefault(), "%02d", answeredSize));
            holder.notAttemptCount.setText(String.format(Locale.getDefault(), "%02d", notAnsweredSize));

            ArrayList<TestNavModel> navModelArrayList = new ArrayList<>();
            for (int j = 0; j < sections.get(position).getTestQuestionModelArrayList().size(); j++) {
                // Each TestNavModel takes the question's state as read at this bind, so a later
                // state change shows only once the row is bound again.
                navModelArrayList.add(new TestNavModel(sections.get(position).getSectionId(), sections.get(position).getTestQuestionModelArrayList().get(j).getQuestionId(), sections.get(position).getTestQuestionModelArrayList().get(j).getQuestion(), sections.get(position).getTestQuestionModelArrayList().get(j).getState()));
            }
            QuestionNavigationAdapter questionAdapter = new QuestionNavigationAdapter(navModelArrayList, activity,listener);
            holder.gridRecyclerView.setAdapter(questionAdapter);
            questionAdapter.notifyDataSetChanged();
        } else {
            // Outside mode 0 the row gets no progress or counts, and setHasFixedSize is not set.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            holder.gridRecyclerView.setLayoutManager(layoutManager);
            holder.gridRecyclerView.setVisibility(View.GONE);

            holder.sectionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);

            ArrayList<TestNavModel> navModelArrayList = new ArrayList<>();
            for (int j = 0; j < sections.get(position).getTestQuestionModelArrayList().size(); j++) {
                navModelArrayList.add(new TestNavModel(sections.get(position).getSectionId(), sections.get(position).getTestQuestionModelArrayList().get(j).getQuestionId(), sections.get(position).getTestQuestionModelArrayList().get(j).getQuestion(), sections.get(position).getTestQuestionModelArrayList().get(j).getState()));
            }

            ListNavigationAdapter listAdapter = new ListNavigationAdapter(navModelArrayList, activity);
            holder.gridRecyclerView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }

        holder.sectionLayout.setOnClickListener(new ShareClickListener(holder,10));
    }

    @Override
    public final int getItemCount() {
        return sections.size();
    }

    /**
     * Holds the views of one section row; any id missing from the inflated layout leaves its field
     * null.
     */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionName;
        public LinearLayout sectionLayout;
        public RecyclerView gridRecyclerView;

        public ProgressBar progressBar;

        public TextView markReviewCount;
        public TextView attemptCount;
        public TextView notAttemptCount;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(R.id.test_nav_section_name);
            sectionLayout = itemView.findViewById(R.id.test_nav_section_layout);
            gridRecyclerView = itemView.findViewById(R.id.test_nav_grid_recyclerView);

            progressBar = itemView.findViewById(R.id.test_nav_progress);

            markReviewCount = itemView.findViewById(R.id.test_nav_mark_review);
            attemptCount = itemView.findViewById(R.id.test_nav_attempt);
            notAttemptCount = itemView.findViewById(R.id.test_nav_not_attempt);
        }
    }
}
