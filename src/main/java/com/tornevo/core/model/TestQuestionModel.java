/*
 * One question of a test section, with its ids, text, options and a mutable state. After
 * submission it also carries the right answer and the user's answer.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TestQuestionModel implements Serializable {
    @SerializedName("question_id")
    private String questionId;
    /**
     * The number comes as a string, unlike the int question number in TestOmrAttemptModel.
     */
    @SerializedName("question_number")
    private String questionNumber;
    @SerializedName("question")
    private String question;
    /**
     * This is the only field with a setter, so the app can change a question's state after parsing
     * while the rest stay as received.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("options")
    private List<TestOptionModel> testOptionModelArrayList;
    /** The right option and the user's, sent once the test is submitted. */
    @SerializedName("answer")
    private String answer;
    @SerializedName("user_answer")
    private String userAnswer;

    public String getAnswer() {
        return answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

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
