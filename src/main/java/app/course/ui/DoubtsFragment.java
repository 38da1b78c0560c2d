/*
 * Lists the user's doubts and adds an ask button that opens AddDoubtActivity. Doubts are fetched
 * in onResume and on swipe, and each emitted list gets a new adapter built from a copy of it. A
 * tapped doubt opens its answer video in VideoDoubtPlayerActivity.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.DoubtListAdapter;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.ArrayList;

/** The doubts tab of the courses screen: the user's doubts, a new one posted through AddDoubtActivity. */
public class DoubtsFragment extends ScreenFragment implements DoubtListAdapter.DoubtListener {
    public CustomDoubtsViewModel doubtsViewModel;
    public DoubtListAdapter doubtListAdapter;

    @Override
    protected int titleRes() {
        return R.string.fr_doubts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doubtsViewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        Button ask = new Button(requireContext());
        ask.setText(R.string.fr_ask_doubt);
        ask.setOnClickListener(v -> startActivity(new Intent(requireContext(), AddDoubtActivity.class)));
        ((ViewGroup) view).addView(ask, 1);
        setRefreshListener(doubtsViewModel::getDoubts);
        doubtsViewModel.doubts.observe(getViewLifecycleOwner(), list -> {
            doubtListAdapter = new DoubtListAdapter(new ArrayList<>(list), this);
            recyclerView.setAdapter(doubtListAdapter);
            showEmpty(list.isEmpty());
        });
        // An error shows the empty view only when no list has been shown yet.
        doubtsViewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(doubtListAdapter == null));
    }

    /** Back from posting a doubt, the list shows it. */
    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first display, after onViewCreated has set the view model and its observer,
        // so no separate initial fetch is needed.
        doubtsViewModel.getDoubts();
    }

    @Override
    public void onDoubtClicked(DoubtListDataModel doubt) {
        startActivity(new Intent(requireContext(), VideoDoubtPlayerActivity.class).putExtra("title", doubt.getTitle())
                .putExtra("url", doubt.getAnswerUrl()));
    }
}
