/*
 * One answer row of an OMR sheet: its question number, the option chosen and whether it was
 * attempted. TestOmrModel makes one row per question.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestOmrAttemptModel implements Serializable {
    @SerializedName("question_number")
    private int questionNumber;
    @SerializedName("option_selected")
    private String optionSelected;
    @SerializedName("state")
    private TestOmrAttemptState state;

    /**
     * Each row starts NOT_ATTEMPTED with no option, so optionSelected is null until it is set.
     */
    public TestOmrAttemptModel(int questionNumber) {
        this.questionNumber = questionNumber;
        this.state = TestOmrAttemptState.NOT_ATTEMPTED;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getOptionSelected() {
        return optionSelected;
    }

    public TestOmrAttemptState getState() {
        return state;
    }

    /**
     * Setting an option does not change the state, so callers update both.
     */
    public void setOptionSelected(String optionSelected) {
        this.optionSelected = optionSelected;
    }

    public void setState(TestOmrAttemptState state) {
        this.state = state;
    }
}
