/*
 * Closes the request-demo dialog of the course slider screen when its cancel button is tapped;
 * nothing is sent and the screen stays open.
 */
package app.listeners;

import android.view.View;
import com.tornevo.core.activity.FitAppSliderCourseActivity;

/** Cancel of the request-demo dialog: closes it. */
public final class FitAppSliderActionListener implements View.OnClickListener {
    public final FitAppSliderCourseActivity activity;
    public final int kind;

    public FitAppSliderActionListener(FitAppSliderCourseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.requestDemoDialog.dismiss();
    }
}
