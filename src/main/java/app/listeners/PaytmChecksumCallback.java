/*
 * Handles the server's checksum reply for a Paytm order. On a successful response it reads the
 * checksum hash and copies the order fields from the stored Paytm object into a key-value map
 * alongside it. It wraps that map in PaytmOrderParams, passes it to the payment service object,
 * then calls the service with the activity. The activity and order are fixed at construction and
 * only read afterwards.
 */
package app.listeners;

import com.tornevo.core.activity.PaytmActivity;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.Paytm;

import java.util.HashMap;

import app.payment.PaytmOrderParams;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nothing starts unless response.isSuccessful() is true; every other response and every failure leave the
 * screen without starting a transaction.
 */
public final class PaytmChecksumCallback implements Callback<Checksum> {

    public final PaytmActivity activity;
    public final Paytm paytm;

    public PaytmChecksumCallback(PaytmActivity activity, Paytm paytm) {
        this.activity = activity;
        this.paytm = paytm;
    }

    @Override
    public void onResponse(Call<Checksum> call, Response<Checksum> response) {
        if (response.isSuccessful()) {
            // A successful response is assumed to carry a body, because a null body would throw
            // here before any map is built.
            String checksumHash = response.body().getChecksumHash();
            // Start the Paytm transaction with the order details and the checksum from the server
            com.paytm.pgsdk.a_2 service = com.paytm.pgsdk.a_2.a();
            HashMap map = android.support.v4.media.session.TextHelpers.hashMapOf("MID", "YOUR_PAYTM_MERCHANT_ID");
            map.put("ORDER_ID", paytm.getOrderId());
            map.put("CUST_ID", paytm.getCustId());
            map.put("CHANNEL_ID", paytm.getChannelId());
            map.put("TXN_AMOUNT", paytm.getTxnAmount());
            map.put("WEBSITE", paytm.getWebsite());
            map.put("CALLBACK_URL", paytm.getCallBackUrl());
            map.put("CHECKSUMHASH", checksumHash);
            map.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
            // The params are handed over with d before e is called, and e receives the activity in
            // both argument positions.
            service.d(new PaytmOrderParams(map));
            service.e(activity, activity);
        }
    }

    @Override
    public void onFailure(Call<Checksum> call, Throwable th) {

    }
}
