/*
 * One click class serves two adapters: kind picks the branch, and casts recover the real types of
 * adapter and item. Kind 3 opens a recorded class through AllRecordYoutubeAdapter.openRecord and
 * then dismisses that adapter's dialog. Any other kind treats the adapter as CourseAdapter2 and
 * passes the course to its listener's onSecondaryClick.
 */
package app.adapter;

import android.view.View;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;

/** 0: a course card's detail button; 3: the first player of the select-player dialog. */
public final class DemoPdfListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public DemoPdfListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts, so a kind that does not match the adapter and item types throws
        // ClassCastException when tapped.
        if (kind == 3) {
            AllRecordYoutubeAdapter recordAdapter = (AllRecordYoutubeAdapter) adapter;
            AllRecordYoutubeAdapter.openRecord(recordAdapter, (AllRecordYoutubeClassModel) item);
            recordAdapter.dialog.dismiss();
        } else {
            ((CourseAdapter2) adapter).listener.onSecondaryClick((CourseModel) item);
        }
    }
}
