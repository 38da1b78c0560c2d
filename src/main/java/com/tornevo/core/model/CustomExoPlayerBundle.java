/*
 * Pairs a playback URL with a title. Unlike most models here it is built through its constructor,
 * and it has no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomExoPlayerBundle implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
