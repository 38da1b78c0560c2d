/*
 * Shows a price row for each currency and colors the row by the sign of its change. A positive
 * change gets green with an up icon, a negative change gets red with a down icon, and a zero
 * change gets white with no icon. prices starts empty and is a public field that callers fill
 * directly; null entries become loading rows. CurrencyViewHolder looks up each child view by id
 * and throws at once if the layout lacks one.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.view.ViewHelper;
import com.tornevo.core.model.CurrencyModel;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Holds the rows in display order. A null element is a loading placeholder, as getItemViewType
     * shows.
     */
    public List<CurrencyModel> prices;

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            ViewHelper.bind(view);
        }
    }

    public CurrencyAdapter(Activity activity) {
        // The activity supplies the context for the color lookups in onBindViewHolder.
        this.activity = activity;
        this.prices = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CurrencyViewHolder) {
            CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) viewHolder;
            List<CurrencyModel> list = this.prices;
            // Only non-null entries reach this branch, because null positions report type 1 and
            // get a LoadingViewHolder.
            CurrencyModel currency = list.get(position);
            Intrinsics.checkNotNull(currency);
            ListItemBinding listItemBinding = currencyViewHolder.binding;
            listItemBinding.title.setText(currency.getName());
            listItemBinding.stockPrice.setText(String.valueOf(currency.getLastPrice()));
            // getChange must hold a numeric string, because parseDouble throws
            // NumberFormatException otherwise. The same string is parsed again for the negative
            // test below.
            if (Double.parseDouble(currency.getChange()) > 0.0d) {
                listItemBinding.upIcon.setVisibility(View.VISIBLE);
                listItemBinding.downIcon.setVisibility(View.GONE);
                // A positive change gets an explicit plus sign. For example, change "1.5" with
                // percent "0.8" shows as +1.5(0.8).
                listItemBinding.changeText.setText(android.support.v4.media.session.TextHelpers.builderOf('+')
                        .append(currency.getChange()).append('(')
                        .append(currency.getPercentChange()).append(')').toString());
                listItemBinding.changeText.setTextColor(ContextCompat.getColor(activity, R.color.green));
                listItemBinding.indicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
                // Each branch sets both icons, the text and both colors before returning, so no
                // recycled row keeps its old state.
                return;
            }
            if (Double.parseDouble(currency.getChange()) < 0.0d) {
                listItemBinding.downIcon.setVisibility(View.VISIBLE);
                listItemBinding.upIcon.setVisibility(View.GONE);
                // A negative value already carries its minus sign in the string, so no prefix is
                // added. For example, change "-2" with percent "0.5" shows as -2(0.5).
                listItemBinding.changeText.setText(currency.getChange() + "(" + currency.getPercentChange() + ")");
                listItemBinding.changeText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                listItemBinding.indicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
                return;
            }
            // A zero change, such as "0.00", ends up here and shows only the raw change text,
            // without the percentage.
            listItemBinding.upIcon.setVisibility(View.GONE);
            listItemBinding.downIcon.setVisibility(View.GONE);
            listItemBinding.changeText.setText(currency.getChange());
            listItemBinding.changeText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            listItemBinding.indicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            return;
        }
        if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 is a currency row. Type 1, and every other value, gives a loading row.
        if (viewType == 0) {
            View inflate =
                    android.support.v4.media.LayoutHelpers.inflate(
                            parent, R.layout.item_currencies_finance, parent, false, "inflate(...)");
            return new CurrencyViewHolder(inflate);
        }
        if (viewType != 1) {
            View inflate =
                    android.support.v4.media.LayoutHelpers.inflate(
                            parent, R.layout.item_loading, parent, false, "inflate(...)");
            return new LoadingViewHolder(inflate);
        }
        View inflate =
                android.support.v4.media.LayoutHelpers.inflate(
                        parent, R.layout.item_loading, parent, false, "inflate(...)");
        return new LoadingViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.prices.size();
    }

    @Override
    public final int getItemViewType(int position) {
        List<CurrencyModel> list = this.prices;
        // For example, prices [a, null] gives type 0 and then type 1.
        return list.get(position) == null ? 1 : 0;
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public CurrencyViewHolder(View view) {
            super(view);
            // The root view is cast to CardView, so the item layout's root must be one. It fills
            // the first two ListItemBinding arguments.
            CardView cardView = (CardView) view;
            // id always holds the id being looked up, so when a lookup returns null the exception
            // names exactly that missing view.
            int id = R.id.imgDown;
            ImageView downIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (downIcon != null) {
                id = R.id.imgUp;
                ImageView upIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (upIcon != null) {
                    id = R.id.price_cvr;
                    RelativeLayout priceContainer =
                            (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (priceContainer != null) {
                        id = R.id.stock_price;
                        TextView stockPrice = (TextView) ViewBindings.findChildViewById(view, id);
                        if (stockPrice != null) {
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                id = R.id.up_or_down_title;
                                TextView changeText =
                                        (TextView) ViewBindings.findChildViewById(view, id);
                                if (changeText != null) {
                                    id = R.id.view1;
                                    View lineView = ViewBindings.findChildViewById(
                                            view, id);
                                    if (lineView != null) {
                                        // Reached only after all seven child lookups have
                                        // succeeded.
                                        this.binding = new ListItemBinding(
                                                cardView, cardView, downIcon, upIcon,
                                                priceContainer, stockPrice, title, changeText,
                                                lineView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any missing view ends up here. getResourceName turns the stored id into a readable
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(id)));
        }
    }
}
