// Stand-in for the Paytm PG SDK's payment service, under the short name its caller uses: no payment is made, every transaction is cancelled unless a test sets a response.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public final class a_2 {
    private static final a_2 SERVICE = new a_2();
    private static Bundle testResponse;
    private Object order;

    public static a_2 a() {
        return SERVICE;
    }

    public static void setTestResponse(Bundle response) {
        testResponse = response;
    }

    public void d(Object order) {
        this.order = order;
    }

    public void e(Context context, PaytmPaymentTransactionCallback callback) {
        if (order != null && testResponse != null) {
            callback.onTransactionResponse(testResponse);
        } else {
            callback.onTransactionCancel("Payment is not available", null);
        }
    }
}
