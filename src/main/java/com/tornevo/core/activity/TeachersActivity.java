/*
 * Lists store products, filtered to one teacher when a "teacher_id" extra is present. The products
 * field and the adapter's refresh are handed to HomeStoreActivity.loadProducts, which does the
 * fetch. The search input is hidden on this screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.StoreProductAdapter;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ProductDataItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The teachers' products in the store. */
public class TeachersActivity extends AppCompatActivity {
    public final List<ProductDataItem> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.folders_tab)).setText(R.string.title_teachers);
        // The shared search layout is reused, but search is hidden here.
        findViewById(R.id.search_input).setVisibility(View.GONE);
        RecyclerView list = findViewById(R.id.folders_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        StoreProductAdapter adapter = new StoreProductAdapter(products, this);
        list.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        Map<String, String> query = new HashMap<>();
        query.put("type", "store");
        // Without the extra, the query holds only type "store", so the list is unfiltered.
        if (getIntent().hasExtra("teacher_id")) {
            query.put("teacher_id", getIntent().getStringExtra("teacher_id"));
        }
        // Passes the list the adapter displays, plus the adapter's notifyDataSetChanged as the
        // callback to run after loading.
        HomeStoreActivity.loadProducts(this, query, products, adapter::notifyDataSetChanged);
    }
}
