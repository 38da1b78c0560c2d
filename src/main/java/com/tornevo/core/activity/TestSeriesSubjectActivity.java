/*
 * Shows one test series, passed in as JSON, with its purchase button. The "data" extra is parsed
 * with Gson into TestSeriesModel; its title fills the header and its offer price the button text,
 * and the click goes to a dispatcher holding the parsed model. The billing helper and both view
 * models are created first, so the handler can reach them through the public fields.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.billing.PlayBillingHelper;
import app.binding.PaymentsBinding;
import app.listeners.ClickDispatcher;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/** A test series ("data", as JSON) with its buy button. */
public class TestSeriesSubjectActivity extends AppCompatActivity {
    public SharedPreferences sharedPrefs;
    public PaymentsBinding paymentsBinding;
    public PlayBillingHelper playBillingHelper;
    public CustomPaymentViewModel customPaymentViewModel;
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        sharedPrefs = AppUtils.getPreferences(this);
        playBillingHelper = new PlayBillingHelper(this, this);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // "data" must be present: Gson returns null for a null string, and the title lookup on the
        // next line would then throw.
        TestSeriesModel testSeries = new Gson().fromJson(getIntent().getStringExtra("data"), TestSeriesModel.class);
        ((TextView) findViewById(R.id.screen_title)).setText(testSeries.getTitle());
        // The layout's share button is reused here as the buy button.
        TextView buy = findViewById(R.id.share_button);
        buy.setText(getString(R.string.buy_for, testSeries.getOfferPrice()));
        buy.setOnClickListener(new ClickDispatcher(this, testSeries, 17));
    }
}
