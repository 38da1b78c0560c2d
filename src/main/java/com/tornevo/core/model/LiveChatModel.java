/*
 * One chat message, built by its constructor and writable to JSON by Gson. Only postedAt can
 * change after construction, through setPostedAt.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LiveChatModel implements Serializable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_comment")
    private String userComment;
    /**
     * Typed Object so it can hold any value; when Gson reads it, a JSON number becomes a Double
     * and a JSON object becomes a map.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    public LiveChatModel(String userId, String userName, String userComment, Object postedAt) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }
}
