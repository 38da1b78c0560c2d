/*
 * Read-only Gson model for one category entry; only deserialization sets its fields, since it has
 * no constructor or setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseCategoryItem implements Serializable {
    @SerializedName("exam_category")
    private String examCategory;
    @SerializedName("logo")
    private String logo;
    /**
     * Kept as the raw JSON text, not a boolean.
     */
    @SerializedName("gif_display")
    private String gifDisplay;

    public String getExamCategory() {
        return examCategory;
    }

    public String getLogo() {
        return logo;
    }

    public String getGifDisplay() {
        return gifDisplay;
    }
}
