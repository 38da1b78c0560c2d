package app.payment;

import java.util.HashMap;
import java.util.Map;

/** The order fields that start a Paytm transaction. */
public final class PaytmOrderParams {
    public final Map<String, String> params;

    public PaytmOrderParams(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }
}
