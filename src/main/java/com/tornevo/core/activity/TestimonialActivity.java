/*
 * Collects a star rating and a review, and leaves once the post succeeds. The nested Binding looks
 * up the two views after setContentView, and the submit click goes to a listener given this
 * activity, which can read the binding and session. When testimonialPosted emits, its message is
 * shown in a toast and the screen finishes.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import a4.UserSessionManager;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

/** Posts the user's testimonial: a star rating and a review. */
public class TestimonialActivity extends AppCompatActivity {
    public Binding binding;
    public UserSessionManager session;
    public DashboardViewModel testimonialViewModel;

    /** The form's views. */
    public static final class Binding {
        public final RatingBar ratingBar;
        public final EditText reviewInput;

        /**
         * Must run after setContentView; otherwise findViewById returns null for both views.
         */
        Binding(AppCompatActivity activity) {
            ratingBar = activity.findViewById(R.id.rating_bar);
            reviewInput = activity.findViewById(R.id.review_input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimonial);
        binding = new Binding(this);
        session = new UserSessionManager(this);
        testimonialViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Any emission counts as done: the message is shown and the activity closes.
        testimonialViewModel.testimonialPosted.observe(this, m -> {
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
            finish();
        });
        findViewById(R.id.submit_button).setOnClickListener(new SearchClickListener(this, 99));
    }
}
