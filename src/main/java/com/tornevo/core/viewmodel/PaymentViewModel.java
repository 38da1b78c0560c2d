/*
 * Applies coupons and creates orders. A successful applyDiscount stores the coupon's amount and
 * percent, and getTransactionPrice subtracts them from a course price before callPaymentApi sends
 * it. This discount state lives in the instance, so an order placed before the coupon answer
 * arrives uses the previous discount or none. A failed coupon resets the discount to none. Each
 * callPaymentApi variant builds a request body and hands it to order together with the order
 * LiveData.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

/** Coupons and orders of a purchase; the server keeps every order unpaid until paid. */
public class PaymentViewModel extends ApiViewModel {
    public final MutableLiveData<DiscountModel> discountModel = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> order = new MutableLiveData<>();
    private DiscountModel discount;
    private double discountAmount;
    private double discountPercent;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True only when the cached configuration has discount_enabled exactly equal to "1"; a missing
     * configuration or key gives false.
     */
    public boolean isDiscountEnabled() {
        JsonObject config = selected("configuration", JsonObject.class);
        return config != null && config.has("discount_enabled") && "1".equals(config.get("discount_enabled").getAsString());
    }

    public DiscountModel getDiscount() {
        return discount;
    }

    public DiscountModel getSelectedDiscountModel() {
        return discount;
    }

    /** The price less the applied coupon (its amount, else its percent), never below zero. */
    public String getTransactionPrice(String price) {
        double full = Double.parseDouble(price);
        // A positive amount wins over the percent. For example, price 500 with amount 0 and
        // percent 10 gives 500 - 50 = 450, while amount 600 gives -100, which is clamped to 0. The
        // result is rounded to a whole number, so 499.5 becomes "500".
        double value = full - (discountAmount > 0 ? discountAmount : full * discountPercent / 100);
        return String.valueOf(Math.max(0, Math.round(value)));
    }

    public void applyDiscount(Object context, DiscountRequestModel request) {
        call(api().applyDiscount(gson.toJsonTree(request).getAsJsonObject()), data -> {
            // All three fields are set before discountModel is posted, so an observer that then
            // calls getTransactionPrice sees the new coupon.
            discountAmount = data.getAsJsonObject().get("discount_amount").getAsDouble();
            discountPercent = data.getAsJsonObject().get("discount_percent").getAsDouble();
            discount = parse(data, DiscountModel.class);
            discountModel.postValue(discount);
        }, message -> {
            // A failed coupon clears all three fields, so later prices are full price and
            // getDiscount returns null; discountModel keeps its last value.
            discountAmount = 0;
            discountPercent = 0;
            discount = null;
        });
    }

    public void discount(Object context, DiscountRequestModel request) {
        applyDiscount(context, request);
    }

    public void callPaymentApi(Object listener, int itemId, String price, Object activity, int coins, int quantity, int planId) {
        // Here the price is sent as given, without getTransactionPrice, and every number is sent
        // as text.
        order(body("item_id", String.valueOf(itemId), "price", price, "coins", String.valueOf(coins),
                "quantity", String.valueOf(quantity), "plan_id", String.valueOf(planId)), order);
    }

    public void callPaymentApi(Object listener, CourseModel courseModel, int planId, int coins, int quantity) {
        // Delegates with bookSelected set to 0.
        callPaymentApi(listener, courseModel, planId, coins, quantity, 0);
    }

    /** The order of a course, with its book when bookSelected is 1. */
    public void callPaymentApi(Object listener, CourseModel courseModel, int planId, int coins, int quantity, int bookSelected) {
        // The course is serialized to JSON to read its price, which is discounted first; e.g.
        // price 1000 with a 20 percent coupon sends "800".
        JsonObject json = body("price", getTransactionPrice(gson.toJsonTree(courseModel).getAsJsonObject().get("price").getAsString()),
                "coins", String.valueOf(coins), "quantity", String.valueOf(quantity), "plan_id", String.valueOf(planId),
                "book_selected", String.valueOf(bookSelected));
        // item_id is added as the course's JSON id element, so it keeps its JSON type instead of
        // being turned into text.
        json.add("item_id", gson.toJsonTree(courseModel).getAsJsonObject().get("id"));
        order(json, order);
    }
}
