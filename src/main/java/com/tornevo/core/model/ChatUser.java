/*
 * Holds one chat participant, with an id, name and avatar, that can be parsed by Gson or built by
 * the constructor. As a chatkit IUser, it is what AUUIChatModel returns from getUser.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IUser;
import java.io.Serializable;

public class ChatUser implements Serializable, IUser {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    /**
     * Stores the three arguments as given; none is checked for null.
     */
    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
