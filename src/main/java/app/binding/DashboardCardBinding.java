package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import layouts.FragmentFolderFreeCourseBinding;
import ui.RatingDialogBinding;

/**
 * Three layouts share this class, and it has no kind field. Only the constructor that was used
 * tells which runtime types sit behind actionHolder, priceHolder and the View fields.
 */
public final class DashboardCardBinding {
  public final View badgeView;
  public final View cardTwo;
  public final View iconOne;
  public final ViewGroup cardRoot;
  public final ViewGroup groupTwo;
  public final TextView titleTwo;
  public final TextView subtitleOne;
  public final TextView subtitleTwo;
  public final LinearLayout statsRow;
  public final TextView titleOne;
  public final Object actionHolder;
  public final Object priceHolder;

  /**
   * In this layout, cardRoot is a RelativeLayout and iconOne holds a CardView. actionHolder is an
   * ImageView and priceHolder is a TextView.
   */
  public DashboardCardBinding(CardView cvDash1, TextView tvDash1, CardView cvDash2, CardView cvDash3, RelativeLayout cvDash4, TextView tvDashTitle2, ImageView iconDash1, TextView tvDashDesc2, ImageView iconDash2, LinearLayout llDashColl2, TextView tvExpiryDate, TextView tvDescbc) {
    this.iconOne = cvDash1;
    this.titleOne = tvDash1;
    this.cardTwo = cvDash2;
    this.groupTwo = cvDash3;
    this.cardRoot = cvDash4;
    this.titleTwo = tvDashTitle2;
    this.badgeView = iconDash1;
    this.subtitleOne = tvDashDesc2;
    this.actionHolder = iconDash2;
    this.statsRow = llDashColl2;
    this.subtitleTwo = tvExpiryDate;
    this.priceHolder = tvDescbc;
  }

  /**
   * In this layout, actionHolder and priceHolder hold nested bindings rather than views.
   */
  public DashboardCardBinding(RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, Button button, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, FragmentFolderFreeCourseBinding fragmentFolderFreeCourseBinding, TextView textView2, RatingDialogBinding ratingDialogBinding, TextView textView3, TextView textView4) {
    this.cardRoot = relativeLayout;
    this.titleOne = textView;
    this.iconOne = relativeLayout2;
    this.cardTwo = button;
    this.groupTwo = recyclerView;
    this.statsRow = linearLayout;
    this.badgeView = linearLayout2;
    this.actionHolder = fragmentFolderFreeCourseBinding;
    this.titleTwo = textView2;
    this.priceHolder = ratingDialogBinding;
    this.subtitleOne = textView3;
    this.subtitleTwo = textView4;
  }

  /**
   * In this layout, cardRoot is a SwipeRefreshLayout and actionHolder is a RecyclerView.
   */
  public DashboardCardBinding(SwipeRefreshLayout swipeRefreshLayout, TextView textView, RecyclerView recyclerView, ImageView imageView, TextView textView2, LinearLayout linearLayout, TextView textView3, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2, TextView textView4, RecyclerView recyclerView3, TextView textView5) {
    this.cardRoot = swipeRefreshLayout;
    this.titleOne = textView;
    this.groupTwo = recyclerView;
    this.iconOne = imageView;
    this.titleTwo = textView2;
    this.statsRow = linearLayout;
    this.subtitleOne = textView3;
    this.cardTwo = recyclerView2;
    this.badgeView = swipeRefreshLayout2;
    this.subtitleTwo = textView4;
    this.actionHolder = recyclerView3;
    this.priceHolder = textView5;
  }
}
