package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A call-back request's item: the course or test series on the payment sheet. */
public class InterestedPaymentModel implements Serializable {
    @SerializedName("item_id")
    private final String itemId;
    @SerializedName("item_type")
    private final PurchaseType itemType;
    @SerializedName("item_name")
    private final String itemName;

    public InterestedPaymentModel(String itemId, PurchaseType itemType, String itemName) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
    }
}
