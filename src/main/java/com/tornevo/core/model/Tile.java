/*
 * One tile the server sends, with title, text and background colours, image, tile type and URL.
 * TileType.getTileActivity takes such a type string to pick the screen a tile opens.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Tile implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("image")
    private String image;
    /**
     * The JSON key bg_color maps to this longer field name.
     */
    @SerializedName("bg_color")
    private String backgroundColor;
    @SerializedName("tile_type")
    private String tileType;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getImage() {
        return image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTileType() {
        return tileType;
    }

    /** The page of a web_page tile. */
    public String getUrl() {
        return url;
    }
}
