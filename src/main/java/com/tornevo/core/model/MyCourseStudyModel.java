/*
 * Gson model for one subject entry.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyCourseStudyModel implements Serializable {

    /**
     * The subject_name key fills title; the id field is declared further down.
     */
    @SerializedName("subject_name")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
