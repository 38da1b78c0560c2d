/*
 * Lists every trending article from SensexDataViewModel in a RecyclerView, with pull-to-refresh
 * turned off. Each loaded emission replaces the adapter's items with the view model's list and
 * redraws. The activity is the adapter's click listener: a row tap opens NewsWebViewActivity with
 * the link and title, and sharing is delegated to MarketFragmentFinance, so both screens share an
 * article the same way.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.TrendingNewsAdapter;
import com.rv.manushi.study.R;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;

/** The trending news list: every article of the market, each row as the Markets tab shows it (a tap opens it, its button shares it). */
public class TrendingNewsListActivity extends AppCompatActivity implements TrendingNewsAdapter.OnItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.title_trending_news);
        // Refresh is disabled because the list only reloads through the view model's loaded
        // signal.
        findViewById(R.id.refresh).setEnabled(false);
        SensexDataViewModel viewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        TrendingNewsAdapter adapter = new TrendingNewsAdapter(this, this);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel.loaded.observe(this, done -> {
            // The whole list is swapped at once, so notifyDataSetChanged is used rather than
            // item-level updates.
            adapter.items = viewModel.getTrendingNews();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void openTrendingNews(TrendingNew news) {
        startActivity(new Intent(this, NewsWebViewActivity.class).putExtra("url", news.getLink()).putExtra("title", news.getTitle()));
    }

    @Override
    public void shareTrendingNews(TrendingNew news) {
        MarketFragmentFinance.shareTrendingNews(this, news);
    }
}
