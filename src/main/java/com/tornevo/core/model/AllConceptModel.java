/*
 * Holds one concept's name, read by Gson from the JSON key concept_name.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class AllConceptModel implements Serializable {
    @com.google.gson.annotations.SerializedName("concept_name")
    private String name;

    public String getName() {
        return name;
    }
}
