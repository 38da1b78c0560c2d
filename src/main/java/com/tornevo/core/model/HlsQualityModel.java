/*
 * Gson model that keeps only the res key, as a string that is null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class HlsQualityModel implements Serializable {
    @SerializedName("res")
    private String res;

    public String getRes() {
        return res;
    }
}
