/*
 * Read-only Gson model: each private field is filled from its c_-prefixed JSON key, and a missing
 * key leaves that field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CounsellingDataModel implements Serializable {
    @SerializedName("c_id")
    private String cId;
    @SerializedName("c_title")
    private String cTitle;
    /**
     * Kept as a string, so parse it before doing any arithmetic.
     */
    @SerializedName("c_price")
    private String cPrice;
    @SerializedName("c_link")
    private String cLink;

    public String getCId() {
        return cId;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getCPrice() {
        return cPrice;
    }

    public String getCLink() {
        return cLink;
    }
}
