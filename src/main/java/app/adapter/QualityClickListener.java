/*
 * Routes one click on kind. Kind 12 treats target as a FolderAllCoursesFragment and item as a
 * CourseModel. Every other kind treats target as a QualityAdapter and item as an
 * EncryptedRecordModel, which is passed to that adapter's listener. A target or item of the wrong
 * type fails with a ClassCastException.
 */
package app.adapter;

import android.view.View;
import app.course.ui.FolderAllCoursesFragment;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EncryptedRecordModel;

/** 7: a quality row reaches the adapter's listener; 12: proceed from the upsell sheet to payment. */
public final class QualityClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public QualityClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) target;
            // The upsell dialog is dismissed first, and payment then starts for the course held as
            // item.
            fragment.upSellDialog.dismiss();
            fragment.startPayment((CourseModel) item);
        } else {
            ((QualityAdapter) target).listener.onQualitySelected((EncryptedRecordModel) item);
        }
    }
}
