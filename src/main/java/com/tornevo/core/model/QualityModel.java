/*
 * One quality option of a video as the server lists it, with a quality label and a secured path,
 * filled by Gson from its JSON keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class QualityModel implements Serializable {
    @SerializedName("quality")
    private String quality;
    @SerializedName("path_secured")
    private String pathSecured;
    @SerializedName("url")
    private String url;

    public String getQuality() {
        return quality;
    }

    public String getPathSecured() {
        return pathSecured;
    }
}
