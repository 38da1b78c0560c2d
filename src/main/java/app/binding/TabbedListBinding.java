/*
 * Abstract data-binding base that keeps the five views of a tabbed list screen: tabs, a view
 * pager, a recycler list, and an empty-state container with its icon. Subclasses look the views up
 * and pass them in; the root goes on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {
  public final ImageView emptyIcon;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  public final LinearLayout emptyContainer;
  public final RecyclerView recyclerList;

  public TabbedListBinding(
    View rootView,
    ImageView ivNoPurchase,
    TabLayout myPurchaseTabs,
    ViewPager myPurchaseViewPager,
    LinearLayout noPurchaseContainer,
    RecyclerView rvPurchases
  ) {
    super(rootView);
    this.emptyIcon = ivNoPurchase;
    this.tabLayout = myPurchaseTabs;
    this.viewPager = myPurchaseViewPager;
    this.emptyContainer = noPurchaseContainer;
    this.recyclerList = rvPurchases;
  }
}
