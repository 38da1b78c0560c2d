/*
 * Shows one share, chosen by the "TICKER_ID" extra, in a list. Pull-to-refresh is switched off.
 * When SensexDataViewModel's loaded LiveData fires, the activity scans getAllShares for entries
 * with that ticker and appends them to an anonymous PriceListAdapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.PriceListAdapter;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

/** The detail page of one share ("TICKER_ID"): its name, price and change, as the Markets tab's rows show them. */
public class ShareDetailPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        String tickerId = getIntent().getStringExtra("TICKER_ID");
        ((TextView) findViewById(R.id.screen_title)).setText(tickerId);
        // No refresh listener is set here. Disabling the layout keeps a pull gesture from starting
        // a spinner that nothing would stop.
        findViewById(R.id.refresh).setEnabled(false);
        SensexDataViewModel viewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        PriceListAdapter<AllShareModel> share = new PriceListAdapter<AllShareModel>(this) {
        };
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(share);
        viewModel.loaded.observe(this, done -> {
            for (AllShareModel item : viewModel.getAllShares()) {
                // Every matching entry is added, and each loaded event appends again. With a null
                // extra, equals never matches, so the list stays empty.
                if (item.getTicker_id().equals(tickerId)) {
                    share.items.add(item);
                }
            }
            share.notifyDataSetChanged();
        });
    }
}
