/*
 * Shows the titles of a course's free records, using a view model owned by this fragment. The
 * course id and content filter come from the arguments. One MultiCallback is both the swipe
 * listener and the trigger for the first load.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The free content of a course, of the kind the filter names, pulled again on a swipe. */
public class FreeContentFragment extends ScreenFragment {
    public RecordedViewModel contentViewModel;
    public String courseId;
    public String contentFilter;

    @Override
    protected int titleRes() {
        return R.string.fr_content_free;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each instance gets its own records and they are not shared
        // with other screens.
        contentViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // Without arguments an empty bundle is used, so courseId and contentFilter fall back to ""
        // instead of null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        courseId = args.getString("courseid", "");
        contentFilter = args.getString("filter", "");
        showTexts(contentViewModel.records, contentViewModel, AllRecordModel::getTitle);
        // The same callback is registered for swipes and then called once directly, so the first
        // load takes the same path as a pull-to-refresh.
        MultiCallback refresh = new MultiCallback(this, 22);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
