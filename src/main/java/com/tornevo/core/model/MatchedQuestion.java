/*
 * Gson model that keeps only a question id string, null when the question_id key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MatchedQuestion implements Serializable {
    @SerializedName("question_id")
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
