/*
 * Holds either the inflated upsell layout or views a caller passes in, told apart by shape. bind
 * gives shape 0 with the recycler, total price and proceed button; the public constructor gives
 * shape 1 with a CardView root, the cancel and submit views, the PIN view and the header. The
 * fields of one shape are null in the other, and root is typed View so it can take both roots.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import in.aabhasjindal.otptextview.OtpTextView;

/** Binds R.layout.upsell_layout; callers also fill it by hand. */
public final class ThemeFourBinding {
    public final View root;
    public final View cancel;
    public final OtpTextView developerPin;
    public final RelativeLayout header;
    public final Button proceedButton;
    public final RecyclerView recycler;
    public final View submit;
    public final TextView totalPrice;

    public ThemeFourBinding(CardView root, View cancel, OtpTextView developerPin, RelativeLayout header, View submit, int kind) {
        this(1, root, cancel, developerPin, header, submit);
    }

    /**
     * Both shapes read slots 1 to 3 as different views, for example v[3] is the header in shape 1
     * and the proceed button in shape 0, so the shape test must guard every cast.
     */
    private ThemeFourBinding(int shape, Object... v) {
        this.root = (View) v[0];
        this.cancel = shape == 1 ? (View) v[1] : null;
        this.developerPin = shape == 1 ? (OtpTextView) v[2] : null;
        this.header = shape == 1 ? (RelativeLayout) v[3] : null;
        this.proceedButton = shape == 0 ? (Button) v[3] : null;
        this.recycler = shape == 0 ? (RecyclerView) v[1] : null;
        this.submit = shape == 1 ? (View) v[4] : null;
        this.totalPrice = shape == 0 ? (TextView) v[2] : null;
    }

    public static ThemeFourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeFourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.upsell_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThemeFourBinding bind(View v) {
        return new ThemeFourBinding(0, v,
                BindingViews.need(v, R.id.recycler),
                BindingViews.need(v, R.id.total_price),
                BindingViews.need(v, R.id.proceed_button));
    }

    public View getRoot() {
        return root;
    }
}
