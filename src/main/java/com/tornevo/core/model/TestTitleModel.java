/*
 * One test within a series: its id, title, whether to show the result, a solutions video and
 * whether an attempt is mandatory.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestTitleModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * These flags come as strings, so callers compare text rather than booleans.
     */
    @SerializedName("show_result")
    private String showResult;
    @SerializedName("test_solutions_video")
    private String testSolutionsVideo;
    @SerializedName("attempt_mandatory")
    private String attemptMandatory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getAttemptMandatory() {
        return attemptMandatory;
    }
}
