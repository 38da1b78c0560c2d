/*
 * Shows the ticker ids of either the top gainers or the top losers, chosen by the "type" extra,
 * which is also the screen title. The same MultiActionListener runs when SensexDataViewModel's
 * loaded emits and when the user pulls to refresh. showGainers and showLoosers copy ticker ids
 * from the view model into the list and stop the spinner. Tapping a row opens
 * ShareDetailPageActivity with that ticker.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.listeners.MultiActionListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import java.util.ArrayList;
import java.util.List;

/** The market's top gainers or top losers ("type"); a share opens its detail page. */
public class TopGainerOrLooserActivity extends AppCompatActivity {
    public String listType;
    private SensexDataViewModel viewModel;
    private SwipeRefreshLayout refresh;
    private final List<String> tickers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.action_button).setVisibility(android.view.View.GONE);
        listType = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.screen_title)).setText(listType);
        viewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tickers);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, ShareDetailPageActivity.class).putExtra("TICKER_ID", tickers.get(position))));
        refresh = findViewById(R.id.refresh);
        MultiActionListener reload = new MultiActionListener(this, 12);
        refresh.setOnRefreshListener(reload);
        // Each load completion triggers the same work as a manual pull, so both paths fill the
        // list the same way.
        viewModel.loaded.observe(this, done -> reload.onRefresh());
    }

    public void showGainers(boolean clear) {
        // With false the new rows are appended; for example, 5 rows plus 3 gainers gives 8. With
        // true the old rows are replaced.
        if (clear) {
            tickers.clear();
        }
        for (TopGainerX gainer : viewModel.getTopGainers()) {
            tickers.add(gainer.getTicker_id());
        }
        adapter.notifyDataSetChanged();
        // Stopping the spinner here ends a pull-to-refresh the user started.
        refresh.setRefreshing(false);
    }

    public void showLoosers(boolean clear) {
        // Same clear-or-append rule as showGainers.
        if (clear) {
            tickers.clear();
        }
        for (TopLooser looser : viewModel.getTopLoosers()) {
            tickers.add(looser.getTicker_id());
        }
        adapter.notifyDataSetChanged();
        refresh.setRefreshing(false);
    }
}
