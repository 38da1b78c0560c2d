/*
 * Inflates the callback request form. On submit, it sends the course id from the arguments and the
 * typed phone number to CourseViewModel.requestDemo and reports the outcome in a toast. A success
 * message also closes the form by popping the parent's back stack; an error shows its toast and
 * leaves the form open.
 */
package app.course.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.CourseViewModel;

import common.FileNames;

/** Asks for a callback about the course of argument "courseid": the phone number to call. */
public class RequestFormFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_request_callback, container, false);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root takes the touches itself, so they do not reach views below the form.
        root.setClickable(true);
        EditText phone = root.findViewById(R.id.callback_phone);
        CourseViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The owner is the fragment, not the view's lifecycle, so these observers stay until the
        // fragment is destroyed.
        viewModel.message.observe(this, m -> {
            Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStack();
        });
        viewModel.error.observe(this, m -> Toast.makeText(context, m, Toast.LENGTH_SHORT).show());
        root.findViewById(R.id.callback_submit).setOnClickListener(v ->
                viewModel.requestDemo(this, requireArguments().getString("courseid"), FileNames.textOf(phone)));
        return root;
    }
}
