/*
 * Lists the stocks held by the sensex view model in a recycler. Whenever its loaded value emits,
 * the adapter takes the view model's share list and redraws, and reload asks the view model to
 * load again.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.PriceListAdapter;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

/** The stock tracker screen: the market's stocks, as the Markets tab's rows show them; its title reloads them. */
public class StockTrackerActivity extends AppCompatActivity {
    private SensexDataViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        TextView title = findViewById(R.id.screen_title);
        title.setText(R.string.title_stock_tracker);
        // A tap on the title goes to SearchClickListener mode 26.
        title.setOnClickListener(new SearchClickListener(this, 26));
        findViewById(R.id.refresh).setEnabled(false);
        viewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        PriceListAdapter<AllShareModel> stocks = new PriceListAdapter<AllShareModel>(this) {
        };
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(stocks);
        // Any emission, true or false, replaces the adapter's items with getAllShares and redraws
        // the whole list.
        viewModel.loaded.observe(this, done -> {
            stocks.items = viewModel.getAllShares();
            stocks.notifyDataSetChanged();
        });
    }

    public void reload() {
        viewModel.load();
    }
}
