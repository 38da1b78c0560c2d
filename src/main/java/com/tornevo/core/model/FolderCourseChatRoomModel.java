/*
 * Gson model for a chat room's name, image and creation value.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FolderCourseChatRoomModel implements Serializable {
    @SerializedName("room_name")
    private String room_name;
    @SerializedName("room_image")
    private String room_image;
    /**
     * Typed Object, so Gson gives a Double for a JSON number, a String for text and a map for an
     * object; check the type before casting.
     */
    @SerializedName("created_at")
    private Object created_at;

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_image() {
        return room_image;
    }

    public Object getCreated_at() {
        return created_at;
    }
}
