/*
 * One college, whose name is under the college1 key.
 */
package com.tornevo.core.model.signup;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class College implements Serializable {
    @SerializedName("college1")
    private String college1;

    public String getCollege1() {
        return college1;
    }
}
