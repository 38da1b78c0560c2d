/*
 * Wraps the JSON "types" array as a list of strings; the list is null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CourseSubCategoryResponse implements Serializable {
    @SerializedName("types")
    private List<String> types;

    public List<String> getTypes() {
        return types;
    }
}
