/*
 * Builds a single button as the whole view of a course page. It reads the course id from the
 * required arguments, keeps the host activity in a field, and sends clicks to SearchClickListener
 * with code 0.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.rv.manushi.study.R;

/** A course's page (argument "courseid") in the main screen, with its request-a-callback button. */
public class CourseFragment extends BaseFragment {
    public String courseId;
    public FragmentActivity fragmentHost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments.
        courseId = requireArguments().getString("courseid");
        fragmentHost = requireActivity();
        Button request = new Button(fragmentHost);
        request.setText(R.string.am_request_callback);
        request.setOnClickListener(new SearchClickListener(this, 0));
        return request;
    }
}
