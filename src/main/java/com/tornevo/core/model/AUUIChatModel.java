/*
 * Holds one chat message as parsed by Gson, keyed by snake_case JSON names, and serves it to the
 * chatkit library as an IMessage. All twelve fields are set once by the constructor and have no
 * setters. The nested "user" object is read as a ChatUser, and getUser hands it to chatkit.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;
import java.io.Serializable;

public class AUUIChatModel implements Serializable, IMessage {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_comment")
    private String userComment;
    @SerializedName("user_flag")
    private String userFlag;
    @SerializedName("posted_at")
    private Long postedAt;
    @SerializedName("user")
    private ChatUser user;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("user_phone")
    private String userPhone;
    @SerializedName("read_status")
    private String readStatus;
    @SerializedName("image")
    private String image;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    /**
     * Assigns each argument to the field of the same name in order; the values are stored as
     * given.
     */
    public AUUIChatModel(String userId, String userName, String userComment, String userFlag,
            Long postedAt, ChatUser user, String userEmail, String userPhone, String readStatus,
            String image, String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
        this.type = type;
        this.url = url;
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

    public String getUserFlag() {
        return userFlag;
    }

    public Long getPostedAt() {
        return postedAt;
    }

    public ChatUser getUser() {
        return user;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
