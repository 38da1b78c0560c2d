/*
 * Shows the store's products in a two-column grid and opens StoreSearchActivity from the search
 * button. loadProducts is a static helper. It asks ApiClient for content matching a query map,
 * parses the response's "data" array into ProductDataItem objects with Gson, appends them to the
 * caller's list and runs the caller's callback. Here the query is type=store, and the callback
 * refreshes the adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StoreProductAdapter;
import app.listeners.HostActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.network.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The store's products (books and study material) in a grid. */
public class HomeStoreActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.am_store);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        // The adapter shares this list, so loadProducts appending to it and then calling
        // notifyDataSetChanged is enough to redraw the grid.
        List<ProductDataItem> products = new ArrayList<>();
        StoreProductAdapter adapter = new StoreProductAdapter(products, this);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        findViewById(R.id.list_search).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.list_search).setOnClickListener(v -> startActivity(new android.content.Intent(this, StoreSearchActivity.class)));
        loadProducts(this, Collections.singletonMap("type", "store"), products, adapter::notifyDataSetChanged);
    }

    /** Adds the store's products that the query names to products, then runs done. */
    static void loadProducts(android.content.Context context, Map<String, String> query, List<ProductDataItem> products, Runnable done) {
        ApiClient.getApi(context).getContent(query).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // If there is no body or no "data" key, nothing is added and done is not run, so
                // the grid stays as it was.
                if (response.body() != null && response.body().has("data")) {
                    // Items are appended, not replaced, so a second call with the same list adds
                    // the same products again.
                    products.addAll(new Gson().<List<ProductDataItem>>fromJson(response.body().get("data"),
                            new TypeToken<List<ProductDataItem>>() { }.getType()));
                    // Retrofit on Android delivers this callback on the main thread, so done may
                    // touch views.
                    done.run();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
