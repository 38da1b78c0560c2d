/*
 * One slider entry, holding only the image the server sends for it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SliderModel implements Serializable {
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
