// Stand-in for the Paytm PG SDK: told how a transaction ended.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle response);

    void onTransactionCancel(String message, Bundle response);
}
