/*
 * One success callback shared by several asynchronous tasks, where the integer passed at
 * construction chooses the branch and what the stored target and the result object are cast to.
 * Branch 0 turns a dynamic link, or the launching intent's data, into a type and an id and hands
 * them to a delayed task. Branch 1 installs the OTP listener on the receiver, and branch 2 updates
 * the notification badge from a database count. The remaining branches forward the result to the
 * target. An action that does not match the real target or result type fails with a
 * ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.receiver.AutoReadOTPReceiver;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.List;
import java.util.Objects;

import app.callbacks.NotificationCountListener;
import app.logging.Logger;
import app.utils.AppUtils;

public final class FirebaseSuccessListener implements OnSuccessListener {
    public final int action;

    public final Object target;

    public FirebaseSuccessListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (action) {
            case 0:
                DynamicLinksActivity activity = (DynamicLinksActivity) target;
                PendingDynamicLinkData deepLink = (PendingDynamicLinkData) object;
                Objects.requireNonNull(activity);
                Logger.info("DeepLink:dynamic link caught");
                // The intent's data is consulted only when the link result itself is null; a
                // non-null result without link data leaves the URI null and falls through to the
                // splash screen.
                Uri deepLinkUri = null;
                if (deepLink != null) {
                    DynamicLinkData linkData = deepLink.a;
                    if (linkData != null) {
                        String url = linkData.b;
                        if (url != null) {
                            deepLinkUri = Uri.parse(url);
                        }
                    }
                } else if (activity.getIntent().getData() != null) {
                    deepLinkUri = activity.getIntent().getData();
                }
                if (deepLinkUri != null) {
                    Logger.info("DeepLink:URL:" + deepLinkUri);
                    List<String> segments = deepLinkUri.getPathSegments();
                    String type = deepLinkUri.getQueryParameter("type");
                    // A type given as a query parameter wins; otherwise the first path segment is
                    // taken, so a path like /course/42 with no query yields type "course".
                    if (!AppUtils.isEmptyList(segments) && AppUtils.isEmptyText(type)) {
                        type = segments.get(0);
                    }
                    // The id is looked up as the query parameter named by type. Without it, the
                    // second path segment is used, if the path has one. A link that names no type
                    // opens no screen of its own.
                    String id = AppUtils.isEmptyText(type) ? null : deepLinkUri.getQueryParameter(type);
                    // Continuing that example, there is no "course" query parameter, so id becomes
                    // "42" from the second segment.
                    if (AppUtils.isEmptyText(id) && segments.size() > 1) {
                        id = segments.get(1);
                    }
                    String finalType = type;
                    String finalId = id;
                    // The type and id go to a task run on the current looper after 1000 ms, and
                    // the method returns without the splash fallback.
                    new Handler().postDelayed(new androidx.emoji2.text.PostedTask(activity, finalId, finalType, 1), 1000);
                    return;
                }

                // With no link URI at all, the app is started at the splash screen and this
                // activity closes.
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            case 1:
                OTPAuthenticationActivity activity2 = (OTPAuthenticationActivity) target;
                Void voidObject = (Void) object;
                Objects.requireNonNull(activity2);
                // This sets a static field on the receiver, so the listener from the most recent
                // OTP screen to reach this point is the one that receives auto-read codes.
                AutoReadOTPReceiver.otpListener = new OTPAuthenticationActivity.OtpReceivedListener(activity2);
                return;
            case 2:
                NotificationCountListener listener = (NotificationCountListener) target;
                DataSnapshot dataSnapshot = (DataSnapshot) object;
                // A missing node leaves the badge untouched.
                if (dataSnapshot.exists()) {
                    Long value = (Long) dataSnapshot.getValue();
                    MainActivity activity3 = (MainActivity) listener;
                    Objects.requireNonNull(activity3);
                    try {
                        BadgeDrawable badge = activity3.notificationTab.getOrCreateBadge();
                        if (value != null && value > 0L) {
                            badge.setVisible(true);
                            // the count has to fit in an int
                            long longValue = value;
                            // The cast keeps only the low 32 bits, and comparing back catches a
                            // count such as 3000000000. Its ArithmeticException is caught below,
                            // which leaves the badge visible with its previous number.
                            int count = (int) longValue;
                            if (longValue != count) {
                                throw new ArithmeticException();
                            }
                            badge.setNumber(Math.max(0, count));
                        } else {
                            // A zero, negative or null count hides the badge and drops any number,
                            // so that number does not reappear when the badge is shown again.
                            badge.setVisible(false);
                            if (badge.hasNumber()) {
                                badge.clearNumber();
                            }
                        }
                    } catch (Exception unused) {
                    }
                    return;
                }
                return;
            case 3:
                ((TokenProvider.GetTokenCompletionListener) target).a(((AppCheckTokenResult) object).b());
                return;
            default:
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) object);
                return;
        }
    }
}
