/*
 * Handles three buttons of the folder course detail screen, all reading the activity's
 * courseModel, which must already be set or an UninitializedPropertyAccessException is thrown.
 * Type 0 is the buy button: it stops when payment is disabled, logs a buy-now event when an
 * analytics logger can be built, refuses a negative price on a course whose isPaid is 0, and
 * otherwise starts payment. Type 1 opens the demo PDF in the PDF viewer. Any other type opens the
 * course contents unless the course demands an Aadhar check that the app has enabled.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CourseModel;
import com.rv.manushi.study.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.billing.AppConfig;
import app.utils.AppUtils;

public final class FolderCourseDetailClickListener implements View.OnClickListener {
    /**
     * 0 is buy, 1 is the demo PDF, and any other value is the contents button.
     */
    public final int type;
    public final FolderCourseDetailActivity activity;

    public FolderCourseDetailClickListener(FolderCourseDetailActivity folderCourseDetailActivity, int type) {
        this.type = type;
        this.activity = folderCourseDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                int initMarker = FolderCourseDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                CourseModel courseModel = folderCourseDetailActivity.courseModel;
                // Each read of courseModel repeats this check, so any of them throws if the field
                // was never assigned.
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // A payment-disabled course stops here, before any event is logged.
                if (AppUtils.isPaymentDisabled(courseModel)) {
                    Toast.makeText(folderCourseDetailActivity, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show();
                    return;
                }
                AnalyticsLogger analyticsLogger;
                // The logger is created only when all three resource strings are non-empty; if any
                // is empty, analyticsLogger stays null and the event below is skipped rather than
                // failing.
                if (!AppUtils.isEmpty(AppUtils.getResourceString(R.string.facebook_app_id))
                        && !AppUtils.isEmpty(AppUtils.getResourceString(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isEmpty(AppUtils.getResourceString(R.string.facebook_client_token))) {
                    analyticsLogger = new AnalyticsLogger(Appx.instance);
                } else {
                    analyticsLogger = null;
                }
                // The event bundle carries the course id, the fixed type Course and the course
                // name as title.
                Bundle bundle = new Bundle();
                CourseModel courseModel2 = folderCourseDetailActivity.courseModel;
                if (courseModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                bundle.putString("id", courseModel2.getId());
                bundle.putString("type", "Course");
                CourseModel courseModel3 = folderCourseDetailActivity.courseModel;
                if (courseModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                bundle.putString("title", courseModel3.getCourseName());
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                }
                CourseModel courseModel4 = folderCourseDetailActivity.courseModel;
                if (courseModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // The price is a string parsed as an int; a value that is not a whole number makes
                // parseInt throw NumberFormatException.
                String price = courseModel4.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "getPrice(...)");
                // Only a negative price combined with isPaid 0 is refused. For example, price -1
                // with isPaid 0 shows price_invalid, while price -1 with isPaid 1, or any price of
                // 0 or more, goes on to startPayment.
                if (Integer.parseInt(price) < 0) {
                    CourseModel courseModel5 = folderCourseDetailActivity.courseModel;
                    if (courseModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    if (Intrinsics.areEqual("0", courseModel5.getIsPaid().toString())) {
                        Toast.makeText(folderCourseDetailActivity, AppUtils.getResourceString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached for every case not stopped above.
                folderCourseDetailActivity.startPayment();
                return;
            case 1:
                FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                int initMarker2 = FolderCourseDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity2, "this$0");
                Intent intent = new Intent(folderCourseDetailActivity2, PdfViewerActivity.class);
                CourseModel courseModel6 = folderCourseDetailActivity2.courseModel;
                if (courseModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // The viewer receives the demo PDF address as url, a title, and save_flag false.
                intent.putExtra("url", courseModel6.getCourseDemoPdf());
                CourseModel courseModel7 = folderCourseDetailActivity2.courseModel;
                if (courseModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                String courseDemoPdfTitle = courseModel7.getCourseDemoPdfTitle();
                // A course with no demo title gets the fallback Demo Pdf.
                if (courseDemoPdfTitle == null) {
                    courseDemoPdfTitle = "Demo Pdf";
                }
                intent.putExtra("title", courseDemoPdfTitle);
                intent.putExtra("save_flag", false);
                folderCourseDetailActivity2.startActivity(intent);
                return;
            default:
                FolderCourseDetailActivity folderCourseDetailActivity3 = this.activity;
                int initMarker3 = FolderCourseDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity3, "this$0");
                CourseModel courseModel8 = folderCourseDetailActivity3.courseModel;
                if (courseModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // The verification path needs all three conditions: a non-empty flag, the flag
                // equal to 1, and the app-wide check enabled in AppConfig. For example, flag 1
                // with the check off falls through to the contents screen.
                if (!AppUtils.isEmpty(courseModel8.getIsAadharMandatory())) {
                    CourseModel courseModel9 = folderCourseDetailActivity3.courseModel;
                    if (courseModel9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    if (Intrinsics.areEqual(courseModel9.getIsAadharMandatory(), "1") && AppConfig.isAadharCheckEnabled()) {
                        CourseModel courseModel10 = folderCourseDetailActivity3.courseModel;
                        if (courseModel10 != null) {
                            // requestAadharVerification takes over here, and the contents screen
                            // is not opened from this branch.
                            folderCourseDetailActivity3.requestAadharVerification(courseModel10);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                            throw null;
                        }
                    }
                }
                // No course is put on this intent; the contents activity is started with no
                // extras.
                folderCourseDetailActivity3.startActivity(new Intent(folderCourseDetailActivity3, FolderCourseTabContentsActivity.class));
                return;
        }
    }
}
