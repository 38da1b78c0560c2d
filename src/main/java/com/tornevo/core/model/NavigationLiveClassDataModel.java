/*
 * Gson model pairing a video_id string with a title; both are null when their keys are absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NavigationLiveClassDataModel implements Serializable {
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("title")
    private String title;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
