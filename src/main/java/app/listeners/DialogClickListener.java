/*
 * Reacts to a dialog button press in one of four ways picked by kind, acting on the app named by
 * packageName. Kind 0 and any kind outside 0 to 2 dismiss the dialog and pass the package name to
 * a TaskLauncher. That launcher is built from a host activity or from a fragment and its host
 * activity. Kinds 1 and 2 open the store listing for the package, first through the market scheme
 * and, when no app handles it, through the Play Store web page.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.activity.WebViewPlayerActivityNew;

import app.course.ui.BaseFragment;
import app.tasks.TaskLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                HostActivity host = (HostActivity) target;
                Objects.requireNonNull(host);
                dialogInterface.dismiss();
                // The host fills both leading arguments of TaskLauncher, and the dialog is
                // dismissed before the launch starts.
                new TaskLauncher(host, host, String.valueOf(3)).launch(packageName);
                return;
            }
            case 1: {
                // Kinds 1 and 2 never call dismiss themselves.
                Context context = (WebViewPlayerActivityLiveNew) target;
                int marker = WebViewPlayerActivityLiveNew.stableMarker;
                Objects.requireNonNull(context);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return;
            }
            case 2: {
                Context context = (WebViewPlayerActivityNew) target;
                int marker = WebViewPlayerActivityNew.stableMarker;
                // Kind 2 also rejects a null package name; with kind 1 a null name simply becomes
                // the text null inside the Uri.
                Intrinsics.checkNotNullParameter(packageName, "$packageName");
                Intrinsics.checkNotNullParameter(context, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return;
            }
            default: {
                // Every kind other than 0, 1 or 2 arrives here, so target must then be a
                // BaseFragment.
                BaseFragment fragment = (BaseFragment) target;
                int marker = BaseFragment.stableMarker;
                Objects.requireNonNull(fragment);
                dialogInterface.dismiss();
                // The fragment's host activity and the fragment itself fill TaskLauncher's first
                // two arguments.
                new TaskLauncher(fragment.hostActivity, fragment, String.valueOf(3)).launch(packageName);
                return;
            }
        }
    }

    public final int kind;
    public final String packageName;
    public final Object target;

    /**
     * Shortcut for kind 2 with the fixed package name com.android.chrome.
     */
    public DialogClickListener(WebViewPlayerActivityNew webViewPlayerActivityNew) {
        this.kind = 2;
        this.target = webViewPlayerActivityNew;
        this.packageName = "com.android.chrome";
    }

    /**
     * kind must match target's type: HostActivity for 0, WebViewPlayerActivityLiveNew for 1,
     * WebViewPlayerActivityNew for 2, BaseFragment for the rest; a mismatch throws
     * ClassCastException on click.
     */
    public DialogClickListener(Object target, String packageName, int kind) {
        this.kind = kind;
        this.target = target;
        this.packageName = packageName;
    }
}
