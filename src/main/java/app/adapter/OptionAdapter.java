/*
 * Renders the answer options of a test question in a RecyclerView, one row per TestOptionModel in
 * options. Each row shows a label and shows the content in one of three views: a MathView, a web
 * view or a plain text view. Each row also has an optional image and a background that marks
 * correct, selected or unattempted options. options and correctOptions are public fields read on
 * every bind, and correctOptions holds 1-based positions.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionItemBinding;
import app.binding.OptionTextBinding;
import app.billing.AppConfig;
import app.fonts.FontHelper;
import app.listeners.LongClickHandler;
import app.listeners.WebViewLongClickListener;
import app.utils.AppUtils;

import com.tornevo.core.model.TestOptionModel;
import com.rv.manushi.study.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    public final Context context;
    public FontHelper fontHelper;
    /**
     * Read once from AppConfig when the adapter is built, so later config changes do not affect
     * this adapter.
     */
    public final boolean alphabeticLabels = AppConfig.isAlphabeticLabels();
    public List<Integer> correctOptions;
    public List<TestOptionModel> options = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public OptionAdapter.OptionViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        return new OptionAdapter.OptionViewHolder(OptionItemBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionAdapter.OptionViewHolder holder, final int position) {

        TestOptionModel option = this.options.get(position);

        // Alphabetic labels map option number n to the nth lowercase letter, so numbers must lie
        // between 1 and 26; for example, 3 gives "c.". Numeric labels print the number itself,
        // e.g. "3.".
        holder.binding.optionNumber.setText(this.alphabeticLabels ?
                ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT).charAt(option.getOptionNumber() - 1) + ".") :
                (option.getOptionNumber() + "."));
        ((MathView) holder.binding.mathView).setOnLongClickListener(LongClickHandler.FIVE);
        ((AdvancedWebView) holder.binding.webView).setOnLongClickListener(WebViewLongClickListener.INSTANCE);

        // Options containing a closing math tag always go to the MathView. The other branch uses
        // the text view when a plain text variant exists and otherwise loads the option HTML into
        // the web view.
        if (!option.getOption().contains("</math>")
                && (!option.getOption().contains("$") || AppUtils.isNullOrEmpty(""))) {
            // Every branch sets the visibility of all three content views, because a recycled row
            // may still show the view chosen for an earlier option.
            if (!AppUtils.isNullOrEmpty(option.getTextviewoption())) {
                if (!AppUtils.isNullOrEmpty(option.getFontfamily())) {
                    this.fontHelper.applyFontByName(option.getFontfamily(),
                            ((OptionTextBinding) holder.binding.textOption).textOptionView, this.context);
                }
                ((MathView) holder.binding.mathView).setVisibility(View.GONE);
                ((AdvancedWebView) holder.binding.webView).setVisibility(View.GONE);
                ((OptionTextBinding) holder.binding.textOption).textOptionView.setVisibility(View.VISIBLE);
                ((OptionTextBinding) holder.binding.textOption).textOptionView
                        .setText(Html.fromHtml(option.getTextviewoption()));
                ((OptionTextBinding) holder.binding.textOption).textOptionView
                        .setOnLongClickListener(LongClickHandler.SIX);
            } else {
                ((MathView) holder.binding.mathView).setVisibility(View.GONE);
                ((OptionTextBinding) holder.binding.textOption).textOptionView.setVisibility(View.GONE);
                ((AdvancedWebView) holder.binding.webView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) holder.binding.webView).loadHtml(AppUtils.wrapWebContent(option.getOption()));
            }
        } else {
            ((MathView) holder.binding.mathView).setVisibility(View.VISIBLE);
            ((AdvancedWebView) holder.binding.webView).setVisibility(View.GONE);
            ((OptionTextBinding) holder.binding.textOption).textOptionView.setVisibility(View.GONE);
            ((MathView) holder.binding.mathView).setText(AppUtils.formatMath(option.getOption()));
        }

        // Correctness is checked by 1-based adapter position, not by the option's own number, and
        // it wins over selection. A correct option the user also picked stays green, any other
        // picked option is red, and the rest use the unattempted background.
        if (this.correctOptions.contains(position + 1)) {
            ((LinearLayout) holder.binding.optionLayout).setBackground(androidx.core.content.ContextCompat.getDrawable(holder.binding.getRoot()
                    .getContext(), R.drawable.round_green));
        } else if (option.isSelected()) {
            ((LinearLayout) holder.binding.optionLayout).setBackground(androidx.core.content.ContextCompat.getDrawable(holder.binding.getRoot()
                    .getContext(), R.drawable.round_red));
        } else {
            ((LinearLayout) holder.binding.optionLayout).setBackground(androidx.core.content.ContextCompat.getDrawable(holder.binding.getRoot()
                    .getContext(), R.drawable.round_unattempted_test_option));
        }
        ((LinearLayout) holder.binding.optionLayout).setPadding(10, 10, 10, 10);
        // getOptionImage must not be null. An empty value or "0" means no image and hides the
        // view; any other value is loaded as an image source.
        if (option.getOptionImage().isEmpty() || option.getOptionImage().equals("0")) {
            ((ImageView) holder.binding.optionImage).setVisibility(View.GONE);
        } else {
            AppUtils.loadImage(this.context, (ImageView) holder.binding.optionImage, option.getOptionImage());
            ((ImageView) holder.binding.optionImage).setVisibility(View.VISIBLE);
        }
        ((AdvancedWebView) holder.binding.webView).setOnTouchListener(new WebViewTouchListener(holder, 1));

    }

    /**
     * Holds the inflated row binding so binds reach the views without lookups.
     */
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final OptionItemBinding binding;

        public OptionViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * correctOptions starts empty, so no row is green until it is filled; options also starts
     * empty, giving zero rows.
     */
    public OptionAdapter(Context context) {
        super();
        this.context = context;
        this.correctOptions = new ArrayList<>();
        this.fontHelper = new FontHelper();
    }
}
