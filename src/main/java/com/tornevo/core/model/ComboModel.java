/*
 * Holds one combo's id and price, read by Gson; the price stays a String as received.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ComboModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
