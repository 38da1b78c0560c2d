/*
 * Shows test-series titles from a fragment-scoped view model. When search is enabled, it inserts a
 * search row built in code: pressing the keyboard action runs search, and the clear icon runs the
 * same MultiCallback used for swipes. The first load always goes through that callback.
 */
package fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.course.ui.ScreenFragment;
import app.utils.AppUtils;

/** Test series with a search box; a swipe or the clear icon resets the search. */
public class TestSeriesSearchFragment extends ScreenFragment {
    public TestSeriesViewModel testSeriesViewModel;
    public TextAdapter adapter;
    /**
     * Starts empty and holds the last trimmed query sent by search.
     */
    public String searchQuery = "";
    /**
     * Stays null when search is disabled; search is reached only from the input's listener, which
     * exists only in that case.
     */
    public Binding binding;

    public static final class Binding {
        public final EditText searchInput;
        public final ImageView clearIcon;

        Binding(EditText searchInput, ImageView clearIcon) {
            this.searchInput = searchInput;
            this.clearIcon = clearIcon;
        }
    }

    @Override
    protected int titleRes() {
        return R.string.fr_test_series;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The adapter returned by showTexts is kept so search can empty it before a new fetch.
        adapter = showTexts(testSeriesViewModel.testSeries, testSeriesViewModel, TestSeriesModel::getTitle);
        MultiCallback refresh = new MultiCallback(this, 15);
        setRefreshListener(refresh);
        if (AppUtils.isSearchEnabled()) {
            LinearLayout row = new LinearLayout(requireContext());
            EditText input = new EditText(requireContext());
            input.setSingleLine(true);
            input.setHint(R.string.fr_search);
            ImageView clear = new ImageView(requireContext());
            clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // Hidden at first; search shows it only for a non-empty query.
            clear.setVisibility(View.GONE);
            // Zero width with weight 1 makes the input take all the width the icon leaves.
            row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(clear);
            ((ViewGroup) view).addView(row, 1);
            // The row has just been placed at index 1 of the root view, below its first child.
            binding = new Binding(input, clear);
            input.setOnEditorActionListener((v, actionId, event) -> {
                search(v.getText().toString().trim());
                // Returning true marks the editor action as handled.
                return true;
            });
            clear.setOnClickListener(v -> refresh.onRefresh());
        }
        refresh.onRefresh();
    }

    private void search(String query) {
        // Example: typing "  math " and pressing the action stores "math", shows the clear icon,
        // empties the list and fetches page 0 for "math".
        searchQuery = query;
        binding.clearIcon.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        // Old results are cleared before the request, so they never mix with the new ones.
        adapter.clear();
        testSeriesViewModel.fetchAllTestSeries(this, 0, query);
    }
}
