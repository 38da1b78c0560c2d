/*
 * Holds one audio item as parsed by Gson, with its id, title and the link stored under the key
 * decrypted_download_link.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AudioModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("decrypted_download_link")
    private String decryptedDownloadLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDecryptedDownloadLink() {
        return decryptedDownloadLink;
    }
}
