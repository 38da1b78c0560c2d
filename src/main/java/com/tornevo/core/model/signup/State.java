/*
 * A state with its cities, one level between country and city.
 */
package com.tornevo.core.model.signup;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class State implements Serializable {
    @SerializedName("state")
    private String state;
    @SerializedName("cities")
    private List<City> cities;

    public String getState() {
        return state;
    }

    public List<City> getCities() {
        return cities;
    }
}
