/*
 * Gson model that keeps only the price key, as a string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GoogleDriveCourseModel implements Serializable {
    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }
}
