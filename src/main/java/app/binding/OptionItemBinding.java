/*
 * Inflates or wraps R.layout.option_item_layout and exposes an option's number, its layout and
 * four views for content: a nested text binding, a MathView, an AdvancedWebView and an ImageView.
 * bind finds each child under the root and wraps text_option through OptionTextBinding.bind before
 * the constructor call. It then passes all six to the private constructor, which reads them back
 * by slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;
import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/** Binds R.layout.option_item_layout. */
public final class OptionItemBinding {
    public final LinearLayout root;
    public final MathView mathView;
    public final ImageView optionImage;
    public final LinearLayout optionLayout;
    public final TextView optionNumber;
    public final OptionTextBinding textOption;
    public final AdvancedWebView webView;

    private OptionItemBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        // Slots follow bind's order, not field order: option_layout v[1], option_number v[2],
        // textOption v[3], math_view v[4], web_view v[5], option_image v[6].
        this.mathView = (MathView) v[4];
        this.optionImage = (ImageView) v[6];
        this.optionLayout = (LinearLayout) v[1];
        this.optionNumber = (TextView) v[2];
        this.textOption = (OptionTextBinding) v[3];
        this.webView = (AdvancedWebView) v[5];
    }

    public static OptionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.option_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OptionItemBinding bind(View v) {
        return new OptionItemBinding(0, v,
                BindingViews.need(v, R.id.option_layout),
                BindingViews.need(v, R.id.option_number),
                OptionTextBinding.bind(BindingViews.need(v, R.id.text_option)),
                BindingViews.need(v, R.id.math_view),
                BindingViews.need(v, R.id.web_view),
                BindingViews.need(v, R.id.option_image));
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Always passes attach false, so the view takes layout params from parent but is not added to
     * it; the caller adds it when needed.
     */
    public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }
}
