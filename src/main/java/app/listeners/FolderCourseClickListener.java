/*
 * Click handler for the folder course detail screen, reading the course from the activity's
 * courseModel. Mode 0 reports a purchase and then starts it. Any other mode opens the course's
 * demo PDF in the PDF viewer.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import app.utils.AppUtils;

public final class FolderCourseClickListener implements View.OnClickListener {
    public final int mode;
    public final FolderNewCourseDetailActivity activity;

    public FolderCourseClickListener(FolderNewCourseDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Report the purchase, then start it for this folder course
                FolderNewCourseDetailActivity activity = this.activity;
                String courseName = activity.courseModel.getCourseName();
                String courseId = activity.courseModel.getId();
                String courseThumbnail = activity.courseModel.getCourseThumbnail();
                String price = activity.courseModel.getPrice();
                String priceWithoutGst = activity.courseModel.getPriceWithoutGst();
                String mrp = activity.courseModel.getMrp();
                String testSeriesId = activity.courseModel.getTest_series_id();
                // One PurchaseType is used twice: as the type inside the notification, and through
                // its key turned into a String as the last argument to startPurchase, so the two
                // always agree.
                PurchaseType type = PurchaseType.FolderCourse;
                AppUtils.sendPurchaseNotification(activity, new PurchaseNotificationModel(courseName, courseId, courseThumbnail, price, priceWithoutGst, mrp, testSeriesId, type));
                // The notification is sent before startPurchase, so it goes out even if the
                // purchase flow does not finish.
                activity.startPurchase(activity.courseModel, activity.courseModel.getId(), String.valueOf(type.getKey()));
                return;
            default:
                // Open the course's demo PDF
                FolderNewCourseDetailActivity activity2 = this.activity;
                Intent intent = new Intent(activity2, PdfViewerActivity.class);
                intent.putExtra("url", activity2.courseModel.getCourseDemoPdf());
                String courseDemoPdfTitle = activity2.courseModel.getCourseDemoPdfTitle();
                // Only a null title falls back to Demo Pdf; an empty string is passed unchanged.
                // Every demo PDF is opened with save_flag false.
                intent.putExtra("title", courseDemoPdfTitle == null ? "Demo Pdf" : courseDemoPdfTitle);
                intent.putExtra("save_flag", false);
                activity2.startActivity(intent);
                return;
        }
    }
}
