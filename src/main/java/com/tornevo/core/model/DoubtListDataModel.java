/*
 * Gson model for one doubt list entry.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoubtListDataModel implements Serializable {

    /**
     * The JSON key doubt fills the field named title, so search for doubt when matching it to the
     * response.
     */
    @SerializedName("doubt")
    private String title;
    @SerializedName("answer_url")
    private String answerUrl;

    public String getTitle() {
        return title;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }
}
