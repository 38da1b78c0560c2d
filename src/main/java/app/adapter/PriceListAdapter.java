/*
 * Base adapter for market price lists: subclasses choose the item type, and this class inflates
 * item_currencies_finance and fills the name, last price and change. The sign of the change,
 * parsed from its text, picks the arrow shown and the color of both the change text and the
 * indicator view.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CurrencyModel;
import java.util.ArrayList;
import java.util.List;

/** Market price rows (item_currencies_finance): name, last price, change in green or red. */
public abstract class PriceListAdapter<T extends CurrencyModel> extends RecyclerView.Adapter<PriceListAdapter.PriceViewHolder> {
    public final Activity activity;
    /**
     * Public and reassignable, with no setter. Callers must notify the adapter after changing it.
     */
    public List<T> items = new ArrayList<>();

    protected PriceListAdapter(Activity activity) {
        this.activity = activity;
    }

    public static final class PriceViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final TextView change;
        public final View up;
        public final View down;
        public final View indicator;

        public PriceViewHolder(View view) {
            super(view);
            title = view.findViewById(com.razorpay.R.id.title);
            price = view.findViewById(R.id.stock_price);
            change = view.findViewById(R.id.up_or_down_title);
            up = view.findViewById(R.id.imgUp);
            down = view.findViewById(R.id.imgDown);
            indicator = view.findViewById(R.id.view1);
        }
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currencies_finance, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(item.getName());
        holder.price.setText(String.valueOf(item.getLastPrice()));
        // Stays 0 when the change text is null or not a number, because parseDouble then throws
        // and the exception is dropped.
        double change = 0;
        try {
            change = Double.parseDouble(item.getChange());
        } catch (RuntimeException ignored) {
        }
        // At most one arrow shows, and at zero both are hidden.
        holder.up.setVisibility(change > 0 ? View.VISIBLE : View.GONE);
        holder.down.setVisibility(change < 0 ? View.VISIBLE : View.GONE);
        // A plus sign is added only for positive values, since negatives carry their own minus. A
        // change of 1.25 with a percent of 0.8% reads +1.25(0.8%), while -2 reads -2 followed by
        // its percent in brackets. The raw text is shown, not the parsed number.
        holder.change.setText((change > 0 ? "+" : "") + item.getChange() + "(" + item.getPercentChange() + ")");
        // Green above zero, red below, and white at exactly zero or when parsing failed. The same
        // color tints the indicator.
        int color = ContextCompat.getColor(holder.itemView.getContext(), change > 0 ? R.color.green : change < 0 ? R.color.red : R.color.white);
        holder.change.setTextColor(color);
        holder.indicator.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
