/*
 * Holds the checksum_hash string returned by the server for a payment request.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Checksum implements Serializable {
    @SerializedName("checksum_hash")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
