/*
 * Holds an applied coupon code and the final amount it gives, both as strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DiscountModel implements Serializable {
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("final_amount")
    private String finalAmount;

    /**
     * Copies both strings from other, which must not be null or a NullPointerException is thrown.
     * Strings are immutable, so the copy shares nothing mutable with the original.
     */
    public DiscountModel(DiscountModel other) {
        this.couponCode = other.couponCode;
        this.finalAmount = other.finalAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getFinalAmount() {
        return finalAmount;
    }
}
