/*
 * One section of a test, with its id, section and part titles, and the questions under the
 * questions key, parsed by Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TestSectionModel implements Serializable {
    @SerializedName("section_id")
    private String sectionId;
    @SerializedName("section_title")
    private String sectionTitle;
    @SerializedName("part_title")
    private String partTitle;
    /**
     * Null if the section has no questions key. An empty array gives an empty list.
     */
    @SerializedName("questions")
    private List<TestQuestionModel> testQuestionModelArrayList;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getPartTitle() {
        return partTitle;
    }

    public List<TestQuestionModel> getTestQuestionModelArrayList() {
        return testQuestionModelArrayList;
    }
}
