/*
 * Turns the serialized Paytm order from the intent into JSON with Gson and asks the server for a
 * checksum; PaytmChecksumCallback gets this activity and the order to go on from there. The SDK
 * reports back through the two callbacks, each of which shows a toast, sets the result and
 * finishes.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.PaytmChecksumCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.rv.manushi.study.R;
import com.tornevo.core.model.Paytm;
import com.tornevo.core.network.ApiClient;

/** Pays an order ("paytm") through Paytm once the server has signed it; the result goes back to the caller. */
public class PaytmActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.processing_payment);
        Paytm paytm = (Paytm) getIntent().getSerializableExtra("paytm");
        JsonObject body = new Gson().toJsonTree(paytm).getAsJsonObject();
        ApiClient.getApi(this).getChecksum(body).enqueue(new PaytmChecksumCallback(this, paytm));
    }

    @Override
    public void onTransactionResponse(Bundle response) {
        // A null bundle or any status other than "TXN_SUCCESS" counts as a failure.
        boolean paid = response != null && "TXN_SUCCESS".equals(response.getString("STATUS"));
        Toast.makeText(this, paid ? R.string.payment_successful : R.string.payment_failed, Toast.LENGTH_SHORT).show();
        // The caller sees RESULT_OK only for a successful payment.
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onTransactionCancel(String message, Bundle response) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // A cancel returns RESULT_CANCELED whatever the bundle holds.
        setResult(RESULT_CANCELED);
        finish();
    }
}
