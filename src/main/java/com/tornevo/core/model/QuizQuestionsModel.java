package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizQuestionsModel implements Serializable {

    @SerializedName("question")
    private String question;

    public String getQuestion() {
        return question;
    }
}
