/*
 * Holds the views of the navigation activity layout: a LinearLayout root, a FrameLayout container
 * and a nested binding for the toolbar. inflate builds it from the layout resource and checks each
 * required child in turn. If a child is missing, it fails with a NullPointerException naming the
 * first one it could not find. getRootLayout hands back the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rv.manushi.study.R;

import ui.RatingDialogBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNavigationBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout frameContainer;
    public final RatingDialogBinding toolbarBinding;
    /**
     * Records which layout built the instance; inflate passes 2, but getRootLayout gives the same
     * view for every value.
     */
    public final int kind;

    public ActivityNavigationBinding(LinearLayout rootLayout, FrameLayout frameContainer, RatingDialogBinding toolbarBinding, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.toolbarBinding = toolbarBinding;
    }

  /**
   * Every kind, listed or not, returns rootLayout.
   */
  public final LinearLayout getRootLayout() {
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
            case 3:
                return this.rootLayout;
            case 4:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

  public static ActivityNavigationBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // window or container itself; the root must be a LinearLayout or the cast at construction
        // throws.
        View root = layoutInflater.inflate(R.layout.activity_navigation_live_class, null, false);
        // id always holds the resource being looked up, so the exception names the one that
        // failed: fragmentContainer if it is absent, otherwise toolbar.
        int id = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fragmentContainer);
        if (frameLayout != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbarView != null) {
                return new ActivityNavigationBinding((LinearLayout) root, frameLayout, RatingDialogBinding.bind(toolbarView), 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
