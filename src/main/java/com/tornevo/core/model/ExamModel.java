/*
 * Gson fills all four string fields from their keys, and nothing else sets them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** An exam entry of the exam, course and sub-category lists. */
public class ExamModel implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * Separate from id: the item_id key gives a second identifier, and the two are not compared
     * here.
     */
    @SerializedName("item_id")
    private String itemID;
    @SerializedName("exam_name")
    private String exam_name;
    @SerializedName("sub_category")
    private String subCategory;

    public String getId() {
        return id;
    }

    public String getItemID() {
        return itemID;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getSubCategory() {
        return subCategory;
    }
}
