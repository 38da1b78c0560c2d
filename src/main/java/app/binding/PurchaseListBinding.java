/*
 * Data binding for a purchases screen. The constructor uses viewIdMap to collect the inflated
 * view's children into a six-slot array and passes them to TabbedListBinding. It then tags the
 * root with this binding, marks it dirty and asks for a rebind. The binding has no variables, so
 * executeBindings only clears dirtyFlags. hasPendingBindings reports true until that happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;

public final class PurchaseListBinding extends TabbedListBinding {
    /**
     * Maps each child view id to its slot in the bound-view array; slot 0 has no entry and is read
     * as the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero while bindings are pending, zero after executeBindings.
     */
    public long dirtyFlags;

    public PurchaseListBinding(View view) {
        // 6 is the array size: slot 0 plus the five ids in viewIdMap.
        this(view, ViewDataBinding.mapBindings(view, 6, viewIdMap));
    }

    // Views are mapped once and then handed to the base binding.
    private PurchaseListBinding(View view, Object[] boundViews) {
        super(view, (ImageView) boundViews[5], (TabLayout) boundViews[1], (ViewPager) boundViews[2], (LinearLayout) boundViews[4], (RecyclerView) boundViews[3]);
        // Both this value and the 1 set below are nonzero, so pending bindings are reported from
        // construction on.
        this.dirtyFlags = -1;
        ((LinearLayout) boundViews[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Every flag write is synchronized on this, as in hasPendingBindings() and executeBindings().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the rebind that ends in executeBindings, which resets dirtyFlags to 0.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_purchase_tabs, 1);
        viewIdMap.put(R.id.my_purchase_viewPager, 2);
        viewIdMap.put(R.id.rv_purchases, 3);
        viewIdMap.put(R.id.no_purchase_container, 4);
        viewIdMap.put(R.id.iv_no_purchase, 5);
    }
}
