/*
 * Serves two view sets in one type. bind wraps R.layout.image_options_layout as shape 0, filling
 * only the camera and gallery buttons. The public constructor builds shape 1 from a phone-number
 * form (header, close icon, change-number text, input, submit) whose views the caller has found
 * itself. The private constructor sets each field only for its own shape and nulls the rest, so
 * cameraButton is null on a shape 1 instance, and phoneNumber is null on shape 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.image_options_layout; callers also fill it by hand. */
public final class DialogInterestedPaymentBinding {
    public final LinearLayout root;
    public final Button cameraButton;
    public final TextView changeNumber;
    public final ImageView close;
    public final Button galleryButton;
    public final RelativeLayout header;
    public final EditText phoneNumber;
    public final Button submit;

    /**
     * Shape 1 slots follow argument order: changeNumber v[1], close v[2], header v[3], phoneNumber
     * v[4], submit v[5].
     */
    public DialogInterestedPaymentBinding(LinearLayout root, TextView changeNumber, ImageView close, RelativeLayout header, EditText phoneNumber, Button submit) {
        this(1, root, changeNumber, close, header, phoneNumber, submit);
    }

    private DialogInterestedPaymentBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        // Slots 1 and 2 are shared: shape 0 reads them as the camera and gallery Buttons, shape 1
        // as the change-number TextView and the close ImageView.
        this.cameraButton = shape == 0 ? (Button) v[1] : null;
        this.changeNumber = shape == 1 ? (TextView) v[1] : null;
        this.close = shape == 1 ? (ImageView) v[2] : null;
        this.galleryButton = shape == 0 ? (Button) v[2] : null;
        this.header = shape == 1 ? (RelativeLayout) v[3] : null;
        this.phoneNumber = shape == 1 ? (EditText) v[4] : null;
        this.submit = shape == 1 ? (Button) v[5] : null;
    }

    public static DialogInterestedPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogInterestedPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.image_options_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogInterestedPaymentBinding bind(View v) {
        return new DialogInterestedPaymentBinding(0, v,
                BindingViews.need(v, R.id.camera_button),
                BindingViews.need(v, R.id.gallery_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
