/*
 * Gson model that keeps only an id string from its JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NewDownloadModel implements Serializable {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
