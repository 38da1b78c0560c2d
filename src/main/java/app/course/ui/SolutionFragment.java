/*
 * Lists one section as pairs of adapters in a ConcatAdapter: a TextAdapter line with the numbered
 * question, then an OptionAdapter with its options. The sections come from the activity-scoped
 * TestViewModel, which the sibling tabs share, and each tab finds its own section through the
 * "section" argument. refreshLanguage rebuilds the whole list on every sections emission and is
 * public, so it can also be called from elsewhere.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import app.adapter.OptionAdapter;

import com.rv.manushi.study.R;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.List;

/** The questions of one section of the test (argument "section") with their options. */
public class SolutionFragment extends ScreenFragment {
    private TestViewModel testViewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_solutions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope is what lets every section tab read the sections that the host fetched
        // once.
        testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        testViewModel.sections.observe(getViewLifecycleOwner(), s -> refreshLanguage());
    }

    /** Lists the section again, as the current solution language is read. */
    public void refreshLanguage() {
        // Guards calls made while this fragment has no view, since recyclerView belongs to the
        // view.
        if (getView() == null) {
            return;
        }
        List<TestSectionModel> sections = testViewModel.sections.getValue();
        int index = requireArguments().getInt("section");
        ConcatAdapter concat = new ConcatAdapter();
        // A missing list, or an index past its end (for example index 3 with two sections), leaves
        // the adapter empty and shows the empty state.
        if (sections != null && index < sections.size()) {
            for (TestQuestionModel q : sections.get(index).getTestQuestionModelArrayList()) {
                TextAdapter line = new TextAdapter();
                line.lines.add(q.getQuestionNumber() + ". " + q.getQuestion());
                OptionAdapter options = new OptionAdapter(requireContext());
                options.options = q.getTestOptionModelArrayList();
                // The server sends the right option and the user's once the test is submitted.
                if (q.getAnswer() != null) {
                    // Integer.valueOf throws NumberFormatException when the answer is not a plain
                    // integer.
                    options.correctOptions.add(Integer.valueOf(q.getAnswer()));
                }
                for (TestOptionModel option : options.options) {
                    // Option 2 is marked selected when getUserAnswer() is "2". Every other option
                    // is set to unselected, which also clears marks left from an earlier pass.
                    option.setSelected(String.valueOf(option.getOptionNumber()).equals(q.getUserAnswer()));
                }
                concat.addAdapter(line);
                concat.addAdapter(options);
            }
        }
        recyclerView.setAdapter(concat);
        // The list counts as empty only when no question added a line or an option.
        showEmpty(concat.getItemCount() == 0);
    }
}
