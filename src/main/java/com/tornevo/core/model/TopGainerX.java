/*
 * A CurrencyModel market item plus its ticker id.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TopGainerX extends CurrencyModel implements Serializable {
    @SerializedName("ticker_id")
    private String ticker_id;

    public String getTicker_id() {
        return ticker_id;
    }
}
