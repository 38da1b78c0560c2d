/*
 * Fetches the tests of the given series through a fragment-scoped TestSeriesViewModel and lists
 * them in one TextAdapter: tests first, then the series' OMR papers, each as a plain text row. A
 * tapped row is mapped back by position. Below the number of tests it is a test; at or past that
 * number it is a paper, at the row index minus the test count. Starting a test or a paper stores
 * the choice in a new TestViewModel or TestOmrViewModel before the next activity opens, and any
 * testAttempt emission opens the result screen.
 */
package app.course.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.List;

/**
 * The tests of a test series (argument "testSeriesModel") and then its OMR papers. A test opens a
 * dialog: start it, or see its result; a paper opens its instructions.
 */
public class TestTitleFragment extends ScreenFragment {
    public Context baseContext;
    public TestSeriesViewModel testSeriesViewModel;
    public Object testTitleFragmentListener;

    @Override
    protected int titleRes() {
        return R.string.fr_tests;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseContext = requireContext();
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testTitleFragmentListener = this;
        TextAdapter adapter = new TextAdapter();
        recyclerView.setAdapter(adapter);
        testSeriesViewModel.testTitles.observe(getViewLifecycleOwner(), titles -> {
            // The rows are rebuilt on each titles emission. Papers are read from testPdfs at that
            // moment and always follow the tests.
            adapter.lines.clear();
            for (TestTitleModel title : titles) {
                adapter.lines.add(title.getTitle());
            }
            for (TestPdfModel paper : testSeriesViewModel.testPdfs) {
                adapter.lines.add(getString(R.string.omr_test_n, paper.getTitle()));
            }
            adapter.notifyDataSetChanged();
            showEmpty(adapter.lines.isEmpty());
        });
        adapter.onItemClick = i -> {
            List<TestTitleModel> titles = testSeriesViewModel.testTitles.getValue();
            // With 3 tests and 2 papers, for example, row 4 opens paper 4 − 3 = 1.
            if (i < titles.size()) {
                showTestDialog(titles.get(i));
            } else {
                new TestOmrViewModel(requireActivity().getApplication()).setSelectedTestPdfModel(testSeriesViewModel.testPdfs.get(i - titles.size()));
                startActivity(new Intent(baseContext, TestOmrInstructionsActivity.class));
            }
        };
        testSeriesViewModel.error.observe(getViewLifecycleOwner(), message -> {
            // Every error shows a toast, but the empty state appears only when no rows are listed.
            showEmpty(adapter.getItemCount() == 0);
            Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show();
        });
        // The emitted attempt is not passed on; the result activity is opened with a bare intent.
        testSeriesViewModel.testAttempt.observe(getViewLifecycleOwner(), attempt -> startActivity(new Intent(baseContext, TestResultActivity.class)));
        swipeRefreshLayout.setRefreshing(true);
        // The spinner is turned on before the fetch, and the series id comes from the serializable
        // argument.
        testSeriesViewModel.fetchTestTitles(((TestSeriesModel) requireArguments().getSerializable("testSeriesModel")).getId());
    }

    /** Start opens the test's sections; Result fetches the last attempt (MultiActionClickListener 0). */
    private void showTestDialog(TestTitleModel test) {
        AlertDialog dialog = new AlertDialog.Builder(baseContext).setTitle(test.getTitle())
                .setPositiveButton(R.string.start_test, (d, w) -> {
                    // The selected test is stored before TestSectionActivity starts, and the test
                    // id is also sent as the "testId" extra.
                    new TestViewModel(requireActivity().getApplication()).setSelectedTestTitle(test);
                    startActivity(new Intent(baseContext, TestSectionActivity.class).putExtra("testId", test.getId()));
                })
                .setNeutralButton(R.string.show_result, null).show();
        // Setting the listener on the shown button replaces the dialog's own button handling, so
        // tapping Result does not dismiss the dialog by itself. MultiActionClickListener receives
        // the test, this fragment and the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new MultiActionClickListener(test, this, dialog, 0));
    }
}
