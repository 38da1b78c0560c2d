/*
 * Loads the cart from the CART_ITEMS preference as a JSON array, lists each item by name and
 * price, and keeps the GST split of the totals in fields that showItems recomputes after every
 * change. A long press removes the item and writes the shortened list back to the preference
 * before redrawing. The summary sheet holds the referral-credit checkbox, and observers on
 * CustomPaymentViewModel show an applied coupon, pass a created order to pay, or toast an error.
 * onCreate builds the adapter before the first showItems call, because showItems notifies it.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.CartSummaryBinding;
import app.listeners.PredicateAdapter;
import app.listeners.ReferralCheckListener;
import app.listeners.SearchClickListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.Paytm;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cart saved as CART_ITEMS: its items, a referral-credit box and the summary sheet with coupon and checkout. */
public class NewCartActivity extends AppCompatActivity {
    public static int initMarker;
    public NewCartActivity newCartActivity;
    public SharedPreferences sharedPreferences;
    public List<DialogPaymentModel> cartItems;
    public CartSummaryBinding cartSummaryBinding;
    public BottomSheetDialog bottomDialog;
    public PaymentViewModel paymentViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    /**
     * Sum of the pre-GST prices; reset and rebuilt by showItems.
     */
    public double subtotal;
    public double couponDiscount;
    /**
     * Sum of each price minus its pre-GST price, rebuilt alongside subtotal.
     */
    public double gstAmount;
    /**
     * Display rows, one per cartItems entry and in the same order, so a list position indexes
     * cartItems directly.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        newCartActivity = this;
        sharedPreferences = AppUtils.getPreferences(this);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.my_cart);
        // A missing preference defaults to "[]", which gives an empty cart rather than a null
        // array.
        DialogPaymentModel[] saved = new Gson().fromJson(sharedPreferences.getString("CART_ITEMS", "[]"), DialogPaymentModel[].class);
        // Copied into an ArrayList because the Arrays.asList view is fixed-size, and removeIf on
        // it would throw once an element matched.
        cartItems = new ArrayList<>(Arrays.asList(saved));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            String itemId = cartItems.get(position).getItemId();
            // Matching is by item id, so every saved entry that shares the pressed row's id is
            // dropped, not just that row.
            kotlin.jvm.functions.Function1<DialogPaymentModel, Boolean> sameItem = item -> itemId.equals(item.getItemId());
            cartItems.removeIf(new PredicateAdapter(sameItem, 0));
            // Saving before the redraw keeps CART_ITEMS in step with what is shown; returning true
            // consumes the long press.
            sharedPreferences.edit().putString("CART_ITEMS", new Gson().toJson(cartItems)).apply();
            showItems();
            return true;
        });
        cartSummaryBinding = CartSummaryBinding.inflate(getLayoutInflater());
        bottomDialog = new BottomSheetDialog(this);
        bottomDialog.setContentView(cartSummaryBinding.getRoot());
        // Credits are stored as a string and read as "0" when absent.
        double credits = Double.parseDouble(sharedPreferences.getString("REFERRAL_CREDITS", "0"));
        CheckBox referral = cartSummaryBinding.referralCheck;
        referral.setText(getString(R.string.use_referral_credits, AppUtils.formatPrice(credits)));
        referral.setOnCheckedChangeListener(new ReferralCheckListener(this, credits));
        TextView checkout = findViewById(R.id.action_button);
        checkout.setText(R.string.checkout);
        checkout.setOnClickListener(new SearchClickListener(this, 16));
        customPaymentViewModel.discountModel.observe(this, discount -> {
            cartSummaryBinding.couponApplied.setText(getString(R.string.coupon_applied_total, discount.getCouponCode(), discount.getFinalAmount()));
            cartSummaryBinding.couponApplied.setVisibility(View.VISIBLE);
        });
        customPaymentViewModel.order.observe(this, this::pay);
        customPaymentViewModel.error.observe(this, e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show());
        showItems();
    }

    /** The cart's order is paid through the gateway that the server's settings name; else it stays unpaid. */
    private void pay(JsonObject order) {
        // The server's message is toasted for every order, whatever the gateway.
        Toast.makeText(this, order.get("message").getAsString(), Toast.LENGTH_SHORT).show();
        // Only the "paytm" gateway is handled here; with any other value the order gets nothing
        // beyond the toast.
        if ("paytm".equals(ConfigurationModel.cached(this).getPaymentGateway())) {
            // The request is built as JSON and converted with Gson, so its keys must match the
            // Paytm class's serialized field names; order_id, user_id and amount are copied from
            // the order, and the channel, website and industry values are fixed.
            JsonObject paytm = new JsonObject();
            paytm.add("order_id", order.get("order_id"));
            paytm.add("cust_id", order.get("user_id"));
            paytm.add("txn_amount", order.get("amount"));
            paytm.addProperty("channel_id", "WAP");
            paytm.addProperty("website", "DEFAULT");
            paytm.addProperty("industry_type_id", "Retail");
            startActivity(new Intent(this, PaytmActivity.class).putExtra("paytm", new Gson().fromJson(paytm, Paytm.class)));
        }
    }

    private void showItems() {
        rows.clear();
        // Totals are zeroed first so that repeated calls don't accumulate.
        subtotal = 0;
        gstAmount = 0;
        for (DialogPaymentModel item : cartItems) {
            rows.add(item.getItemName() + " - " + item.getPrice());
            double price = Double.parseDouble(item.getPrice());
            // An empty pre-GST price counts the whole price as GST-free. For example, price "118"
            // with pre-GST "100" adds 100 to subtotal and 18 to gstAmount, while "118" with no
            // pre-GST price adds 118 and 0.
            double withoutGst = AppUtils.isNullOrEmpty(item.getPriceWithoutGst()) ? price : Double.parseDouble(item.getPriceWithoutGst());
            subtotal += withoutGst;
            gstAmount += price - withoutGst;
        }
        adapter.notifyDataSetChanged();
        // Checkout is disabled while the cart is empty.
        findViewById(R.id.action_button).setEnabled(!cartItems.isEmpty());
    }
}
