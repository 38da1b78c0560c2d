/*
 * Holds a single category name, read by Gson from the JSON key "category".
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CategorizedBookDataModel implements Serializable {
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }
}
