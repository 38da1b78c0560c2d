/*
 * Handles two kinds of tap on a course card, chosen by the constructor that built the listener. A
 * card tap delegates to a new ClickHandler in mode 27 with the course and the binding. The other
 * tap stores the course as JSON in the app preferences and then starts the instalment screen.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import app.binding.CourseCardBinding;
import app.listeners.ClickHandler;
import com.google.gson.Gson;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.network.ApiClient;

/** (binding, course): the EMI button opens the instalment screen; (course, binding): a card tap presses its main button (ClickHandler 27). */
public final class CourseBindingClickListener implements View.OnClickListener {
    public final CourseCardBinding binding;
    public final CourseModel course;
    /**
     * False from the (binding, course) constructor and true from the (course, binding) one. Both
     * take the same types, so swapping the arguments silently switches the behaviour.
     */
    public final boolean card;

    public CourseBindingClickListener(CourseCardBinding binding, CourseModel course) {
        this.binding = binding;
        this.course = course;
        this.card = false;
    }

    public CourseBindingClickListener(CourseModel course, CourseCardBinding binding) {
        this.binding = binding;
        this.course = course;
        this.card = true;
    }

    @Override
    public void onClick(View view) {
        if (card) {
            // A fresh ClickHandler is made for each tap, and the return keeps the instalment path
            // from running for card taps.
            new ClickHandler(course, binding, 27).onClick(view);
            return;
        }
        // apply() updates the in-memory preferences at once, so the key is in place before the
        // activity starts on the next line.
        ApiClient.prefs(view.getContext()).edit()
                .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
        view.getContext().startActivity(new Intent(view.getContext(), CourseInstallmentActivity.class));
    }
}
