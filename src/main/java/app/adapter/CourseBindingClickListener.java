package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import app.binding.CourseCardBinding;
import com.google.gson.Gson;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.network.ApiClient;
import java.util.Objects;

/** (binding, course): the EMI button opens the instalment screen; (course, binding): a card tap presses its main button. */
public final class CourseBindingClickListener implements View.OnClickListener {
    public final CourseCardBinding binding;
    public final CourseModel course;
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
            if (Objects.equals(course.getIsPaid(), "0")) {
                binding.buyButton.callOnClick();
            } else {
                ((Button) binding.titleText).callOnClick();
            }
            return;
        }
        ApiClient.prefs(view.getContext()).edit()
                .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
        view.getContext().startActivity(new Intent(view.getContext(), CourseInstallmentActivity.class));
    }
}
