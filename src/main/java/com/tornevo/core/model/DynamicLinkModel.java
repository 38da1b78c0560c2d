/*
 * Describes a link target by id, title, type and image. It is built through its constructor, and
 * Gson can also write it to JSON or read it back.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DynamicLinkModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Typed as AppLinkType rather than as a string.
     */
    @SerializedName("type")
    private AppLinkType type;
    @SerializedName("image")
    private String image;

    public DynamicLinkModel(String id, String title, AppLinkType type, String image) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public AppLinkType getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
