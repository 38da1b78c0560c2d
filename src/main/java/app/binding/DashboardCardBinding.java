/*
 * Holds card views for three layouts in one set of fields, with one constructor for each layout.
 * The first layout takes a RelativeLayout root with CardViews and ImageViews. The second takes a
 * RelativeLayout root with a RecyclerView and two nested bindings. The third takes a
 * SwipeRefreshLayout root with three RecyclerViews. No field records which constructor ran, so
 * code reading a View, ViewGroup or Object field must already know the layout before casting.
 */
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

public final class DashboardCardBinding {
  public final View badgeView;
  public final View cardTwo;
  public final View iconOne;
  /**
   * ViewGroup because the root is a RelativeLayout in two layouts and a SwipeRefreshLayout in the
   * third.
   */
  public final ViewGroup cardRoot;
  public final ViewGroup groupTwo;
  public final TextView titleTwo;
  public final TextView subtitleOne;
  public final TextView subtitleTwo;
  public final LinearLayout statsRow;
  public final TextView titleOne;
  /**
   * Object: an ImageView, a FragmentFolderFreeCourseBinding or a RecyclerView, depending on the
   * constructor.
   */
  public final Object actionHolder;
  /**
   * Object: a TextView from the first and third constructors, a RatingDialogBinding from the
   * second.
   */
  public final Object priceHolder;

  public DashboardCardBinding(CardView iconOne, TextView titleOne, CardView cardTwo, CardView groupTwo, RelativeLayout cardRoot, TextView titleTwo, ImageView badgeView, TextView subtitleOne, ImageView actionHolder, LinearLayout statsRow, TextView subtitleTwo, TextView priceHolder) {
    this.iconOne = iconOne;
    this.titleOne = titleOne;
    this.cardTwo = cardTwo;
    this.groupTwo = groupTwo;
    this.cardRoot = cardRoot;
    this.titleTwo = titleTwo;
    this.badgeView = badgeView;
    this.subtitleOne = subtitleOne;
    this.actionHolder = actionHolder;
    this.statsRow = statsRow;
    this.subtitleTwo = subtitleTwo;
    this.priceHolder = priceHolder;
  }

  /**
   * In this layout cardTwo is a Button and groupTwo a RecyclerView; two nested bindings fill the
   * Object fields.
   */
  public DashboardCardBinding(RelativeLayout cardRoot, TextView titleOne, RelativeLayout iconOne, Button cardTwo, RecyclerView groupTwo, LinearLayout statsRow, LinearLayout badgeView, FragmentFolderFreeCourseBinding actionHolder, TextView titleTwo, RatingDialogBinding priceHolder, TextView subtitleOne, TextView subtitleTwo) {
    this.cardRoot = cardRoot;
    this.titleOne = titleOne;
    this.iconOne = iconOne;
    this.cardTwo = cardTwo;
    this.groupTwo = groupTwo;
    this.statsRow = statsRow;
    this.badgeView = badgeView;
    this.actionHolder = actionHolder;
    this.titleTwo = titleTwo;
    this.priceHolder = priceHolder;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
  }

  /**
   * Here cardRoot and badgeView are both SwipeRefreshLayouts and three parameters are
   * RecyclerViews, so a swapped argument compiles silently.
   */
  public DashboardCardBinding(SwipeRefreshLayout cardRoot, TextView titleOne, RecyclerView groupTwo, ImageView iconOne, TextView titleTwo, LinearLayout statsRow, TextView subtitleOne, RecyclerView cardTwo, SwipeRefreshLayout badgeView, TextView subtitleTwo, RecyclerView actionHolder, TextView priceHolder) {
    this.cardRoot = cardRoot;
    this.titleOne = titleOne;
    this.groupTwo = groupTwo;
    this.iconOne = iconOne;
    this.titleTwo = titleTwo;
    this.statsRow = statsRow;
    this.subtitleOne = subtitleOne;
    this.cardTwo = cardTwo;
    this.badgeView = badgeView;
    this.subtitleTwo = subtitleTwo;
    this.actionHolder = actionHolder;
    this.priceHolder = priceHolder;
  }
}
