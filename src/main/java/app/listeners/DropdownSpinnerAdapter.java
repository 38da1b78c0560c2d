package app.listeners;

import android.content.Context;
import java.util.List;

/** Sign-up drop-down with a hint entry first (see CollegeSpinnerAdapter). */
public final class DropdownSpinnerAdapter extends CollegeSpinnerAdapter {
    public DropdownSpinnerAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
