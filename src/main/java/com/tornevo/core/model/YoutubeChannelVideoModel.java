/*
 * Mirrors the nested JSON of a channel listing item, where the video id and the title each sit one
 * object down.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A video of a YouTube channel listing: its id and snippet. */
public class YoutubeChannelVideoModel implements Serializable {
    @SerializedName("id")
    private VideoId id;
    @SerializedName("snippet")
    private Snippet snippet;

    public VideoId getId() {
        return id;
    }

    /**
     * The getter's name differs from the field's, and it returns the snippet object.
     */
    public Snippet getYoutubeChannelVideoSnippetModel() {
        return snippet;
    }

    /**
     * Holds the videoId key of the nested id object.
     */
    public static class VideoId implements Serializable {
        @SerializedName("videoId")
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet implements Serializable {
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
