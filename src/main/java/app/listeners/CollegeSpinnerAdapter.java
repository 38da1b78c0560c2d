/*
 * Drop-down adapter for sign-up choices where row 0 is a hint. That row is drawn in the hint color
 * and cannot be chosen; every other row is dark blue and selectable.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.rv.manushi.study.R;
import java.util.List;

/** Sign-up drop-down whose first entry is a hint that shows greyed and cannot be picked. */
public class CollegeSpinnerAdapter extends ArrayAdapter<String> {
    public CollegeSpinnerAdapter(Context context, List<String> list) {
        super(context, R.layout.spinner_item, list);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        TextView text = (TextView) super.getDropDownView(position, view, parent);
        // The color is set on every call because a recycled row view may still carry the other
        // color.
        text.setTextColor(ContextCompat.getColor(getContext(), position == 0 ? R.color.hint_color : R.color.dark_blue));
        return text;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
