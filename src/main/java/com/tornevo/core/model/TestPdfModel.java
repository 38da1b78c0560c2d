/*
 * A test given as a PDF, with its id, URL, title and question count, parsed by Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestPdfModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("url")
    private String url;
    /**
     * A count held as a string. TestOmrModel parses it with Integer.parseInt to size the answer
     * sheet.
     */
    @SerializedName("questions")
    private String questions;
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getQuestions() {
        return questions;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
