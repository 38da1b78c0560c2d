package app.adapter;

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

/**
 * Rows hold currency prices. A null entry in prices stands for a loading row.
 */
public final class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<CurrencyModel> prices;

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            ViewHelper.bind(view);
        }
    }

    /**
     * Starts with an empty, mutable list, so getItemCount is 0 until prices are added.
     */
    public CurrencyAdapter(Activity activity) {
        this.activity = activity;
        this.prices = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CurrencyViewHolder) {
            CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) viewHolder;
            List<CurrencyModel> list = this.prices;
            CurrencyModel currencyModel = list.get(i);
            g3.y_2.o(currencyModel);
            CurrencyModel currencyModel2 = currencyModel;
            ListItemBinding listItemBinding = currencyViewHolder.binding;
            ((TextView) listItemBinding.title).setText(currencyModel2.getName());
            listItemBinding.stockPrice.setText(String.valueOf(currencyModel2.getLastPrice()));
            // getChange must parse as a double, or parseDouble throws. A positive change shows the
            // up arrow, a leading '+' and green. For example, change "1.5" with percent "0.8"
            // renders as "+1.5(0.8)".
            if (Double.parseDouble(currencyModel2.getChange()) > 0.0d) {
                ((ImageView) listItemBinding.upIcon).setVisibility(View.VISIBLE);
                ((ImageView) listItemBinding.downIcon).setVisibility(View.GONE);
                ((TextView) listItemBinding.changeText).setText(android.support.v4.media.session.b_2.n('+')
                        .append(currencyModel2.getChange()).append('(')
                        .append(currencyModel2.getPercentChange()).append(')').toString());
                TextView textView = (TextView) listItemBinding.changeText;
                Activity activity = this.activity;
                textView.setTextColor(ContextCompat.getColor(activity, R.color.green));
                Activity activity2 = this.activity;
                listItemBinding.indicator.setBackgroundColor(ContextCompat.getColor(activity2, R.color.green));
                return;
            }
            // A negative change keeps its own minus sign and shows red. Zero, the remaining case,
            // hides both arrows and uses white for the text and the indicator.
            if (Double.parseDouble(currencyModel2.getChange()) < 0.0d) {
                ((ImageView) listItemBinding.downIcon).setVisibility(View.VISIBLE);
                ((ImageView) listItemBinding.upIcon).setVisibility(View.GONE);
                ((TextView) listItemBinding.changeText).setText(currencyModel2.getChange() + "(" + currencyModel2.getPercentChange() + ")");
                TextView textView2 = (TextView) listItemBinding.changeText;
                Activity activity3 = this.activity;
                textView2.setTextColor(ContextCompat.getColor(activity3, R.color.red));
                Activity activity4 = this.activity;
                listItemBinding.indicator.setBackgroundColor(ContextCompat.getColor(activity4, R.color.red));
                return;
            }
            ((ImageView) listItemBinding.upIcon).setVisibility(View.GONE);
            ((ImageView) listItemBinding.downIcon).setVisibility(View.GONE);
            ((TextView) listItemBinding.changeText).setText(currencyModel2.getChange());
            TextView textView3 = (TextView) listItemBinding.changeText;
            Activity activity5 = this.activity;
            textView3.setTextColor(ContextCompat.getColor(activity5, R.color.white));
            Activity activity6 = this.activity;
            listItemBinding.indicator.setBackgroundColor(ContextCompat.getColor(activity6, R.color.white));
            return;
        }
        // Loading rows have nothing to bind.
        if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        g3.y_2.r(parent, "parent");
        // Type 0 is a price row. Every other type, including 1 for a null entry, gets the loading
        // layout.
        if (i == 0) {
            View inflate =
                    android.support.v4.media.a_2.h(
                            parent, R.layout.item_currencies_finance, parent, false, "inflate(...)");
            return new CurrencyViewHolder(inflate);
        }
        if (i != 1) {
            View inflate =
                    android.support.v4.media.a_2.h(
                            parent, R.layout.item_loading, parent, false, "inflate(...)");
            return new LoadingViewHolder(inflate);
        }
        View inflate =
                android.support.v4.media.a_2.h(
                        parent, R.layout.item_loading, parent, false, "inflate(...)");
        return new LoadingViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.prices.size();
    }

    @Override
    public final int getItemViewType(int i) {
        List<CurrencyModel> list = this.prices;
        // Null entries map to type 1, which selects the loading holder.
        return list.get(i) == null ? 1 : 0;
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public CurrencyViewHolder(View view) {
            super(view);
            // The inflated root must be a CardView. The same view is passed twice to the binding.
            CardView cardView = (CardView) view;
            int i = R.id.imgDown;
            ImageView imageView = (ImageView) g3.y_2.z(view, i);
            if (imageView != null) {
                i = R.id.imgUp;
                ImageView imageView2 = (ImageView) g3.y_2.z(view, i);
                if (imageView2 != null) {
                    i = R.id.price_cvr;
                    RelativeLayout relativeLayout =
                            (RelativeLayout) g3.y_2.z(view, i);
                    if (relativeLayout != null) {
                        i = R.id.stock_price;
                        TextView textView = (TextView) g3.y_2.z(view, i);
                        if (textView != null) {
                            i = com.razorpay.R.id.title;
                            TextView textView2 = (TextView) g3.y_2.z(view, i);
                            if (textView2 != null) {
                                i = R.id.up_or_down_title;
                                TextView textView3 =
                                        (TextView) g3.y_2.z(view, i);
                                if (textView3 != null) {
                                    i = R.id.view1;
                                    View lineView = g3.y_2.z(
                                            view, i);
                                    if (lineView != null) {
                                        this.binding = new ListItemBinding(
                                                cardView, cardView, imageView, imageView2,
                                                relativeLayout, textView, textView2, textView3,
                                                lineView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any required child is missing. The message names the ID that was
            // checked last.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(i)));
        }
    }
}
