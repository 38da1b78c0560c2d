/*
 * Links one question to its section, with the question text and a state number. There are no
 * setters, so all four values are fixed once the object is built.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestNavModel implements Serializable {
    @SerializedName("section_id")
    private String sectionId;
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("question")
    private String question;
    /**
     * An int state whose meaning is set by whoever calls the constructor. No range is checked
     * here.
     */
    @SerializedName("state")
    private int state;

    public TestNavModel(String sectionId, String questionId, String question, int state) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.question = question;
        this.state = state;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }
}
