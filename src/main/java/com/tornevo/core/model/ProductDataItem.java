/*
 * One product of a listing, with id, price, title, image and demo PDF link, all kept as the
 * strings Gson reads.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductDataItem implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * Price is a string, so callers must parse it before any arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("demo_pdf")
    private String demoPdf;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDemoPdf() {
        return demoPdf;
    }
}
