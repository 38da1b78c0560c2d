/*
 * Routes one click on kind. Kind 10 toggles a test section's question grid. Kind 18 opens
 * StockTrackerActivity from the Markets fragment. Every other kind shares a store product's title
 * through AppUtils. The type that target must have, and whether item is needed, depend on the
 * kind.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import app.utils.AppUtils;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.ProductDataItem;

/** 10: open or close a test section's question list; 18: the Markets search bar; 23: share a store product. */
public final class ShareClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public ShareClickListener(Object target, int kind) {
        // Leaves item null, which fits kinds 10 and 18 because neither reads item.
        this(target, null, kind);
    }

    public ShareClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            TestNavAdapter.SectionViewHolder holder = (TestNavAdapter.SectionViewHolder) target;
            boolean open = holder.gridRecyclerView.getVisibility() == View.VISIBLE;
            // The toggle is visible to gone, while gone or invisible becomes visible.
            holder.gridRecyclerView.setVisibility(open ? View.GONE : View.VISIBLE);
        } else if (kind == 18) {
            MarketFragmentFinance fragment = (MarketFragmentFinance) target;
            // requireContext throws if the fragment is not attached when tapped.
            fragment.startActivity(new Intent(fragment.requireContext(), StockTrackerActivity.class));
        } else {
            // Any kind other than 10 and 18 reaches this branch, so target must be a
            // StoreProductAdapter and item a ProductDataItem.
            StoreProductAdapter adapter = (StoreProductAdapter) target;
            AppUtils.shareText(adapter.context, ((ProductDataItem) item).getTitle());
        }
    }
}
