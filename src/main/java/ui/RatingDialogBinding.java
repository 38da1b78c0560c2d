/*
 * Holds the views of either a rating dialog or a toolbar in one class, chosen by the private
 * constructor's shape. Shape 0 fills the title, rating bar, both options and the submit button.
 * Shape 1 fills only the toolbar. Fields of the other shape stay null.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.binding.BindingViews;
import com.rv.manushi.study.R;

/** Binds R.layout.rating_dialog_layout, R.layout.toolbar_layout. */
public final class RatingDialogBinding {
    public final View root;
    public final TextView firstOption;
    public final RatingBar ratingBar;
    public final TextView secondOption;
    public final Button submitButton;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * The indexes follow bindDialog's argument order: title, rating bar, first option, second
     * option and submit button at v[1] to v[5].
     */
    private RatingDialogBinding(int shape, Object... v) {
        this.root = (View) v[0];
        this.firstOption = shape == 0 ? (TextView) v[3] : null;
        this.ratingBar = shape == 0 ? (RatingBar) v[2] : null;
        this.secondOption = shape == 0 ? (TextView) v[4] : null;
        this.submitButton = shape == 0 ? (Button) v[5] : null;
        this.title = shape == 0 ? (TextView) v[1] : null;
        this.toolbar = shape == 1 ? (Toolbar) v[1] : null;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Attaches by hand only when attach is true, and parent must then be non-null.
        View view = inflater.inflate(R.layout.rating_dialog_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bindDialog(view);
    }

    public static RatingDialogBinding bindDialog(View v) {
        return new RatingDialogBinding(0, v,
                BindingViews.need(v, R.id.title),
                BindingViews.need(v, R.id.rating_bar),
                BindingViews.need(v, R.id.first_option),
                BindingViews.need(v, R.id.second_option),
                BindingViews.need(v, R.id.submit_button));
    }

    public static RatingDialogBinding bind(View v) {
        // Passes the root twice, so v[1] is the root itself and must be a Toolbar for the cast to
        // succeed.
        return new RatingDialogBinding(1, v,
                v);
    }

    public View getRoot() {
        return root;
    }
}
