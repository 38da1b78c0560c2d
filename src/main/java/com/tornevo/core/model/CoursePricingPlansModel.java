/*
 * Gson model for one pricing plan with id, title and price strings. The id field is declared above
 * the others, but declaration order does not affect how keys map.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CoursePricingPlansModel implements Serializable {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
