/*
 * Binds a row whose LinearLayout root holds a required title TextView. bind stores that root in
 * both contentLayout and rootLayout with kind 0. It throws a NullPointerException naming the title
 * id when the title is absent. getRootLayout returns contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.razorpay.R;

import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding {
  public final LinearLayout rootLayout;
  public final LinearLayout contentLayout;
  public final TextView titleText;
  public final int kind;

  public static TitleRowBinding bind(View root) {
    // The cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException instead of the missing-view error.
    LinearLayout rootLayout = (LinearLayout)root;
    int titleViewId = R.id.title;
    TextView titleText = (TextView)ViewBindings.findChildViewById(root, titleViewId);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(titleViewId)));
    } else {
      return new TitleRowBinding(rootLayout, rootLayout, titleText, 0);
    }
  }

  /**
   * Every kind, 0 or any other, yields contentLayout.
   */
  public final LinearLayout getRootLayout() {
    LinearLayout layout;
    switch (this.kind) {
      case 0:
        layout = this.contentLayout;
        break;
      default:
        layout = this.contentLayout;
    }

    return layout;
  }

  public TitleRowBinding(LinearLayout contentLayout, LinearLayout rootLayout, TextView titleText, int kind) {
    this.kind = kind;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
