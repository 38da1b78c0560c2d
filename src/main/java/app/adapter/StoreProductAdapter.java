/*
 * Displays store products as cards, with null entries in products standing for a loading row at
 * that position. View type 0 inflates a product card and type 1 a loading row. Binding skips
 * loading rows. For products it sets the title, image, demo and buy buttons and the share area,
 * each with its own click listener. Share area visibility is decided once per holder from the kind
 * of activity the adapter was built with.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppConfig;
import app.callbacks.CourseActionHandler;
import app.callbacks.StoreActionHandler;
import app.utils.AppUtils;

import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.ProductDataItem;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;

public final class StoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Both settings are read from AppConfig once, when the adapter is constructed.
     */
    public boolean showShareOptions = AppConfig.getShowShareOptions();
    public String currency = AppConfig.getCurrency();
    public StoreActionHandler storeActionHandler;
    /**
     * A null entry shows a loading row; every other entry must be a real product.
     */
    public List<ProductDataItem> products;

    public CourseActionHandler courseActionHandler;

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView productImage;
        public final TextView titleView;
        public final Button demoButton;
        public final Button buyButton;
        public final LinearLayout shareLayout;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardLayout);
            productImage = itemView.findViewById(com.razorpay.R.id.image);
            titleView = itemView.findViewById(com.razorpay.R.id.title);
            buyButton = itemView.findViewById(R.id.buyButton);
            demoButton = itemView.findViewById(R.id.demo);
            shareLayout = itemView.findViewById(R.id.share_layout);
            // Declared inside the adapter so it can read context and showShareOptions.
            // StudyMaterialActivity follows the setting, while TeachersActivity and
            // HomeStoreActivity always hide the share area. Any other context keeps the layout's
            // default visibility.
            if (context instanceof StudyMaterialActivity) {
                if (showShareOptions) {
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                }
            } else if (context instanceof TeachersActivity) {
                shareLayout.setVisibility(View.GONE);
            } else if (context instanceof HomeStoreActivity) {
                shareLayout.setVisibility(View.GONE);
            }
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear after a notify call; no
     * handlers are set.
     */
    public StoreProductAdapter(List<ProductDataItem> products, Context context) {
        this.products = products;
        this.context = context;
        this.courseActionHandler = null;
    }

    /**
     * Starts with an empty list and stores both handlers for the click listeners.
     */
    public StoreProductAdapter(Context context, CourseActionHandler courseActionHandler, StoreActionHandler storeActionHandler) {
        this.products = new ArrayList<>();
        this.context = context;
        this.courseActionHandler = courseActionHandler;
        this.storeActionHandler = storeActionHandler;
    }

    /**
     * Starts with an empty list and leaves both handlers null.
     */
    public StoreProductAdapter(Context context) {
        this.context = context;
        this.products = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields type 1, so a list of A, B, null gives types 0, 0, 1; out-of-range
        // positions throw from get.
        ProductDataItem product = products.get(position);
        if (product == null) {
            return 1;
        }
        return 0; // return item type based on the position
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ProductViewHolder(
                    android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.element_store_product, parent, false));
        } else {
            return new LoadingViewHolder(
                    android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.item_loading, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so they return before the cast to ProductViewHolder,
        // which would fail on them.
        if (getItemViewType(position) == 1) {
            return;
        }
        final ProductViewHolder productHolder = (ProductViewHolder) holder;
        ProductDataItem product = products.get(position);
        productHolder.titleView.setText(product.getTitle());
        String image = product.getImage();
        AppUtils.loadImage(this.context, productHolder.productImage, image);
        // The demo button shows only when the product has a non-empty demo PDF, but its listener
        // is attached either way.
        productHolder.demoButton.setVisibility(AppUtils.isNullOrEmpty(product.getDemoPdf()) ? View.GONE : View.VISIBLE);
        productHolder.demoButton.setOnClickListener(new DemoClickListener(this, product, 26));
        // The buy button's label is only the currency, not a price.
        productHolder.buyButton.setText(this.currency);
        productHolder.buyButton.setOnClickListener(new CategoryClickListener(this, product, position, 2));
        productHolder.cardView.setOnClickListener(new BindingClickListener(productHolder, 9));
        productHolder.shareLayout.setOnClickListener(new ShareClickListener(this, product, 23));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
