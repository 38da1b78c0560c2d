package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

/** The cart's order and coupon; orders stay unpaid until a payment is confirmed. */
public class CustomPaymentViewModel extends ApiViewModel {
    public final MutableLiveData<DiscountModel> discountModel = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> order = new MutableLiveData<>();

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void applyDiscount(Object context, DiscountRequestModel request) {
        call(api().applyDiscount(gson.toJsonTree(request).getAsJsonObject()), data -> discountModel.postValue(parse(data, DiscountModel.class)));
    }

    public void createOrderForCart(NewCartActivity activity, String couponCode) {
        createOrderForCart(activity.cartItems, couponCode);
    }

    public void createOrderForCart(java.util.List<DialogPaymentModel> items, String couponCode) {
        JsonObject json = body("item_type", "cart", "coupon", couponCode);
        json.add("items", gson.toJsonTree(items));
        call(api().createOrder(json), data -> order.postValue(data.getAsJsonObject()));
    }

    /** Orders the sheet's item with its book and upsell picks at the server's prices; the server answers with the order and its (unpaid) status. */
    public void placeOrder(DialogPaymentModel model) {
        order(gson.toJsonTree(model).getAsJsonObject(), order);
    }

    public void placeCustomOrder(Object host, CustomOrderModel orderModel) {
        call(api().createOrder(gson.toJsonTree(orderModel).getAsJsonObject()), data -> order.postValue(data.getAsJsonObject()));
    }
}
