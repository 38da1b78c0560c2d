/*
 * Holds a row's views that the caller finds itself and passes to the public constructor; there is
 * no inflate or bind. The constructor forwards them to the private one in declaration order, so
 * v[1] is icon and v[7] is videoButton.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Holds the views that its callers look up by hand. */
public final class LiveRowBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final ImageView lock;
    public final LinearLayout mainLayout;
    public final TextView pdfButton;
    public final TextView pdfButton2;
    public final TextView title;
    public final LinearLayout videoButton;

    public LiveRowBinding(LinearLayout root, ImageView icon, ImageView lock, LinearLayout mainLayout, TextView pdfButton, TextView pdfButton2, TextView title, LinearLayout videoButton) {
        this(0, root, icon, lock, mainLayout, pdfButton, pdfButton2, title, videoButton);
    }

    private LiveRowBinding(int shape, Object... v) {
        // pdfButton and pdfButton2 are TextViews and videoButton is a LinearLayout, so the casts
        // succeed only when the caller passes those classes in this order.
        this.root = (LinearLayout) v[0];
        this.icon = (ImageView) v[1];
        this.lock = (ImageView) v[2];
        this.mainLayout = (LinearLayout) v[3];
        this.pdfButton = (TextView) v[4];
        this.pdfButton2 = (TextView) v[5];
        this.title = (TextView) v[6];
        this.videoButton = (LinearLayout) v[7];
    }

    public LinearLayout getRoot() {
        return root;
    }
}
