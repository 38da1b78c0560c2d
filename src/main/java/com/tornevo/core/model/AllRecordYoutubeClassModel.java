/*
 * Holds one YouTube class entry as parsed by Gson. AllRecordModel's second constructor reads its
 * title and file_link to turn it into a regular record.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AllRecordYoutubeClassModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("file_link")
    private String file_link;
    /**
     * Not copied by AllRecordModel's YouTube constructor, which takes its download links as
     * separate arguments.
     */
    @SerializedName("download_link")
    private String download_link;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("chat_status")
    private String chatStatus;
    @SerializedName("save_flag")
    private String save_flag;

    public String getTitle() {
        return title;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getSave_flag() {
        return save_flag;
    }
}
