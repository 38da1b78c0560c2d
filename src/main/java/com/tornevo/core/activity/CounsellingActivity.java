/*
 * Loads the counselling sessions from the content API into a list that the adapter was given as
 * the same object, then refreshes the adapter. Purchases report back through
 * PaymentResultCallback. A custom order is placed through CustomPaymentViewModel, and a successful
 * payment shows a toast.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CounsellingAdapter;
import app.billing.PlayBillingHelper;
import app.binding.PaymentsBinding;
import app.callback.PaymentResultCallback;
import app.listeners.HostActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The counselling sessions on offer; a session is bought through the payment sheet. */
public class CounsellingActivity extends HostActivity implements PaymentResultCallback {
    public SharedPreferences sharedpreferences;
    public PaymentsBinding paymentsBinding;
    public PlayBillingHelper playBillingHelper;
    public CustomPaymentViewModel customPaymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedpreferences = preferences;
        // The activity is both the context and the result callback of the billing helper.
        playBillingHelper = new PlayBillingHelper(this, this);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.am_counselling);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        // Starts empty and is shared with the adapter, so filling it later and notifying is enough
        // to show the rows.
        List<CounsellingDataModel> sessions = new ArrayList<>();
        CounsellingAdapter adapter = new CounsellingAdapter(this, sessions);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Retrofit delivers this callback on the main thread on Android, so the list and adapter
        // are touched directly.
        ApiClient.getApi(this).getContent(Collections.singletonMap("type", "counselling")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response with no body, which includes unsuccessful HTTP codes, or one without
                // a data member leaves the list empty and shows no message; only a failed call
                // toasts.
                if (response.body() != null && response.body().has("data")) {
                    // The TypeToken supplies the generic element type that Gson cannot get from
                    // List.class alone.
                    sessions.addAll(new Gson().<List<CounsellingDataModel>>fromJson(response.body().get("data"),
                            new TypeToken<List<CounsellingDataModel>>() { }.getType()));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(CounsellingActivity.this, R.string.main_load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
    }

    @Override
    public void onCustomOrder(CustomOrderModel orderModel) {
        // Passes the order from the payment sheet on unchanged.
        customPaymentViewModel.placeCustomOrder(this, orderModel);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPaymentSuccess() {
        // Only a toast: the session list is not reloaded after a purchase.
        Toast.makeText(this, R.string.am_order_placed, Toast.LENGTH_SHORT).show();
    }
}
