/*
 * Shows a course's name and price and wires up a pincode check and a pull-to-refresh. The course
 * comes from the arguments, or else from the view model's selected course. Messages and errors
 * from CourseViewModel both appear as long snackbars on the root. The check button and the refresh
 * are routed through shared listeners with codes 29 and 28.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.listeners.DispatchingClickListener;
import app.listeners.MultiActionListener;

/** A course's details, with the check of a delivery pincode for its books. */
public class CourseDetailFragment extends BaseFragment {
    public CourseViewModel viewModel;
    public Binding binding;
    public CourseModel courseModel;

    /**
     * Wraps the inflated layout, whose root must be a SwipeRefreshLayout or the cast in the
     * constructor throws.
     */
    public static final class Binding {
        public final SwipeRefreshLayout root;
        public final TextView title;
        public final TextView price;
        public final EditText pincodeInput;
        public final View checkButton;

        Binding(View view) {
            root = (SwipeRefreshLayout) view;
            title = view.findViewById(R.id.course_detail_title);
            price = view.findViewById(R.id.course_detail_price);
            pincodeInput = view.findViewById(R.id.course_detail_pincode);
            checkButton = view.findViewById(R.id.course_detail_check);
        }

        public View getRoot() {
            return root;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_course_detail, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is created before the observers are attached and before loadDetails,
        // which falls back to it.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        viewModel.message.observe(getViewLifecycleOwner(), message -> Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show());
        viewModel.error.observe(getViewLifecycleOwner(), message -> Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show());
        binding.checkButton.setOnClickListener(new DispatchingClickListener(this, 29));
        binding.root.setOnRefreshListener(new MultiActionListener(this, 28));
        loadDetails();
    }

    /** Shows the course passed in the arguments. */
    public void loadDetails() {
        // Clears the refresh indicator first, whether or not a course is found.
        binding.root.setRefreshing(false);
        courseModel = getArguments() != null ? (CourseModel) getArguments().getSerializable("courseModel") : null;
        if (courseModel == null) {
            courseModel = viewModel.getSelectedCourse();
        }
        // When neither source gives a course, the title and price keep their layout text.
        if (courseModel != null) {
            binding.title.setText(courseModel.getCourseName());
            binding.price.setText(courseModel.getPrice());
        }
    }
}
