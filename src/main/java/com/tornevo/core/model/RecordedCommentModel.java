/*
 * One comment with its author id and name, text, post time and nested replies, built either by
 * Gson or through the constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class RecordedCommentModel implements Serializable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_comment")
    private String userComment;
    /**
     * Typed Object so that Gson accepts any JSON form here. Gson then yields a String, Double,
     * List or Map, so readers must check the type before use.
     */
    @SerializedName("posted_at")
    private Object postedAt;
    /**
     * Replies use this same type, so a thread can nest to any depth. The list is null when the key
     * is absent.
     */
    @SerializedName("replies")
    private List<RecordedCommentModel> replies;

    public RecordedCommentModel(String userId, String userName, String userComment,
            Object postedAt, List<RecordedCommentModel> replies) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.replies = replies;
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

    public List<RecordedCommentModel> getReplies() {
        return replies;
    }
}
