/*
 * Gson model for one chat message: the sender id, the comment text, and a type string read
 * alongside a url.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FolderCourseChatModel implements Serializable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_comment")
    private String userComment;
    /**
     * The type is a free string, and nothing here checks it against url.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    public String getUserId() {
        return userId;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
