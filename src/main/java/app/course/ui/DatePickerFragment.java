/*
 * A read-only date field whose click goes to SearchClickListener with code 12; onDateSet writes
 * the picked date into it.
 */
package app.course.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rv.manushi.study.R;

import java.util.Locale;

/** A date field (the date of birth of NewSignUpActivity): a tap opens a picker on today and the picked date is shown. */
public class DatePickerFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    public TextView dateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dateView = new EditText(requireContext());
        // Not focusable, so no keyboard opens and a tap reaches the click listener.
        dateView.setFocusable(false);
        dateView.setPadding(0, 32, 0, 32);
        dateView.setHint(R.string.select_date);
        dateView.setOnClickListener(new SearchClickListener(this, 12));
        return dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence month + 1. For example, dayOfMonth 7, month 0
        // and year 1999 give 07-01-1999. Locale.US keeps the digits ASCII.
        dateView.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
    }
}
