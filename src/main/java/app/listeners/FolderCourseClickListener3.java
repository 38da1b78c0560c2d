/*
 * Handles two buttons of the folder course detail screen, chosen by the action given at
 * construction. Action 0 starts the installment screen for the current course unless payment is
 * off for it, passing the course through shared preferences as JSON. Any other action opens the
 * tab contents screen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.CourseModel;
import com.google.gson.Gson;

import app.utils.AppUtils;

public final class FolderCourseClickListener3 implements View.OnClickListener {
    public final int action;
    public final FolderCourseDetailActivity activity;

    public FolderCourseClickListener3(FolderCourseDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FolderCourseDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CourseModel courseModel = activity.courseModel;
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                } else if (AppUtils.isPaymentDisabled(courseModel)) {
                    Toast.makeText(activity, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    SharedPreferences.Editor edit = activity.sharedPreferences.edit();
                    Gson gson = new Gson();
                    CourseModel courseModel2 = activity.courseModel;
                    if (courseModel2 != null) {
                        // The JSON is put under a fixed key before the next screen starts. Apply
                        // updates the in-memory preferences at once, so the started screen can
                        // read the model while the disk write is still pending.
                        edit.putString("COURSE_INSTALLMENT_MODEL", gson.toJson(courseModel2)).apply();
                        activity.startActivity(new Intent(activity, CourseInstallmentActivity.class));
                        return;
                    } else {
                        // courseModel is read a second time here, and an unset value throws
                        // Kotlin's uninitialized property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                }
            default:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, FolderCourseTabContentsActivity.class));
                return;
        }
    }
}
