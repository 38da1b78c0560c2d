package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A video's quiz as the server sends it (quiz_id, title), and each of its questions (question_id, question, options). */
public class QuizQuestionsModel extends MatchedQuestion {
    @SerializedName("quiz_id")
    private String quizId;
    @SerializedName("title")
    private String title;
    @SerializedName("question")
    private String question;
    @SerializedName("options")
    private List<String> options;
    /** Sent with the solutions, once the quiz is submitted. */
    @SerializedName("answer")
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }
}
