/*
 * A single click listener shared by many screens and list items. kind picks the action, and target
 * holds the activity, view holder, adapter or view binding that the action works on. Each branch
 * casts target to the type it expects, so a mismatched kind and target throws ClassCastException
 * at click time. Many branches open or close a screen, toggle a layout or orientation, or forward
 * the tap to another view so that several tap areas share one action. The settings branch counts
 * taps toward a remote-config check whose outcome other listeners handle, and the share branches
 * build text for AppUtils.shareText.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoJsPlayer;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.PurchaseType;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.rv.manushi.study.R;

import java.io.IOException;
import java.util.Objects;

import app.adapter.ArticleFragment;
import app.adapter.ComboAdapter;
import app.adapter.CurrentAffairsAdapter;
import app.adapter.DialogAdapter;
import app.adapter.ExamSpecialFragment;
import app.adapter.ItemActionListener;
import app.adapter.LiveClassAdapter;
import app.adapter.OptionAdapter;
import app.adapter.SelectableAdapter;
import app.binding.CardBinding;
import app.binding.ItemBinding;
import app.binding.ListItemBinding;
import app.binding.OnBoardingBinding;
import app.binding.PaymentsBinding;
import app.binding.RowBinding;
import app.billing.AppConfig;
import app.billing.PaymentHandler;
import kotlin.jvm.internal.Intrinsics;
import app.utils.FragmentUtils;
import app.course.ui.CurrentAffairsFragment;
import app.course.ui.WebViewFragment;
import app.logging.Logger;
import androidx.core.content.ContextCompat;
import app.utils.AppUtils;

public final class ViewClickHandler
        implements View.OnClickListener {

    /**
     * The concrete type of target is fixed by kind; each case below names the class it casts to.
     */
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Only reveals the details layout; this branch never hides it again.
            case 0:
                ((OfflineCenterCoursesActivity) target)
                        .detailsLayout
                        .setVisibility(View.VISIBLE);
                break;

            case 1: {
                OnBoardingActivity activity =
                        (OnBoardingActivity) target;

                int init = OnBoardingActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // When getNextPage() is 3 or more, the opening screen replaces onboarding, and
                // finish() keeps onboarding off the back stack. Otherwise the pager jumps straight
                // to that index, for example 1 or 2.
                if (activity.getNextPage() > 2) {
                    activity.startActivity(
                            new Intent(
                                    activity,
                                    OpeningActivity.class));
                    activity.finish();
                } else {
                    OnBoardingBinding binding =
                            activity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // binding is late-initialised, so a tap before the activity sets it throws
                        // rather than paging.
                        throw null;
                    }

                    ((ViewPager)
                            binding.viewPager)
                            .setCurrentItem(activity.getNextPage());
                }

                break;
            }

            case 2: {
                PdfWebViewActivity activity =
                        (PdfWebViewActivity) target;

                // The flag is set before either branch, so it is true even when the browser path
                // is taken.
                activity.downloadRequested = true;

                try {
                    if (false) {
                        throw (IOException) null;
                    }

                    // Only a save flag of exactly "3" opens the URL in a browser chooser. Any
                    // other value, null included, shows the toast and downloads inside the app.
                    if ("3".equals(
                            activity.pdfModel.getSaveFlag())) {

                        Uri uri =
                                Uri.parse(
                                        activity.pdfModel.getUrl());

                        Intent intent =
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        uri);

                        Intent chooser =
                                Intent.createChooser(
                                        intent,
                                        "Choose Your Browser");

                        // resolveActivity checks the plain VIEW intent rather than the chooser. If
                        // no app handles the URL, the tap does nothing and shows no message.
                        if (intent.resolveActivity(
                                activity.getPackageManager()) != null) {

                            activity.startActivity(chooser);
                        }

                    } else {
                        Toast.makeText(
                                activity,
                                "Downloading File",
                                Toast.LENGTH_LONG)
                                .show();

                        activity.downloadFile();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            }

            case 3: {
                PreferenceCategoryActivity activity =
                        (PreferenceCategoryActivity) target;

                int init = PreferenceCategoryActivity.CLASS_INIT;

                Objects.requireNonNull(activity);
                break;
            }

            case 4: {
                SearchActivity activity =
                        (SearchActivity) target;

                int init = SearchActivity.CLASS_INIT;

                activity.finish();
                break;
            }

            case 5: {
                SettingActivity activity =
                        (SettingActivity) target;

                int init = SettingActivity.CLASS_INIT;

                // Taps are counted only while ACTIVATE_SCREENSHOT is false. Once it is set, each
                // tap just shows the already-enabled toast.
                if (!activity.sharedPreferences.getBoolean(
                        "ACTIVATE_SCREENSHOT",
                        false)) {

                    // The count lives on the activity, so it persists between taps but starts over
                    // with a new activity instance. A tap that finds a value below 7 only adds
                    // one. If the count starts at 1, taps one to six raise it to 7 and the next
                    // tap starts the check.
                    int tapCount = activity.screenshotTapCount;

                    // On the seventh tap, fetch the remote config to check the screenshot unlock code
                    if (tapCount == 7) {

                        FirebaseRemoteConfig
                                firebaseRemoteConfig =
                                FirebaseApp.getInstance()
                                        .get(RemoteConfigComponent.class)
                                        .b("firebase");

                        FirebaseRemoteConfigSettings.Builder
                                builder =
                                new FirebaseRemoteConfigSettings.Builder();

                        builder.b(3600L);

                        FirebaseRemoteConfigSettings
                                settings =
                                new FirebaseRemoteConfigSettings(
                                        builder);

                        Tasks.call(
                                firebaseRemoteConfig.b,
                                new com.google.common.util.concurrent.a_2(
                                        firebaseRemoteConfig,
                                        settings,
                                        1));

                        // The outcome is handled only in DeveloperModeSuccessListener and
                        // FailureHandler; this click does not wait for it.
                        firebaseRemoteConfig.fetchAndActivate()
                                .addOnSuccessListener(
                                        new DeveloperModeSuccessListener(
                                                activity,
                                                firebaseRemoteConfig))
                                .addOnFailureListener(
                                        new FailureHandler(
                                                activity,
                                                1));

                        // The count is reset right after the fetch starts, before its result
                        // arrives, so later taps begin a fresh count even while the check is still
                        // pending.
                        activity.screenshotTapCount = 1;

                    } else if (tapCount < 7) {
                        activity.screenshotTapCount++;
                    }

                } else {
                    Toast.makeText(
                            activity,
                            "Screenshot Already Enabled",
                            Toast.LENGTH_SHORT)
                            .show();
                }

                break;
            }

            case 6: {
                StoreSearchActivity activity =
                        (StoreSearchActivity) target;

                int init = StoreSearchActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.search(0);
                break;
            }

            case 7: {
                StudyMaterialActivity activity =
                        (StudyMaterialActivity) target;

                int init = StudyMaterialActivity.CLASS_INIT;

                Objects.requireNonNull(activity);

                // When search is disabled the tap does nothing. Otherwise SearchActivity opens
                // with ScreenName "Dashboard", and this screen stays on the back stack.
                if (AppConfig.isSearchEnabled()) {
                    Intent intent =
                            new Intent(
                                    activity,
                                    SearchActivity.class);

                    intent.putExtra(
                            "ScreenName",
                            "Dashboard");

                    activity.startActivity(intent);
                }

                break;
            }

            // Closes the teacher details dialog, which must already exist or the call throws
            // NullPointerException.
            case 8:
                ((TeacherDetailsActivity) target)
                        .dialog
                        .dismiss();
                break;

            case 9: {
                TestPassActivity activity =
                        (TestPassActivity) target;

                int init = TestPassActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // subscriptionData must be set before this button is used. The check throws before
                // any payment UI is built.
                Intrinsics.checkNotNull(activity.subscriptionData);

                // The payment request uses the pass id, course name, thumbnail and price, plus the
                // plan id stored under COURSE_SELECTED_PRICE_PLAN_ID, which is "" when absent.
                // Every other position gets a fixed empty string, zero, null, false, 1 or "0".
                DialogPaymentModel model =
                        new DialogPaymentModel(
                                String.valueOf(activity.testPassId),
                                PurchaseType.TestPass,
                                activity.subscriptionData.getCourse_name(),
                                activity.subscriptionData.getCourse_thumbnail(),
                                String.valueOf(activity.price),
                                "",
                                "",
                                "",
                                0,
                                0,
                                "",
                                null,
                                "",
                                null,
                                false,
                                null,
                                null,
                                activity.sharedPreferences.getString(
                                        "COURSE_SELECTED_PRICE_PLAN_ID",
                                        ""),
                                "",
                                1,
                                "0",
                                "0");

                // A fresh PaymentsBinding is inflated on each tap and stored on the activity,
                // replacing any earlier one, before the dialog is built with it.
                activity.paymentsBinding =
                        PaymentsBinding.inflate(
                                activity.getLayoutInflater());

                // playBillingHelper is late-initialised and must be ready before the tap, because
                // the PaymentHandler is built around it together with the activity.
                if (activity.playBillingHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                    throw null;
                }

                PaymentHandler handler =
                        new PaymentHandler(
                                activity,
                                activity.playBillingHelper);

                if (activity.paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }

                Intrinsics.checkNotNullExpressionValue(
                        activity.customPaymentViewModel,
                        "customPaymentViewModel");

                handler.showPaymentDialog(
                        activity.paymentsBinding,
                        model,
                        activity.customPaymentViewModel,
                        activity,
                        activity,
                        null);

                break;
            }

            case 10: {
                TestSectionActivity activity =
                        (TestSectionActivity) target;

                // When canStart is false the tap is ignored. Otherwise TestActivity opens and this
                // screen finishes. The isQuizTestSeries extra is added only when true, so for
                // other tests the receiver finds it absent rather than false.
                if (activity.canStart) {
                    Intent intent =
                            new Intent(
                                    activity.testSectionActivity,
                                    TestActivity.class);

                    if (activity.isQuizTestSeries) {
                        intent.putExtra(
                                "isQuizTestSeries",
                                true);
                    }

                    activity.startActivity(intent);
                    activity.finish();
                }

                break;
            }

            case 11:
                ((UpTeacherDetailsActivity) target)
                        .detailsLayout
                        .setVisibility(View.VISIBLE);
                break;

            case 12: {
                VideoDoubtPlayerActivity activity =
                        (VideoDoubtPlayerActivity) target;

                int init =
                        VideoDoubtPlayerActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // isFullScreen is read before it is flipped. From false, the screen locks to
                // sensor landscape and the flag becomes true; the next tap releases the
                // orientation to unspecified and sets it back to false.
                activity.setRequestedOrientation(
                        activity.isFullScreen ?
                                ActivityInfo
                                        .SCREEN_ORIENTATION_UNSPECIFIED :
                                ActivityInfo
                                        .SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                activity.isFullScreen =
                        !activity.isFullScreen;

                break;
            }

            case 13: {
                VideoJsPlayer activity =
                        (VideoJsPlayer) target;

                int init =
                        VideoJsPlayer.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The same two-step toggle, with its own isFullScreen flag on this player.
                activity.setRequestedOrientation(
                        activity.isFullScreen ?
                                ActivityInfo
                                        .SCREEN_ORIENTATION_UNSPECIFIED :
                                ActivityInfo
                                        .SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                activity.isFullScreen =
                        !activity.isFullScreen;

                break;
            }

            case 14: {
                YoutubePlayer2Activity activity =
                        (YoutubePlayer2Activity) target;

                int init =
                        YoutubePlayer2Activity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // videoId and title are late-initialised and checked one after the other, so the
                // tap throws if either was never set instead of sharing partial text.
                if (activity.videoId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoId");
                    throw null;
                }

                String watchUrl =
                        "https://www.youtube.com/watch?v="
                                + activity.videoId;

                if (activity.title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }

                AppUtils.shareText(
                        activity,
                        activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.share_video_l,
                                        "SUNRISE LEARNING")
                                + " \""
                                + activity.title
                                + "\" "
                                + activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.share_video_r)
                                + '\n'
                                + activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.share_video_watch)
                                + ' '
                                + watchUrl
                                + '\n'
                                + activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.download_the));

                break;
            }

            case 15: {
                YoutubePlayerActivity activity =
                        (YoutubePlayerActivity) target;

                // Only YouTube videos get a watch URL built from videoId; other videos share
                // videoUrl as it is. Here title is not checked, so a null title is written into
                // the text as the word null.
                String url =
                        activity.isYoutubeVideo ?
                                "https://www.youtube.com/watch?v="
                                        + activity.videoId :
                                activity.videoUrl;

                AppUtils.shareText(
                        activity,
                        activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.share_video_l,
                                        "SUNRISE LEARNING")
                                + " \""
                                + activity.title
                                + "\" "
                                + activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.share_video_r)
                                + '\n'
                                + activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.share_video_watch)
                                + ' '
                                + url
                                + '\n'
                                + activity.getApplication()
                                .getResources()
                                .getString(
                                        R.string.download_the));

                break;
            }

            case 16: {
                ArticleFragment.ArticleViewHolder holder =
                        (ArticleFragment.ArticleViewHolder) target;

                // A disabled button ignores further taps, so repeated presses cannot open the
                // article twice. The ReenableTask posted next runs 2500 ms later on this thread's
                // Looper.
                holder.viewButton.setEnabled(false);

                new Handler().postDelayed(
                        new androidx.activity.ReenableTask(holder, 28),
                        2500);

                // A result of -1 from getAdapterPosition() skips the lookup, so items is never indexed with -1.
                if (holder.owner.listener != null &&
                        holder.getAdapterPosition() != -1) {

                    ArticleFragment owner = holder.owner;

                    CaModel model =
                            owner.items.get(holder.getAdapterPosition());

                    // The listener is cast to CurrentAffairsFragment, so any other listener type
                    // throws ClassCastException here. The web view goes into fragment_container of
                    // that fragment's parent manager.
                    Fragment fragment =
                            (CurrentAffairsFragment) owner.listener;

                    Objects.requireNonNull(fragment);

                    Logger.log("onViewClick");

                    // Opens the article's PDF in a web view
                    FragmentUtils.replaceFragment(
                            fragment.getParentFragmentManager(),
                            R.id.fragment_container,
                            WebViewFragment.newInstance(
                                    model.getPdfLink()),
                            "WebViewFragment");
                }
                break;
            }

            // Forwards the tap to actionView so that both views run one listener. callOnClick runs
            // that listener without the click sound or accessibility event that performClick adds.
            case 17:
                ((ComboAdapter.ViewHolder) target)
                        .actionView
                        .callOnClick();
                break;

            case 18: {
                CurrentAffairsAdapter.CurrentAffairsViewHolder holder =
                        (CurrentAffairsAdapter.CurrentAffairsViewHolder) target;

                // The share text is only built when write storage permission is granted, or on
                // Android 13 and later, which never grants it. Otherwise the permission is requested
                // with code 9 and this click ends without sharing, so the user must tap again after
                // granting. Request code 9 is what holder.owner.activity receives in its permission
                // result callback.
                if (android.os.Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(
                        holder.owner.context,
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {

                    // label must be non-null, since equalsIgnoreCase is called on it. "Daily" in
                    // any letter case picks the daily string formatted with a fixed name; any
                    // other label picks the monthly string. The title and PDF link come from the
                    // item at the holder's current adapter position.
                    String text =
                            (holder.owner.label
                                    .equalsIgnoreCase("Daily") ?
                                    holder.owner.context
                                            .getResources()
                                            .getString(
                                                    R.string.daily_article_l,
                                                    "SUNRISE LEARNING") :
                                    holder.owner.context
                                            .getResources()
                                            .getString(
                                                    R.string.monthly_article_l))
                                    + " \""
                                    + holder.owner.items
                                    .get(holder.getAdapterPosition())
                                    .getTitle()
                                    + "\" \n"
                                    + holder.owner.items
                                    .get(holder.getAdapterPosition())
                                    .getPdfLink()
                                    + "\n"
                                    + holder.owner.context
                                    .getResources()
                                    .getString(
                                            R.string.download_the);

                    Logger.log(
                            "Link - %s",
                            holder.owner.items
                                    .get(holder.getAdapterPosition())
                                    .getPdfLink());

                    Logger.log(
                            "text - %s",
                            text);

                    AppUtils.shareText(
                            holder.owner.context,
                            text);

                } else {
                    ActivityCompat.requestPermissions(
                            holder.owner.activity,
                            new String[]{
                                    "android.permission.WRITE_EXTERNAL_STORAGE"},
                            9);
                }

                break;
            }

            case 19: {
                ExamSpecialFragment.ExamSpecialViewHolder holder =
                        (ExamSpecialFragment.ExamSpecialViewHolder) target;

                ItemActionListener listener =
                        holder.owner.listener;

                // With no listener attached the tap is ignored. Otherwise the item at the holder's
                // current position is cast to ExamSpecialModel and passed on.
                if (listener != null)
                    listener.onItemSelected(
                            (ExamSpecialModel) holder.owner.items
                                    .get(holder.getAdapterPosition()));
                break;
            }

            // performClick runs the action button's listener and also plays the click sound and
            // sends the accessibility event.
            case 20:
                ((Button)
                        ((LiveClassAdapter.ViewHolder) target).binding.actionButton)
                        .performClick();
                break;

            case 21: {
                ListItemBinding binding =
                        (ListItemBinding) target;

                // The check throws if no binding was supplied. Otherwise the tap is forwarded to
                // actionText.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                ((TextView)
                        binding.actionText)
                        .callOnClick();
                break;
            }

            case 22: {
                ItemBinding binding =
                        (ItemBinding) target;

                // As with the previous binding, the tap is forwarded to actionView, here through
                // callOnClick.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                binding
                        .actionView
                        .callOnClick();
                break;
            }

            // Forwards the tap to the whole option row, so tapping this part selects the option in
            // the same way.
            case 24:
                ((LinearLayout)
                        ((OptionAdapter.OptionViewHolder) target)
                                .binding.optionLayout)
                        .performClick();
                break;

            // Closes the adapter's dialog, which must already exist.
            case 25:
                ((DialogAdapter) target)
                        .dialog
                        .dismiss();
                break;

            case 26:
                ((DialogAdapter.ViewHolder) target)
                        .actionView
                        .performClick();
                break;

            case 27: {
                RowBinding binding =
                        (RowBinding) target;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                binding
                        .actionView
                        .callOnClick();
                break;
            }

            case 28: {
                CardBinding binding =
                        (CardBinding) target;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                binding
                        .actionView
                        .performClick();
                break;
            }

            // Every kind without its own case, including 23 and any value above 28, reaches this
            // branch and needs a SelectableAdapter.ViewHolder as target.
            default:
                ((SelectableAdapter.ViewHolder) target)
                        .actionView
                        .performClick();
                break;
        }
    }
}
