package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.List;

/** The questions of one section of the test (argument "section") with their options. */
public class SolutionFragment extends ScreenFragment {
    private final TextAdapter adapter = new TextAdapter();
    private TestViewModel testViewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_solutions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setAdapter(adapter);
        testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        testViewModel.sections.observe(getViewLifecycleOwner(), s -> refreshLanguage());
    }

    /** Lists the section again, as the current solution language is read. */
    public void refreshLanguage() {
        if (getView() == null) {
            return;
        }
        List<TestSectionModel> sections = testViewModel.sections.getValue();
        int index = requireArguments().getInt("section");
        adapter.lines.clear();
        if (sections != null && index < sections.size()) {
            for (TestQuestionModel q : sections.get(index).getTestQuestionModelArrayList()) {
                StringBuilder line = new StringBuilder(q.getQuestionNumber() + ". " + q.getQuestion());
                for (TestOptionModel o : q.getTestOptionModelArrayList()) {
                    line.append("\n").append(o.getOptionNumber()).append(") ").append(o.getOption());
                }
                adapter.lines.add(line.toString());
            }
        }
        adapter.notifyDataSetChanged();
        showEmpty(adapter.lines.isEmpty());
    }
}
