/*
 * Gson model for one installment: its number and its amount.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseInstallationModel implements Serializable {
    /**
     * An int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("ins_no")
    private int insNo;
    @SerializedName("amount")
    private String amount;

    public int getInsNo() {
        return insNo;
    }

    public String getAmount() {
        return amount;
    }
}
