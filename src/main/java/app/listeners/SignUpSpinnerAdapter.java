/*
 * Spinner adapter for the sign-up screen that renders each string with the spinner_item layout and
 * treats the first entry as a placeholder that cannot be selected.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.SignUpActivity;
import com.rv.manushi.study.R;

import java.util.List;

public final class SignUpSpinnerAdapter extends ArrayAdapter<String> {
    public final SignUpActivity activity;

    public SignUpSpinnerAdapter(SignUpActivity signUpActivity, Context context, List list) {
        super(context, R.layout.spinner_item, list);
        this.activity = signUpActivity;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) super.getDropDownView(position, view, viewGroup);
        // The first entry acts as a hint
        if (position == 0) {
            // Colours come from the activity's context: hint_color for the placeholder and
            // dark_blue for real choices.
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.dark_blue));
        }
        return textView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Disabling position 0 keeps the placeholder from being picked in the drop-down, so only
        // positions 1 and up can be selected.
        return position != 0;
    }
}
