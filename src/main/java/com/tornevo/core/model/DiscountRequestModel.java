/*
 * Builds the body for checking a coupon against one item, optionally with a cart string. Values
 * are set once by a constructor and only read afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DiscountRequestModel implements Serializable {
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("user_id")
    private String userId;
    /**
     * The item type is a plain string here, unlike the PurchaseType that DialogPaymentModel uses.
     */
    @SerializedName("item_type")
    private String itemType;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("cart")
    private String cart;

    /**
     * Leaves cart null; with Gson's default settings a null field is left out of the written JSON.
     */
    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    /**
     * Same as the four-argument form, but also sets cart.
     */
    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId,
            String cart) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.cart = cart;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCart() {
        return cart;
    }
}
