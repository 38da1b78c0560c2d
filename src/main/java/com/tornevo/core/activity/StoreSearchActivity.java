/*
 * Loads the store's products once into products; search then filters them into results, which the
 * adapter displays. The back and tab views hand their taps to SearchClickListener mode 27 and
 * ViewClickHandler mode 6.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.StoreProductAdapter;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ProductDataItem;
import java.util.ArrayList;
import java.util.List;

/** Searches the store's products by title. */
public class StoreSearchActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public final List<ProductDataItem> products = new ArrayList<>();
    private final List<ProductDataItem> results = new ArrayList<>();
    private StoreProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RecyclerView list = findViewById(R.id.folders_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreProductAdapter(results, this);
        list.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new SearchClickListener(this, 27));
        findViewById(R.id.folders_tab).setOnClickListener(new ViewClickHandler(this, 6));
        // The completion callback does nothing, so the list stays empty until search runs.
        HomeStoreActivity.loadProducts(this, java.util.Collections.singletonMap("type", "store"), products, () -> { });
    }

    public void search(int offset) {
        String query = ((EditText) findViewById(R.id.search_input)).getText().toString().trim();
        // Offset 0 starts a fresh result list. Any other offset appends this pass's matches after
        // the earlier ones, so a product already listed appears again.
        if (offset == 0) {
            results.clear();
        }
        for (ProductDataItem item : products) {
            // Case-insensitive substring match on the trimmed query, so "math" matches "Applied
            // Mathematics". An empty query matches every product with a title, and products
            // without a title are skipped.
            if (item.getTitle() != null && item.getTitle().toLowerCase().contains(query.toLowerCase())) {
                results.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
