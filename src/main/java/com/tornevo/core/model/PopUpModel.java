/*
 * One pop-up as the server lists it: title, image link, URL, item id and two type strings, filled
 * by Gson and read only through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PopUpModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("image_link")
    private String imageLink;
    /**
     * typeFlag and tileType are kept as raw strings, and no allowed values are checked here.
     */
    @SerializedName("type_flag")
    private String typeFlag;
    @SerializedName("url")
    private String url;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("tile_type")
    private String tileType;

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getUrl() {
        return url;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTileType() {
        return tileType;
    }
}
