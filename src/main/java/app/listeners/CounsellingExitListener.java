/*
 * Finishes the counselling web-view activity when the dialog button this listener is attached to
 * is pressed; the which argument is ignored, so it makes no difference which button that is.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

public final class CounsellingExitListener implements DialogInterface.OnClickListener {

    public final CounsellingWebViewActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CounsellingExitListener(CounsellingWebViewActivity counsellingWebViewActivity) {
        this.activity = counsellingWebViewActivity;
    }
}
