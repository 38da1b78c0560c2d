/*
 * Lists current affairs articles of the type given in the arguments, which defaults to daily. The
 * adapter shares the articles list. loadArticles fills that list in place, and its callback then
 * refreshes the adapter and the empty view.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.CaModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ArticleFragment;

/** The current affairs list (ArticleFragment rows): View opens the article's PDF in place of this list, the image shares it. */
public class CurrentAffairsFragment extends ScreenFragment {
    /**
     * Filled in place by loadArticles; the adapter holds this same list, so the field must not be
     * reassigned.
     */
    public final List<CaModel> articles = new ArrayList<>();

    @Override
    protected int titleRes() {
        return R.string.fr_current_affairs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String type = getArguments() != null ? getArguments().getString("type", "daily") : "daily";
        ArticleFragment adapter = new ArticleFragment(requireActivity(), type, articles, this);
        recyclerView.setAdapter(adapter);
        // Shows the refresh indicator while loadArticles runs.
        swipeRefreshLayout.setRefreshing(true);
        CurrentAffairsActivity.loadArticles(requireContext(), type, articles, () -> {
            adapter.notifyDataSetChanged();
            showEmpty(articles.isEmpty());
        });
    }
}
