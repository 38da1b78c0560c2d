/*
 * Price and MRP of a teacher's paid course, both kept as the strings Gson reads.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TeacherPaidCourseModel implements Serializable {
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }
}
