/*
 * Shows one teacher's courses, with the title taken from the "name" extra and the courses loaded
 * through CourseViewModel by the "id" extra. Each loaded course becomes a "name - price" row.
 * Tapping a row opens a buy dialog whose button gets a payment listener chosen by the course type.
 * A second button opens a dialog that takes a phone number for a call-back request. Order results
 * from the view model appear as toasts.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.ClickHandler;
import app.listeners.CoursePaymentClickListener;
import app.listeners.HostActivity;
import app.listeners.PaymentClickListener;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import java.util.ArrayList;
import java.util.List;

/** A teacher ("id", "name") with their paid courses, a buy dialog and a call-back request. */
public class TeacherDetailsActivity extends HostActivity {
    /**
     * In onCreate both of these are set to this same instance.
     */
    public TeacherDetailsActivity courseActivity;
    public TeacherDetailsActivity teacherActivity;
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    public Dialog dialog;
    public Dialog progressDialog;
    public Dialog callbackDialog;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        courseActivity = this;
        teacherActivity = this;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        // Each order object must carry a "message" string; Gson's get returns null for an absent
        // member, so getAsString would then throw.
        courseViewModel.order.observe(this, o -> Toast.makeText(this, o.get("message").getAsString(), Toast.LENGTH_SHORT).show());
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("name"));
        progressView = findViewById(R.id.refresh);
        // courses and names are parallel lists in the same order, so a clicked row position also
        // indexes the course it shows.
        List<CourseModel> courses = new ArrayList<>();
        List<String> names = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> showBuyDialog(courses.get(position), position));
        // Every emission replaces both lists. For example, a course "Algebra" priced 499 appears
        // as the row "Algebra - 499".
        courseViewModel.courses.observe(this, loaded -> {
            courses.clear();
            courses.addAll(loaded);
            names.clear();
            for (CourseModel course : loaded) {
                names.add(course.getCourseName() + " - " + course.getPrice());
            }
            adapter.notifyDataSetChanged();
        });
        TextView callback = findViewById(R.id.action_button);
        callback.setText(R.string.request_call_back);
        callback.setOnClickListener(v -> showCallbackDialog());
        // Runs the listener once on the refresh view, before the fetch starts.
        new SearchClickListener(this, 28).onClick(progressView);
        // The observers are registered before this fetch, so the first result is delivered to
        // them.
        courseViewModel.fetchAllCoursesByTeacherId(this, getIntent().getStringExtra("id"));
    }

    private void showBuyDialog(CourseModel course, int position) {
        dialog = new Dialog(this);
        // A new dialog is built on every tap, and the field keeps only the most recent one.
        dialog.setContentView(R.layout.activity_referral);
        ((TextView) dialog.findViewById(R.id.screen_title)).setText(course.getCourseName());
        TextView buy = dialog.findViewById(R.id.share_button);
        buy.setText(getString(R.string.buy_for, course.getPrice()));
        // The course is serialized to JSON and parsed back as the other model, so only fields with
        // matching JSON names carry over and the rest keep their defaults.
        TeacherPaidCourseModel model = new Gson().fromJson(new Gson().toJson(course), TeacherPaidCourseModel.class);
        // Only the exact, case-sensitive type "drive" takes the Drive payment path; a null type or
        // any other value falls to the course payment listener.
        if ("drive".equals(course.getType())) {
            progressDialog = dialog;
            // Integer.parseInt means a non-numeric course id throws NumberFormatException when the
            // dialog opens, before it is shown.
            buy.setOnClickListener(new PaymentClickListener(this, Integer.parseInt(course.getId()), course.getCourseName(),
                    new Gson().fromJson(new Gson().toJson(course), GoogleDriveCourseModel.class), this));
        } else {
            buy.setOnClickListener(new CoursePaymentClickListener(this, Integer.parseInt(course.getId()), position, course.getCourseName(), model, this, 1));
        }
        dialog.findViewById(R.id.screen_title).setOnClickListener(new ViewClickHandler(this, 8));
        dialog.show();
    }

    private void showCallbackDialog() {
        // A fresh dialog is built on every press, and the submit handler receives the phone field
        // itself so it can read the number when clicked.
        callbackDialog = new Dialog(this);
        callbackDialog.setContentView(R.layout.dialog_call_back);
        EditText phone = callbackDialog.findViewById(R.id.phone_input);
        callbackDialog.findViewById(R.id.submit_button).setOnClickListener(new ClickHandler(this, phone, 11));
        callbackDialog.show();
    }
}
