/*
 * Holds the payment order fields that the server sends for a checkout: order and customer ids,
 * channel, amount, website, callback URL and industry type. Gson fills them from the snake_case
 * JSON keys, and with only getters, the values come only from parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Paytm implements Serializable {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("cust_id")
    private String custId;
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("txn_amount")
    private String txnAmount;
    @SerializedName("website")
    private String website;
    @SerializedName("call_back_url")
    private String callBackUrl;
    @SerializedName("industry_type_id")
    private String industryTypeId;

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }
}
