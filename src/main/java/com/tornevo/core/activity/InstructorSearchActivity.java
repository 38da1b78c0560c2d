/*
 * Fetches all instructors once with the query type=teachers and filters them locally as the user
 * types. Each text change switches between the placeholder and the results list, then asks
 * InstructorAdapter to show the instructors for the trimmed text. Back and clear buttons are built
 * in code, inserted into the root and handled by InstructorSearchClickListener with codes 0 and 1.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.InstructorAdapter;
import app.binding.ActivityBinding;
import app.listeners.HostActivity;
import app.listeners.InstructorSearchClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.network.ApiClient;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Searches the instructors: the placeholder shows until something is typed. */
public class InstructorSearchActivity extends HostActivity {
    public static int stableMarker;

    public ActivityBinding binding;
    public final InstructorAdapter adapter = new InstructorAdapter();
    /**
     * Filled once the request returns. Text typed before then is filtered against an empty array,
     * and the list is not refreshed on arrival until the next text change.
     */
    private final JsonArray instructors = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Button back = new Button(this);
        back.setText(R.string.am_back);
        back.setOnClickListener(new InstructorSearchClickListener(this, 0));
        binding.getRoot().addView(back, 0);
        Button clear = new Button(this);
        clear.setText(R.string.am_clear);
        clear.setOnClickListener(new InstructorSearchClickListener(this, 1));
        // The index counts the back button already inserted at 0. For root children [a, b], this
        // gives [back, a, clear, b].
        binding.getRoot().addView(clear, 2);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked before trimming, so a lone space shows the results list while
                // the adapter gets "".
                binding.placeholderLayout.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                binding.resultList.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                adapter.show(instructors, s.toString().trim());
            }
        });
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
        ApiClient.getApi(this).getContent(Collections.singletonMap("type", "teachers")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null && response.body().has("data")) {
                    // The response's data array is appended to the shared array that
                    // afterTextChanged filters.
                    instructors.addAll(response.body().getAsJsonArray("data"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
