/*
 * A test series listing. It adds price, offer price, price without GST, a kicker line, an offline
 * flag and a paid flag to the id, title and logo of QuizTestSeriesDataModel.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSeriesModel extends QuizTestSeriesDataModel {
    @SerializedName("price")
    private String price;
    @SerializedName("offer_price")
    private String offerPrice;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("price_kicker")
    private String priceKicker;
    /**
     * The flags and prices are raw strings, and nothing here converts them.
     */
    @SerializedName("offline_test")
    private String offlineTest;
    @SerializedName("is_paid")
    private String isPaid;

    /** "1" when the series is free or bought. */
    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getOfflineTest() {
        return offlineTest;
    }
}
