/*
 * Gson model for one purchase: a title, certificate and invoice URL strings, and a list of notes.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MyPurchaseModel implements Serializable {
    @SerializedName("certificate_url")
    private String certificateUrl;
    @SerializedName("invoice_url")
    private String invoiceURL;
    /**
     * Null rather than empty when the notes key is missing, so check it before iterating.
     */
    @SerializedName("notes")
    private List<PurchasedPDFDynamicNotesModel> notes;

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getInvoiceURL() {
        return invoiceURL;
    }

    public List<PurchasedPDFDynamicNotesModel> getNotes() {
        return notes;
    }

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
