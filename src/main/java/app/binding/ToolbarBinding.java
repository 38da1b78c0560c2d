/*
 * Holds a toolbar layout's LinearLayout root, FrameLayout container, title TextView and nested
 * toolbar binding, plus a kind given by the caller; the constructor only stores them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.RatingDialogBinding;

public final class ToolbarBinding {
  public final LinearLayout rootLayout;
  public final FrameLayout frameContainer;
  public final TextView titleText;
  public final RatingDialogBinding toolbarBinding;
  public final int kind;

  public ToolbarBinding(LinearLayout rootLayout, FrameLayout frameContainer, TextView titleText, RatingDialogBinding toolbarBinding, int kind) {
    this.kind = kind;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }
}
