/*
 * Lists a course's test series from a fragment-scoped TestSeriesViewModel, taking the course and
 * folder ids from the arguments. Loading goes through MultiActionListener kind 18, which is also
 * the swipe-refresh listener and is fired once at start. The fragment is both the adapter's click
 * listener and its action handler. A tap replaces this screen with the tests screen or the buy
 * screen on the back stack; the handlers build a dynamic link or share a title.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseTestSeriesAdapter;
import app.listeners.DynamicLinkGenerator;
import app.listeners.MultiActionListener;
import app.utils.AppUtils;

/** The test series of a course, pulled again on a swipe; a tap opens a free or bought series' tests, else the series to buy. */
public class TestSeriesCourseFragment extends ScreenFragment implements CourseTestSeriesAdapter.TestSeriesListener, CourseTestSeriesAdapter.ActionHandler {
    public TestSeriesViewModel viewModel;
    public String courseId;
    public String folderId;

    @Override
    protected int titleRes() {
        return R.string.fr_test_series;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The "" default covers both a missing key and a key mapped to null.
        courseId = getArguments() != null ? getArguments().getString("courseid", "") : "";
        folderId = getArguments() != null ? getArguments().getString("folderid", "") : "";
        viewModel.testSeries.observe(getViewLifecycleOwner(), list -> {
            // A fresh adapter is built over a copy of each emitted list; the double cast only
            // changes the static element type.
            recyclerView.setAdapter(new CourseTestSeriesAdapter((List<CourseTestSeriesDataModel>) (List<?>) new ArrayList<>(list), this, this, true));
            showEmpty(list.isEmpty());
        });
        // An error turns on the empty state only when nothing is listed, so a failed refresh keeps
        // earlier results on screen.
        viewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0));
        MultiActionListener refresh = new MultiActionListener(this, 18);
        setRefreshListener(refresh);
        // Starts the first load by hand, since no swipe has happened yet.
        refresh.onRefresh();
    }

    @Override
    public void onTestSeriesClick(CourseTestSeriesDataModel testSeries) {
        // Only an isPaid value of exactly "1" opens the tests. Null or any other text opens the
        // buy screen.
        BaseFragment next = "1".equals(testSeries.getIsPaid()) ? new TestTitleFragment() : new TestSeriesBuyFragment();
        Bundle args = new Bundle();
        args.putSerializable("testSeriesModel", testSeries);
        next.setArguments(args);
        // Replaces into this fragment's own container id, so the next screen takes its place and
        // Back returns here.
        getParentFragmentManager().beginTransaction().replace(getId(), next).addToBackStack(null).commit();
    }

    @Override
    public void openDynamicLink(DynamicLinkModel link) {
        new DynamicLinkGenerator().generateDynamicLink(requireActivity(), link);
    }

    @Override
    public void openByTitle(String title) {
        AppUtils.shareText(requireContext(), title);
    }
}
