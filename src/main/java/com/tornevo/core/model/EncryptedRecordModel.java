/*
 * Gson model that reads only the quality key, kept as a string and null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class EncryptedRecordModel implements Serializable {
    @SerializedName("quality")
    private String quality;

    public String getQuality() {
        return quality;
    }
}
