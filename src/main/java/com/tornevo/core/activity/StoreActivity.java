/*
 * Shows one store product, either passed whole in the "data" extra or found by the "id" extra
 * after the store products load. It sets the title and a Buy button priced from the product. Buy
 * builds a payment model of type Store from the product's id, title, image and price, and opens
 * the payment sheet through PaymentHandler.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.billing.PaymentHandler;
import app.binding.PaymentsBinding;
import com.rv.manushi.study.R;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The store item screen: the product ("data", or the store's product of "id") with its price; Buy opens its payment sheet. */
public class StoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.title_store);
        ProductDataItem product = (ProductDataItem) getIntent().getSerializableExtra("data");
        // A product passed in the intent skips the product load entirely.
        if (product != null) {
            show(product);
        } else {
            List<ProductDataItem> products = new ArrayList<>();
            HomeStoreActivity.loadProducts(this, Collections.singletonMap("type", "store"), products, () -> {
                for (ProductDataItem item : products) {
                    // Each product whose id equals the extra is shown, so the last match sets the
                    // title and button. With no match the screen keeps the generic store title and
                    // the layout's button.
                    if (item.getId().equals(getIntent().getStringExtra("id"))) {
                        show(item);
                    }
                }
            });
        }
    }

    private void show(ProductDataItem product) {
        ((TextView) findViewById(R.id.screen_title)).setText(product.getTitle());
        TextView buy = findViewById(R.id.share_button);
        buy.setText(getString(R.string.buy_for, product.getPrice()));
        // The view model provider returns the same instance on each call to show, so repeated
        // matches share one payment view model.
        CustomPaymentViewModel payments = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        buy.setOnClickListener(v -> new PaymentHandler(this, null).showPaymentDialog(PaymentsBinding.inflate(getLayoutInflater()),
                new DialogPaymentModel(product.getId(), PurchaseType.Store, product.getTitle(), product.getImage(), product.getPrice(),
                        "", "", "", 0, 0, "", null, "", null, false, null, null, "", "", 0, "0", "0"), payments, this, this, null));
    }
}
