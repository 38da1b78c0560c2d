/*
 * Gson model for one live video item: two ids, a title, a thumbnail, a file link, schedule and
 * status text, two PDF links and a save flag, all stored as strings. There are no setters, so
 * every value comes from the JSON, and a missing key leaves its field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LiveVideoModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("course_id")
    private String courseID;

    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("file_link")
    private String fileLink;
    @SerializedName("date_and_time")
    private String dateAndTime;
    /**
     * The live status and the save flag are strings, not booleans or enums, so their values are
     * not checked here.
     */
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("pdf_link2")
    private String pdfLink2;
    @SerializedName("save_flag")
    private String saveFlag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getCourseID() {
        return courseID;
    }
}
