/*
 * Gson model for a titled URL. Both strings come from the title and url keys and are null when
 * those keys are absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamSpecialModel implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
