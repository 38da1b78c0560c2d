/*
 * A city in the signup place list, with the colleges in it. It sits under State, which sits under
 * CountryDataItem.
 */
package com.tornevo.core.model.signup;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    @SerializedName("city")
    private String city;
    @SerializedName("college")
    private List<College> college;

    public String getCity() {
        return city;
    }

    public List<College> getCollege() {
        return college;
    }
}
