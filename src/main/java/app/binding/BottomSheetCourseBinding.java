/*
 * Gives typed references to the course bottom sheet's views: the image in its card, the title,
 * both prices, the discount image and two buttons. inflate builds the layout, and bind requires
 * all eight children, so a layout lacking any of them fails at binding rather than on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.rv.manushi.study.R;

/** Binds R.layout.bottom_sheet_course. */
public final class BottomSheetCourseBinding {
    public final LinearLayout root;
    public final ImageView discountImage;
    public final TextView discountPrice;
    public final ImageView image;
    public final CardView imageCard;
    public final TextView price;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView title;

    /**
     * Slots follow bind's argument order after the root at v[0]: 1 image card, 2 image, 3 title, 4
     * price, 5 discount price, 6 discount image, 7 primary button, 8 secondary button. Reordering
     * bind without matching these indices puts views in the wrong fields or fails a cast.
     */
    private BottomSheetCourseBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.discountImage = (ImageView) v[6];
        this.discountPrice = (TextView) v[5];
        this.image = (ImageView) v[2];
        this.imageCard = (CardView) v[1];
        this.price = (TextView) v[4];
        this.primaryButton = (Button) v[7];
        this.secondaryButton = (Button) v[8];
        this.title = (TextView) v[3];
    }

    public static BottomSheetCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached and added by hand, so bind gets the layout's root. attach needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.bottom_sheet_course, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomSheetCourseBinding bind(View v) {
        // Throws a NullPointerException naming the first missing id.
        return new BottomSheetCourseBinding(0, v,
                BindingViews.need(v, R.id.image_card),
                BindingViews.need(v, R.id.image),
                BindingViews.need(v, R.id.title),
                BindingViews.need(v, R.id.price),
                BindingViews.need(v, R.id.discount_price),
                BindingViews.need(v, R.id.discount_image),
                BindingViews.need(v, R.id.primary_button),
                BindingViews.need(v, R.id.secondary_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
