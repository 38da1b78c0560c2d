/*
 * Shows each featured discount's title as a plain row and wires each tap through a ClickHandler
 * given this adapter, the discount object and a constant code.
 */
package app.adapter;

import app.listeners.ClickHandler;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import java.util.List;

/** Featured discounts; a tap hands the discount to the listener. */
public final class FeaturedDiscountAdapter extends ListRowAdapter<FeaturedDiscountDataModel> {
    public final FeaturedDiscountListener listener;

    public interface FeaturedDiscountListener {
        void onFeaturedDiscountClick(FeaturedDiscountDataModel discount);
    }

    public FeaturedDiscountAdapter(List<FeaturedDiscountDataModel> discounts, FeaturedDiscountListener listener) {
        super(discounts);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        FeaturedDiscountDataModel discount = items.get(position);
        holder.show(discount.getTitle(), null, null, null);
        // The model itself is captured rather than its position, so the handler holds the discount
        // that was bound even if the list changes before the tap.
        holder.itemView.setOnClickListener(new ClickHandler(this, discount, 22));
    }
}
