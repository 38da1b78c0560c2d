/*
 * Lists the exam-special classes from the shared view model and starts EPSpecialWatchActivity for
 * the one tapped. The adapter starts with an empty list and reports taps back through
 * ItemActionListener.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.EPSpecialWatchActivity;
import com.tornevo.core.model.ExamSpecialModel;

import java.util.ArrayList;

import app.adapter.ExamSpecialFragment;
import app.adapter.ItemActionListener;
import app.course.ui.ScreenFragment;

/** The exam-special classes; one opens its video in EPSpecialWatchActivity. */
public class ExamSpecialListFragment extends ScreenFragment implements ItemActionListener {
    @Override
    protected int titleRes() {
        return R.string.fr_exam_special;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ExamSpecialFragment adapter = new ExamSpecialFragment(new ArrayList<>(), this);
        // Both the adapter and its own items list are passed to showRows, alongside the LiveData
        // and the view model.
        showRows(courseViewModel.examSpecials, courseViewModel, adapter, adapter.items, special -> special);
        swipeRefreshLayout.setRefreshing(true);
        courseViewModel.getExamSpecials();
    }

    @Override
    public void onItemSelected(Object item) {
        // The cast requires the adapter to report only ExamSpecialModel items; any other type
        // throws ClassCastException here.
        ExamSpecialModel special = (ExamSpecialModel) item;
        // The watch screen reads the video address under "url" and its heading under "title".
        startActivity(new Intent(requireContext(), EPSpecialWatchActivity.class).putExtra("url", special.getUrl()).putExtra("title", special.getTitle()));
    }
}
