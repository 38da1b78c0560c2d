/*
 * Lists either store products or, in book mode, book categories that lead on to products, all
 * fetched from the content API. Book mode is on when either the "isBook" or the "onlyBook" intent
 * flag is set. In that mode the categories load first, and onCategorySelected switches the list
 * back to products filtered by the chosen category name. Every fetch goes through load, which
 * fills a list in place and refreshes the list's current adapter. The products field is the one
 * list behind each product adapter created here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CategoryBookAdapter;
import app.adapter.StoreProductAdapter;
import app.callbacks.CategoryBookListener;
import app.listeners.ViewClickHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.network.ApiClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Study material or books ("isBook", "onlyBook") from the store, with search; books open on their categories. */
public class StudyMaterialActivity extends AppCompatActivity implements CategoryBookListener {
    public static int CLASS_INIT;
    public final List<ProductDataItem> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Books (pop-up flag 10 asks for "onlyBook") open on their categories; study material lists the store's products.
        boolean books = getIntent().getBooleanExtra("isBook", false) || getIntent().getBooleanExtra("onlyBook", false);
        ((TextView) findViewById(R.id.folders_tab)).setText(books ? R.string.books : R.string.study_material);
        RecyclerView list = findViewById(R.id.folders_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The product adapter is attached first; in book mode it is replaced at once by the
        // category adapter below.
        list.setAdapter(new StoreProductAdapter(products, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.search_input).setOnClickListener(new ViewClickHandler(this, 7));
        if (books) {
            List<CategorizedBookDataModel> categories = new ArrayList<>();
            list.setAdapter(new CategoryBookAdapter(categories, this));
            load("book_categories", null, categories, new TypeToken<List<CategorizedBookDataModel>>() { }, list);
        } else {
            load("store", null, products, new TypeToken<List<ProductDataItem>>() { }, list);
        }
    }

    @Override
    public void onCategorySelected(CategorizedBookDataModel category) {
        ((TextView) findViewById(R.id.folders_tab)).setText(category.getCategory());
        RecyclerView list = findViewById(R.id.folders_list);
        // The products list is not cleared here, so any rows loaded earlier stay visible until the
        // filtered response replaces them.
        list.setAdapter(new StoreProductAdapter(products, this));
        load("store", category.getCategory(), products, new TypeToken<List<ProductDataItem>>() { }, list);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson can
     * build a List of T; the token must match the element type of into.
     */
    private <T> void load(String type, String category, List<T> into, TypeToken<List<T>> token, RecyclerView list) {
        Map<String, String> query = new HashMap<>();
        query.put("type", type);
        if (category != null) {
            query.put("category", category);
        }
        ApiClient.getApi(this).getContent(query).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body null on an unsuccessful response, so such responses, and
                // bodies without "data", leave the list unchanged.
                if (response.body() != null && response.body().has("data")) {
                    // Clearing and refilling the same list object, rather than replacing it, keeps
                    // every adapter that holds this list showing the new items.
                    into.clear();
                    into.addAll(new Gson().fromJson(response.body().get("data"), token.getType()));
                    // This refreshes whichever adapter the RecyclerView holds when the response
                    // arrives, not necessarily the one set when the request was made.
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            // A failed request leaves the list as it was and shows nothing to the user.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
