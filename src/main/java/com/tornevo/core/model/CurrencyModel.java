/*
 * Gson model for one quoted item; FeaturedStocksModel extends it without changes.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CurrencyModel implements Serializable {
    @SerializedName("name")
    private String name;
    /**
     * The JSON key price fills lastPrice as a double, so a missing key gives 0.0, while the change
     * values stay strings.
     */
    @SerializedName("price")
    private double lastPrice;
    @SerializedName("change")
    private String change;
    @SerializedName("percent_change")
    private String percentChange;

    public String getName() {
        return name;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public String getChange() {
        return change;
    }

    public String getPercentChange() {
        return percentChange;
    }
}
