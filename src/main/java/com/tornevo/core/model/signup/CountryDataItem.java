/*
 * The top of the signup place tree: a country and its states. Each State holds cities, and each
 * City holds its colleges.
 */
package com.tornevo.core.model.signup;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CountryDataItem implements Serializable {
    @SerializedName("country")
    private String country;

    @SerializedName("states")
    private List<State> states;

    public List<State> getStates() {
        return states;
    }

    public String getCountry() {
        return country;
    }
}
