/*
 * One bought PDF note from the server, with its title, the PDF link and a save flag, parsed by
 * Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PurchasedPDFDynamicNotesModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("pdf_link")
    private String pdfLink;
    /**
     * The flag is a raw string, and its values aren't checked here.
     */
    @SerializedName("save_flag")
    private String saveFlag;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }
}
