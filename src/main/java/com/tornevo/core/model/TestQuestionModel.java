package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TestQuestionModel implements Serializable {
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("question_number")
    private String questionNumber;
    @SerializedName("question")
    private String question;
    @SerializedName("state")
    private int state;
    @SerializedName("options")
    private List<TestOptionModel> testOptionModelArrayList;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }
}
