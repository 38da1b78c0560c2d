/*
 * Shows current-affairs articles of the type named in the intent, either as a fragment or as a
 * list this activity fills, and fetches the server's pop-ups alongside. The configuration's screen
 * setting picks the mode. In list mode, loadArticles appends the server's articles to the
 * adapter's items and then refreshes the adapter. A tapped article opens a PDF screen chosen by
 * the configured viewer. The pop-up fields are public maps keyed by position, with index as their
 * count, for showPopUps to read.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CurrentAffairsAdapter;
import app.billing.ApiDataSource;
import app.course.ui.CurrentAffairsFragment;
import app.listeners.HostActivity;
import app.listeners.PopUpFetchCallback;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.network.ApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The current-affairs articles (extra "type": daily or monthly); an article opens its PDF, through the web
 * viewer when the settings' "pdf_viewer" is "web". The pop-ups are fetched too.
 */
public class CurrentAffairsActivity extends HostActivity implements CurrentAffairsAdapter.CurrentAffairsListener {
    public List<PopUpModel> popUpModels = new ArrayList<>();
    /**
     * Pop-up data is keyed by position 0 to index minus 1; showPopUps reads titles and urls from
     * these maps.
     */
    public Map<Integer, String> titles = new HashMap<>();
    public Map<Integer, String> imageLinks = new HashMap<>();
    public Map<Integer, String> typeFlags = new HashMap<>();
    public Map<Integer, String> urls = new HashMap<>();
    public Map<Integer, String> itemIds = new HashMap<>();
    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "type" extra the daily articles are shown.
        String type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "daily";
        ApiService api = ApiClient.getApi(this);
        // The pop-ups are fetched in both modes, before the screen choice below.
        api.getPopUps().enqueue(new PopUpFetchCallback(this, new ApiDataSource(this)));
        if ("articles".equals(ConfigurationModel.cached(this).getCurrentAffairsScreen())) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fragment_container);
            setContentView(container);
            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                CurrentAffairsFragment articles = new CurrentAffairsFragment();
                Bundle args = new Bundle();
                args.putString("type", type);
                articles.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, articles).commit();
            }
            // The list setup below is for the other mode only.
            return;
        }
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.am_current_affairs);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        CurrentAffairsAdapter adapter = new CurrentAffairsAdapter(this, new ArrayList<>(), type, this);
        adapter.listener = this;
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Articles are appended to the adapter's own list, and the adapter is then refreshed
        // through the callback.
        loadArticles(this, type, adapter.items, adapter::notifyDataSetChanged);
    }

    /** Adds the articles of type ("daily", "monthly") that the server answers to into, then runs done (not on failure). */
    public static void loadArticles(Context context, String type, List<CaModel> into, Runnable done) {
        // The server takes the type with a prefix, so "daily" is sent as "current_affairs_daily".
        // Retrofit on Android delivers callbacks on the main thread, so done may touch views.
        ApiClient.getApi(context).getContent(Collections.singletonMap("type", "current_affairs_" + type)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body or a missing "data" member adds nothing and skips done, as does a
                // failure; the list then stays as it was.
                if (response.body() != null && response.body().has("data")) {
                    into.addAll(new Gson().<List<CaModel>>fromJson(response.body().get("data"),
                            new TypeToken<List<CaModel>>() { }.getType()));
                    done.run();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    @Override
    public void onItemClick(CaModel article) {
        ConfigurationModel config = ConfigurationModel.cached(this);
        // A missing configuration falls back to the built-in PDF viewer.
        boolean web = config != null && "web".equals(config.getPdfViewer());
        startActivity(new Intent(this, web ? PdfWebViewActivity.class : PdfViewerActivity.class).putExtra("url", article.getPdfLink())
                .putExtra("title", article.getTitle()).putExtra("save_flag", false));
    }

    /** Shows the fetched pop-ups, one dialog each; a tap opens its link. */
    public void showPopUps() {
        // Walks positions from index minus 1 down to 0, so with index 3 it shows 2, 1 and 0, each
        // dialog opening over the last. It stops once the activity is finishing.
        for (int i = index - 1; i >= 0 && !isFinishing(); i--) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_popup);
            ((TextView) dialog.findViewById(R.id.popup_text)).setText(titles.get(i));
            // Captured per pop-up so each dialog's tap opens its own link; an empty url only
            // closes the dialog.
            String url = urls.get(i);
            dialog.findViewById(R.id.popup_text).setOnClickListener(v -> {
                dialog.dismiss();
                if (!AppUtils.isEmpty(url)) {
                    AppUtils.openLink(url, this);
                }
            });
            dialog.findViewById(R.id.popup_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    /** The session expired: sign in again. */
    public void handleUnauthorized() {
        // Dropping the stored token first means the sign-in screen starts without a session; the
        // flags clear the task so back cannot return here.
        ApiClient.prefs(this).edit().remove(ApiClient.KEY_TOKEN).apply();
        startActivity(new Intent(this, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
