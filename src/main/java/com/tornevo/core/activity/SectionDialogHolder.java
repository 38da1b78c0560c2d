/*
 * Builds a test's question-navigator dialog from TestActivity's sections and listener. The
 * constructor inflates the dialog and makes one list of section indices shared by both tabs. It
 * shows the first tab's adapter at once. The second tab's click goes through ClickDispatcher,
 * which receives this dialog wrapped in a holder together with that list. show() records the
 * dialog on the activity before displaying it.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.TestNavAdapter;
import app.billing.TestListener;
import app.listeners.ClickDispatcher;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSectionModel;
import java.util.ArrayList;
import java.util.List;

/** Hands a test's section dialog to its second tab's click (ClickDispatcher 15). */
public class SectionDialogHolder {
    public final SectionDialog dialog;

    public SectionDialogHolder(SectionDialog dialog) {
        this.dialog = dialog;
    }

    /** The question navigator of a test: a grid of questions by section, or a plain list. */
    public static final class SectionDialog {
        public final TestActivity activity;
        public final List<TestSectionModel> sections;
        public final TestListener sectionListener;
        /**
         * Is 0 while the first tab is shown. showGrid sets it before building the adapter, which
         * receives it as its mode.
         */
        public int sectionMode;
        public final TextView firstTabLabel;
        public final TextView secondTabLabel;
        public final RecyclerView sectionRecyclerView;
        private final Dialog dialog;

        public SectionDialog(TestActivity activity) {
            this.activity = activity;
            sections = activity.sections;
            sectionListener = activity.uiConfig;
            dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_test_sections);
            firstTabLabel = dialog.findViewById(R.id.first_tab);
            secondTabLabel = dialog.findViewById(R.id.second_tab);
            sectionRecyclerView = dialog.findViewById(R.id.section_list);
            sectionRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // One entry per section, from 0 to size-1; for example, three sections give [0, 1, 2].
            // Both tab handlers share this same list object.
            ArrayList<Integer> progress = new ArrayList<>();
            for (int i = 0; i < sections.size(); i++) {
                progress.add(i);
            }
            firstTabLabel.setOnClickListener(v -> showGrid(progress));
            secondTabLabel.setOnClickListener(new ClickDispatcher(new SectionDialogHolder(this), progress, 15));
            // Opens on the first tab, so the list has an adapter before show() is called.
            showGrid(progress);
        }

        private void showGrid(ArrayList<Integer> progress) {
            sectionMode = 0;
            // Marks the active tab in black and dims the other in grey.
            firstTabLabel.setTextColor(Color.parseColor("#000000"));
            secondTabLabel.setTextColor(Color.parseColor("#818080"));
            sectionRecyclerView.setAdapter(new TestNavAdapter(sections, activity, sectionMode, progress, sectionListener));
        }

        public void show() {
            // Stored on the activity before showing, so the activity holds the dialog that is on
            // screen.
            activity.sectionDialog = dialog;
            dialog.show();
        }
    }
}
