/*
 * Loads the test pass offer and lets the user buy it. onCreate sets up preferences, both view
 * models and the billing helper, disables the buy button, and requests the subscription. When the
 * JSON arrives it is parsed into SubscriptionData, its id and price are copied into fields, the
 * title and a single price row are shown, and buy is enabled. Pull-to-refresh and the buy click go
 * to listeners given this activity, which can read those public fields.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.billing.PlayBillingHelper;
import app.binding.PaymentsBinding;
import app.listeners.ViewClickHandler;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestPassViewModel;
import java.util.ArrayList;
import java.util.List;

/** The test pass on offer, with its price and buy button. */
public class TestPassActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public SharedPreferences sharedPreferences;
    public TestPassViewModel testPassViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    /**
     * Null until the first subscription response. testPassId and price are set from it in the same
     * step.
     */
    public SubscriptionData subscriptionData;
    public int testPassId;
    public String price;

    /** The test pass as the server sends it. */
    public static final class SubscriptionData {
        @SerializedName("id")
        int id;
        @SerializedName("price")
        String price;
        @SerializedName("course_name")
        String courseName;
        @SerializedName("course_thumbnail")
        String courseThumbnail;

        public String getCourse_name() {
            return courseName;
        }

        public String getCourse_thumbnail() {
            return courseThumbnail;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        sharedPreferences = AppUtils.getPreferences(this);
        testPassViewModel = new ViewModelProvider(this).get(TestPassViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        playBillingHelper = new PlayBillingHelper(this, this);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new com.google.firebase.components.MultiCallback(this, 12));
        TextView buy = findViewById(R.id.action_button);
        // Stays disabled until the subscription is parsed, so the buy handler cannot run before
        // testPassId and price are set.
        buy.setEnabled(false);
        buy.setOnClickListener(new ViewClickHandler(this, 9));
        // Backing list for the adapter. The observer replaces its contents and then calls
        // notifyDataSetChanged.
        List<String> rows = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        testPassViewModel.subscription.observe(this, json -> {
            // Stops the refresh spinner whether the load came from the first request or a pull.
            refresh.setRefreshing(false);
            // A new object is parsed on every emission. For example, a price of "499" yields one
            // row built from R.string.price_n and "499".
            subscriptionData = new Gson().fromJson(json, SubscriptionData.class);
            testPassId = subscriptionData.id;
            price = subscriptionData.price;
            ((TextView) findViewById(R.id.screen_title)).setText(subscriptionData.getCourse_name());
            // Clearing first keeps exactly one price row after repeated refreshes.
            rows.clear();
            rows.add(getString(R.string.price_n, price));
            adapter.notifyDataSetChanged();
            buy.setText(R.string.buy_now);
            buy.setEnabled(true);
        });
        // Issued after the observer is registered, so the first response reaches it.
        testPassViewModel.getTestPassSubscription(this);
    }
}
