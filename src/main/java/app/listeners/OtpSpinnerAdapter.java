/*
 * Adapts a list of strings to a spinner whose first entry acts as a placeholder. That entry is
 * drawn in the hint color and cannot be selected, while every other row is drawn in dark blue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.OTPSignUpActivity;
import com.rv.manushi.study.R;

import java.util.List;

public final class OtpSpinnerAdapter extends ArrayAdapter<String>{
    /**
     * Used only to fetch the row colors from resources; the separate context argument is what
     * inflates the rows.
     */
    public final OTPSignUpActivity activity;

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(position, view, viewGroup);
        // The cast relies on spinner_item's root being a TextView, since ArrayAdapter is given no
        // text view id.
        TextView textView = (TextView) dropDownView;
        // The first entry is a hint and is shown in the hint color.
        if (position == 0) {
            textView.setTextColor(OtpSpinnerAdapter.this.activity.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(OtpSpinnerAdapter.this.activity.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Position 0 returns false, so the hint row cannot be picked from the dropdown.
        return position != 0;
    }

    public OtpSpinnerAdapter(OTPSignUpActivity activity, Context context, List<String> list) {
        super(context, R.layout.spinner_item, list);
        this.activity = activity;
    }
}
