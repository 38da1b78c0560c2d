/*
 * Click handler for a folder course detail screen whose action is fixed by the mode given at
 * construction. Mode 0 opens the course contents or the Aadhar verification flow. Mode 1 logs a
 * buy-now event and then starts the purchase or shows an invalid-price toast. Any other mode asks
 * the dashboard view model to update the like count. Every branch reads the activity's
 * late-initialized courseModel, so a click before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.rv.manushi.study.R;

import app.analytics.AnalyticsLogger;
import app.billing.AppConfig;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FolderCourseClickListener2 implements View.OnClickListener {

    /**
     * Only 0 and 1 are special; 2 or any other value takes the like-count branch.
     */
    public final int mode;
    public final FolderNewCourseDetailActivity activity;

    public FolderCourseClickListener2(FolderNewCourseDetailActivity folderNewCourseDetailActivity, int mode) {
        this.mode = mode;
        this.activity = folderNewCourseDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // mode picks the action: open contents, buy now, or update the like count
        switch (this.mode) {
            case 0:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = this.activity;
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity, "this$0");
                CourseModel courseModel = folderNewCourseDetailActivity.courseModel;
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // Courses that require Aadhar ask for it first unless it is already verified
                if (AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory()) || !Intrinsics.areEqual(courseModel.getIsAadharMandatory(), "1") || AppConfig.isAadharVerified()) {
                    // Reached when the Aadhar flag is null, empty, or any value other than "1"
                    // (such as "0"), or when AppConfig reports Aadhar as verified.
                    folderNewCourseDetailActivity.startActivity(new Intent(folderNewCourseDetailActivity, (Class<?>) FolderCourseTabContentsActivity.class));
                    return;
                } else {
                    // Only a flag of exactly "1" combined with unverified Aadhar gets here, and
                    // the contents screen is not opened.
                    folderNewCourseDetailActivity.openAadharVerification(courseModel);
                    return;
                }
            case 1:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity2, "this$0");
                // Stays null unless all three settings are non-empty. The later null check then
                // skips logEvent, but the purchase logic below still runs.
                AnalyticsLogger analyticsLogger = null;
                // Events are only logged when all Facebook settings are present
                if (!AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    Appx context = Appx.instance;
                    analyticsLogger = new AnalyticsLogger(context);
                }
                // Event parameters are the course id, the fixed type "Course" and the course name.
                Bundle bundle = new Bundle();
                CourseModel courseModel2 = folderNewCourseDetailActivity2.courseModel;
                if (courseModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                bundle.putString("id", courseModel2.getId());
                bundle.putString("type", "Course");
                CourseModel courseModel3 = folderNewCourseDetailActivity2.courseModel;
                if (courseModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                bundle.putString("title", courseModel3.getCourseName());
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                }
                CourseModel courseModel4 = folderNewCourseDetailActivity2.courseModel;
                if (courseModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                String price = courseModel4.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "getPrice(...)");
                // The price must be a base-10 integer string. A null price fails the check above,
                // and an empty or decimal value such as "99.5" makes parseInt throw
                // NumberFormatException out of onClick. Any value of 0 or more, for example "0" or
                // "499", goes straight to startPurchase.
                if (Integer.parseInt(price) >= 0) {
                    folderNewCourseDetailActivity2.startPurchase();
                    return;
                }
                // Only a negative price such as "-1" reaches this point. If getIsPaid reads "0" it
                // is rejected with a toast; otherwise it goes to startPurchase. A null getIsPaid
                // throws on toString.
                CourseModel courseModel5 = folderNewCourseDetailActivity2.courseModel;
                if (courseModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                if (Intrinsics.areEqual("0", courseModel5.getIsPaid().toString())) {
                    Toast.makeText(folderNewCourseDetailActivity2, AppUtils.getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    folderNewCourseDetailActivity2.startPurchase();
                    return;
                }
            default:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity3, "this$0");
                DashboardViewModel dashboardViewModel = folderNewCourseDetailActivity3.dashboardViewModel;
                CourseModel courseModel6 = folderNewCourseDetailActivity3.courseModel;
                if (courseModel6 != null) {
                    // The activity, the course id and the fixed "10" argument are passed unchanged
                    // to the view model.
                    dashboardViewModel.getUpdateLikeCount(folderNewCourseDetailActivity3, courseModel6.getId(), "10");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
        }
    }
}
