/*
 * Groups four strings set once by the constructor. Three of them use the same JSON keys as price
 * fields in CourseModel and DialogPaymentModel.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentDetailsModel implements Serializable {
    @SerializedName("price_kicker")
    private String priceKicker;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("uhs_price")
    private String uhsPrice;
    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * All four parameters are Strings in a fixed order, so a swapped pair still compiles; null
     * values are stored unchanged.
     */
    public PaymentDetailsModel(String priceKicker, String priceWithoutGst, String uhsPrice,
            String thumbnail) {
        this.priceKicker = priceKicker;
        this.priceWithoutGst = priceWithoutGst;
        this.uhsPrice = uhsPrice;
        this.thumbnail = thumbnail;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getUhsPrice() {
        return uhsPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
