/*
 * Routes callbacks from the activity-result, image-loading, PDF-error, swipe-refresh,
 * bottom-navigation and spinner APIs to the one screen object each instance was built with. Each
 * instance holds a target and an integer kind. Callbacks shared by several screens switch on kind
 * to pick the cast and the behaviour. The navigation, spinner and image-loading callbacks ignore
 * kind and always cast to one fixed screen type. A kind that does not match the target's real
 * class fails with ClassCastException at the cast. Many branches read the target's
 * late-initialized fields directly and throw through Kotlin's Intrinsics when one is still null,
 * so the target must set those up before any callback arrives.
 */
package app.listeners;

import android.view.WindowManager;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAccessAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.NewUICourseAdapter;
import app.billing.AppConfig;
import app.binding.ContentBinding;
import app.binding.StreamingBinding;
import app.binding.TestOmrBinding;
import app.binding.VideoDownloadBinding;
import app.binding.WebViewPlayerBinding;
import app.config.ScreenSecurity;
import app.course.ui.BaseFragment;
import app.course.ui.CertificateView;
import app.course.ui.DiscussFragment;
import app.course.ui.FeedFragment;
import app.course.ui.FolderAllCoursesFragment;
import app.course.ui.FolderSubscriptionsFragment;
import app.course.ui.FreeCourseFragment;
import app.course.ui.HelpFragment;
import app.course.ui.JobAlertsFragment;
import app.course.ui.MyCourseFragment;
import app.course.ui.NotificationFragment;
import app.course.ui.PreviousLiveFragment;
import app.course.ui.ProfileFragment;
import app.course.ui.ShortsFragment;
import app.course.ui.TimetableFragment;
import app.course.ui.WebViewFragment;
import app.course.ui.LiveClassesFragment;
import app.course.ui.TestSeriesFragment;
import app.course.ui.FreeCoursesFragment;
import app.course.ui.TestSeriesCourseFragment;
import app.course.ui.RecordedCoursesFragment;
import app.course.ui.DanceLiveFragment;
import app.course.ui.FreeTestSeriesFragment;
import app.course.ui.CourseDetailFragment;
import app.utils.AppUtils;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TopGainerOrLooserActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

/**
 * Implements every listener interface the screens need, so one instance can be registered with
 * whichever API its target uses. For a given kind, only the callback with a matching case is
 * meaningful.
 */
public final class MultiActionListener
        implements ActivityResultCallback, p9.a_2, SwipeRefreshLayout.OnRefreshListener,
        NavigationBarView.OnItemSelectedListener, r6.c_2, OnErrorListener, MaterialSpinner.OnItemSelectedListener {

    /**
     * Chooses the branch inside the switch-based callbacks. It must agree with the runtime class
     * of target, for example 0 with AadhaarActivity or 9 with PdfViewerActivity, or the cast in
     * that branch throws.
     */
    public final int kind;
    /**
     * The screen the callback acts on, typed as Object so one class can serve many screens. Each
     * branch casts it to the class it expects.
     */
    public final Object target;

    /**
     * Both values are final, so an instance is bound to one screen and one behaviour for its whole
     * life. A new instance is needed to target anything else.
     */
    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // ==================== onActivityResult ====================

    @Override
    public void onActivityResult(Object result) {
        // Handles a Boolean result. Unboxing it in each if throws NullPointerException when the
        // result is null, so callers must deliver a non-null Boolean.
        switch (kind) {
            // Kind 0: a true result sends the photo at takePhotoPath to the cropper, and a false
            // result shows a failure toast.
            case 0: {
                AadhaarActivity activity = (AadhaarActivity) target;
                Boolean isGranted = (Boolean) result;
                // Kotlin's parameter check throws before any field is read when the captured
                // activity is null. The next call rejects a null result the same way.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(isGranted);
                if (isGranted) {
                    // Set before the crop starts, so later handling of the cropped image in the
                    // activity sees the ".jpg" extension already chosen.
                    activity.imageExtension = ".jpg";
                    String photoPath = activity.takePhotoPath;
                    // takePhotoPath is a late-initialized field. If the photo path was never
                    // assigned before this result arrives, Kotlin's uninitialized-property
                    // exception is thrown and no crop starts.
                    if (photoPath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    Uri uri = Uri.fromFile(new File(photoPath));
                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                    CropImageOptions options = new CropImageOptions();
                    options.h = true;
                    // Guidelines ON keeps the crop grid visible for the whole session. validate()
                    // then checks the assembled options before they are put in the intent.
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.validate();
                    options.validate();
                    Intent intent = new Intent();
                    intent.setClass(activity, CropImageActivity.class);
                    // The cropper reads its source Uri and options from a nested bundle under
                    // CROP_IMAGE_EXTRA_BUNDLE, so both values go into one bundle rather than
                    // straight into the intent extras.
                    Bundle bundle = app.util.BundleUtils.of("CROP_IMAGE_EXTRA_SOURCE", uri, "CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The activity is started for a result, so the cropped image comes back
                    // through the AadhaarActivity's own onActivityResult with request code 203.
                    // That handler has to match this code.
                    activity.startActivityForResult(intent, 203);
                } else {
                    // A false result never reaches the cropper. The user sees only this short
                    // toast, and takePhotoPath and imageExtension are left untouched.
                    Toast.makeText(activity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Kind 3: a true result generates a dynamic link from the activity's stored model, and
            // a false result shows the storage-permission message.
            case 3: {
                HostActivity activity = (HostActivity) target;
                Boolean isGranted = (Boolean) result;

                // This call only dereferences `activity`, so a null target throws
                // NullPointerException here before anything else runs.
                activity.getClass();

                // When the result is true but no dynamic link model has been stored yet, nothing
                // happens. No link is generated and no message is shown.
                if (isGranted) {
                    DynamicLinkModel dynamicLinkModel = activity.dynamicLink;
                    if (dynamicLinkModel != null) {
                        // The activity serves as both context and owner for the generator, so
                        // whatever the generator shows is tied to this activity.
                        activity.dynamicLinkGenerator.generateDynamicLink(activity, dynamicLinkModel);
                    }
                } else {
                    // The message is looked up through AppUtils each time, so it follows the app's
                    // current resources.
                    Toast.makeText(activity, AppUtils.getResString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Every kind without its own case lands here and is treated as a BaseFragment. For
            // example, a listener built with kind 1 and a fragment target takes this path.
            default: {
                BaseFragment fragment = (BaseFragment) target;
                Boolean isGranted = (Boolean) result;
                // Fails fast with NullPointerException on a null target, before the result is
                // read.
                Objects.requireNonNull(fragment);
                if (isGranted) {
                    DynamicLinkModel dynamicLinkModel = fragment.pendingDynamicLink;
                    if (dynamicLinkModel != null) {
                        // The fragment passes its activity field rather than itself, because the
                        // generator call used in the kind-3 branch takes an activity as the
                        // context argument.
                        fragment.dynamicLinkGenerator.generateDynamicLink(fragment.activity, dynamicLinkModel);
                    }
                } else {
                    // The toast uses the fragment's host context, so it can only be shown while
                    // the fragment is attached and that context is available.
                    Toast.makeText(fragment.getHostContext(), AppUtils.getResString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    // ==================== c ====================

    // Hides the progress layout and shows the preview and error images.
    @Override
    public void c() {
        // Each case re-reads the activity's binding before touching each view. A binding that is
        // null at any read throws Kotlin's uninitialized-property exception, and the views already
        // changed stay changed.
        switch (kind) {
            // Kind 6 targets the newer streaming screen. Its StreamingBinding holds the shared
            // download layout.
            case 6: {
                NewStreamingActivity activity = (NewStreamingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StreamingBinding binding = activity.binding;
                if (binding != null) {
                    ((VideoDownloadBinding) binding.downloadBinding).progressLayout.setVisibility(View.GONE);
                    // The binding field is read again instead of reusing the first local. If it
                    // were cleared between the steps, the throw below would report it.
                    StreamingBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        ((VideoDownloadBinding) binding2.downloadBinding).previewImage.setVisibility(View.VISIBLE);
                        StreamingBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            ((VideoDownloadBinding) binding3.downloadBinding).errorImage.setVisibility(View.VISIBLE);
                            // Leaves the switch once all three view changes succeed, so the cases
                            // do not fall through into the next screen's handling.
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            // Kind 13 targets WebViewPlayerActivity. It uses WebViewPlayerBinding but the same
            // three download-layout changes as the streaming case.
            case 13: {
                WebViewPlayerActivity activity = (WebViewPlayerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WebViewPlayerBinding binding = activity.binding;
                if (binding != null) {
                    ((VideoDownloadBinding) binding.downloadBinding).progressLayout.setVisibility(View.GONE);
                    WebViewPlayerBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        ((VideoDownloadBinding) binding2.downloadBinding).previewImage.setVisibility(View.VISIBLE);
                        WebViewPlayerBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            ((VideoDownloadBinding) binding3.downloadBinding).errorImage.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            // Any other kind is treated as WebViewPlayerActivityNew. The steps and failure
            // behaviour match kind 13.
            default: {
                WebViewPlayerActivityNew activity = (WebViewPlayerActivityNew) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WebViewPlayerBinding binding = activity.binding;
                if (binding != null) {
                    ((VideoDownloadBinding) binding.downloadBinding).progressLayout.setVisibility(View.GONE);
                    WebViewPlayerBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        ((VideoDownloadBinding) binding2.downloadBinding).previewImage.setVisibility(View.VISIBLE);
                        WebViewPlayerBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            ((VideoDownloadBinding) binding3.downloadBinding).errorImage.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    // ==================== d ====================

    // Loads the image into the view unless the URL is empty.
    @Override
    public void d(ImageView imageView, String url) {
        // Ignores kind. Every instance registered for this callback must have been built with an
        // AdminUserChatActivity target.
        AdminUserChatActivity activity = (AdminUserChatActivity) target;
        // A null target fails here with NullPointerException instead of later inside Glide.
        Objects.requireNonNull(activity);
        // For a null or empty URL the view is left as it was, so any image already in it stays
        // visible. For example, a recycled view keeps its earlier picture.
        if (!AppUtils.isNullOrEmpty(url)) {
            // Binding the request to the activity ties it to that activity's lifecycle.
            // DiskCacheStrategy.ALL caches both the downloaded data and the decoded result, so a
            // repeat load of the same URL can skip the network.
            Glide.with(activity)
                    .load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    // ==================== onError ====================

    @Override
    public void onError(Throwable error) {
        // Called when a PDF fails to load. The kind decides whether the target is the PDF viewer
        // or the OMR test screen.
        switch (kind) {
            // Kind 9: the PDF viewer either retries automatically or switches to its error layout.
            case 9: {
                PdfViewerActivity activity = (PdfViewerActivity) target;
                // With retries enabled, the retry button's click listener runs directly. No error
                // UI is shown and nothing is logged on this path.
                if (activity.retryEnabled) {
                    activity.binding.retryButton.callOnClick();
                } else {
                    // The floating action buttons are hidden, so the user cannot act on a document
                    // that did not load.
                    activity.binding.fabMain.setVisibility(View.GONE);
                    activity.binding.fabOne.setVisibility(View.GONE);
                    activity.binding.fabTwo.setVisibility(View.GONE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    // The content area is made visible as well as the error area, so the error
                    // area shows on screen even if it sits inside the content area.
                    activity.binding.contentArea.setVisibility(View.VISIBLE);
                    activity.binding.errorArea.setVisibility(View.VISIBLE);
                    // The Snackbar is anchored to the root RelativeLayout and stays up for the
                    // long duration, telling the user the URL is invalid.
                    Snackbar.make(
                            (RelativeLayout) activity.binding.rootLayout,
                            activity.getResources().getString(R.string.invalid_url),
                            Snackbar.LENGTH_LONG
                    ).show();
                    // The error's toString() is logged as the format argument, so its class name
                    // and message both reach the debug log.
                    wd.DebugLog.debug("PDF LOAD ERROR : %s", error.toString());
                }
                break;
            }

            // Any other kind is treated as TestOmrMainActivity. There is no retry option here; the
            // spinner is hidden and the invalid-URL message is shown.
            default: {
                TestOmrMainActivity activity = (TestOmrMainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The binding must be initialized before the error arrives. A null binding throws
                // before even the progress bar is hidden.
                TestOmrBinding binding = activity.binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    TestOmrBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        // Unlike the PDF viewer, this screen anchors the Snackbar to the binding's
                        // root view and does not reveal a separate error area.
                        Snackbar.make(
                                binding2.getRoot(),
                                activity.getResources().getString(R.string.invalid_url),
                                Snackbar.LENGTH_LONG
                        ).show();
                        wd.DebugLog.debug("PDF LOAD ERROR : %s", error.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
        }
    }

    // ==================== onNavigationItemSelected ====================

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Ignores kind and always treats the target as MainActivity. This is the bottom navigation
        // bar's selection handler.
        MainActivity activity = (MainActivity) target;
        activity.getClass();

        // The item id is compared against each destination in turn and the first match wins. Ids
        // with no branch fall through to return false.
        if (menuItem.getItemId() == R.id.navigation_home) {
            // Home, my courses, downloads, zone and subscriptions are handed whole to MainActivity
            // methods, which receive the menu item and set up the screen themselves.
            activity.openBottomNavHome(menuItem);
            return true;
        }

        // The fragment branches follow one sequence: check the item, build the fragment, store it
        // in currentFragment, store the new transaction in fragmentTransaction, replace the shared
        // content container and commit.
        if (menuItem.getItemId() == R.id.navigation_shorts) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            // currentFragment is assigned before the transaction is built, because the replace
            // call reads the fragment back from this field.
            activity.currentFragment = new ShortsFragment();
            FragmentManager shortsFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction shortsFragmentTransaction = shortsFragmentManager.beginTransaction();
            activity.fragmentTransaction = shortsFragmentTransaction;
            // commit() schedules the replacement rather than running it at once. Code that needs
            // the new fragment attached must wait for the transaction to execute.
            shortsFragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, ShortsFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_feed) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new FeedFragment();
            FragmentManager feedFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction feedFragmentTransaction = feedFragmentManager.beginTransaction();
            activity.fragmentTransaction = feedFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "FeedFragment");
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_special_classes) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new MyCourseFragment();
            FragmentManager scFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction scFragmentTransaction = scFragmentManager.beginTransaction();
            activity.fragmentTransaction = scFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "MyCourseFragment");
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_my_courses) {
            activity.openBottomNavMyCourses(menuItem);
            return true;
        }

        // The purchases item shows a CertificateView fragment under the tag "MyPurchases".
        if (menuItem.getItemId() == R.id.navigation_purchases) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new CertificateView();
            FragmentManager purchasesFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction purchasesFragmentTransaction = purchasesFragmentManager.beginTransaction();
            activity.fragmentTransaction = purchasesFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "MyPurchases");
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_profile) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            Bundle bundle = new Bundle();
            // The content container's id is passed as the "container" argument, so the profile
            // fragment can find the container it is shown in.
            bundle.putInt("container", com.razorpay.R.id.content);
            activity.currentFragment = new ProfileFragment();
            activity.currentFragment.setArguments(bundle);
            FragmentManager profileFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction profileFragmentTransaction = profileFragmentManager.beginTransaction();
            activity.fragmentTransaction = profileFragmentTransaction;
            Fragment profileFragment = activity.currentFragment;
            // The tag comes from the fragment itself. A freshly built fragment has no tag until it
            // is added, so this replacement is registered with a null tag.
            profileFragmentTransaction.replace(com.razorpay.R.id.content, profileFragment, profileFragment.getTag());
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_markets) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new MarketFragmentFinance();
            FragmentManager marketFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction marketFragmentTransaction = marketFragmentManager.beginTransaction();
            activity.fragmentTransaction = marketFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "MyPurchases");
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_downloads) {
            activity.openBottomNavDownloads(menuItem);
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_free_course) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new FreeCourseFragment();
            FragmentManager freeCourseFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction freeCourseFragmentTransaction = freeCourseFragmentManager.beginTransaction();
            activity.fragmentTransaction = freeCourseFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, FreeCourseFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_zone) {
            activity.openZoneNav(menuItem);
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_notifications) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new NotificationFragment();
            FragmentManager notificationFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction notificationFragmentTransaction = notificationFragmentManager.beginTransaction();
            activity.fragmentTransaction = notificationFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "NotificationFragment");
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_subscriptions) {
            activity.openSubscriptionsNav(menuItem);
            return true;
        }

        // Unlike the other fragment branches, currentFragment is left unchanged here, so it keeps
        // pointing at the fragment shown before this one.
        if (menuItem.getItemId() == R.id.navigation_folder_subscriptions) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            FragmentManager folderSubsFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction folderSubsFragmentTransaction = folderSubsFragmentManager.beginTransaction();
            activity.fragmentTransaction = folderSubsFragmentTransaction;
            Fragment folderSubsFragment = new FolderSubscriptionsFragment();
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, folderSubsFragment, FolderSubscriptionsFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_help) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new HelpFragment();
            FragmentManager helpFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction helpFragmentTransaction = helpFragmentManager.beginTransaction();
            activity.fragmentTransaction = helpFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "HelpFragment");
            activity.fragmentTransaction.commit();
            return true;
        }

        // Marks the item checked but shows no new fragment. The previous fragment stays in the
        // container while the configured social links are opened.
        if (menuItem.getItemId() == R.id.navigation_whatsapp_help) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            AppUtils.openSocialLinks(activity, activity.appConfig.getSocialLinks());
            return true;
        }

        // Chat starts a separate activity and does not call setChecked. Returning true still lets
        // the bar mark chat as the selected item.
        if (menuItem.getItemId() == R.id.navigation_chat) {
            Intent chatIntent = new Intent(activity, AdminUserChatActivity.class);
            activity.startActivity(chatIntent);
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_timetable) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new TimetableFragment();
            FragmentManager timetableFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction timetableFragmentTransaction = timetableFragmentManager.beginTransaction();
            activity.fragmentTransaction = timetableFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, TimetableFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            // The window is made secure when either screenshot or recording blocking is
            // configured. Nothing here clears FLAG_SECURE, so it stays on for later destinations
            // in the same window.
            if (ScreenSecurity.blockScreenshots || ScreenSecurity.blockRecording) {
                // FLAG_SECURE
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                return true;
            }
            return true;
        }

        if (menuItem.getItemId() == R.id.navigation_discuss) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            // The discuss fragment is configured through withOptions with two false flags, the
            // activity's selected id normalized by AppUtils, and the literal "-1".
            activity.currentFragment = new DiscussFragment().withOptions(
                    false, false,
                    AppUtils.normalizeId(activity.selectedId),
                    "-1"
            );
            FragmentManager discussFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction discussFragmentTransaction = discussFragmentManager.beginTransaction();
            activity.fragmentTransaction = discussFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, DiscussFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }

        // Uses the activity's configured code-lab URL, or the built-in default when that URL is
        // null or empty. Both web tools share the "WebViewFragment" tag.
        if (menuItem.getItemId() == R.id.navigation_code_lab) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            String codeLabUrl = activity.codeLabUrl;
            String defaultCodeLabUrl = "https://code.example/code-editor123";

            activity.currentFragment = WebViewFragment.newInstance(
                    AppUtils.isNullOrEmpty(codeLabUrl) ? defaultCodeLabUrl : activity.codeLabUrl
            );
            FragmentManager codeLabFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction codeLabFragmentTransaction = codeLabFragmentManager.beginTransaction();
            activity.fragmentTransaction = codeLabFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "WebViewFragment");
            activity.fragmentTransaction.commit();
            return true;
        }

        // Same fallback as the code-lab branch, but it reads codeHelpUrl and uses its own default
        // address.
        if (menuItem.getItemId() == R.id.navigation_code_help) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            String codeHelpUrl = activity.codeHelpUrl;
            String defaultCodeHelpUrl = "https://code.example/code-fixer123";

            activity.currentFragment = WebViewFragment.newInstance(
                    AppUtils.isNullOrEmpty(codeHelpUrl) ? defaultCodeHelpUrl : activity.codeHelpUrl
            );
            FragmentManager codeHelpFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction codeHelpFragmentTransaction = codeHelpFragmentManager.beginTransaction();
            activity.fragmentTransaction = codeHelpFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, "WebViewFragment");
            activity.fragmentTransaction.commit();
            return true;
        }

        // Broadcast opens its own activity and does not call setChecked, like the chat branch.
        if (menuItem.getItemId() == R.id.navigation_broadcast) {
            Intent broadcastIntent = new Intent(activity, BroadcastActivity.class);
            activity.startActivity(broadcastIntent);
            return true;
        }

        // The current folder filter is written to preferences before the fragment is built.
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        if (menuItem.getItemId() == R.id.navigation_folder_filter) {
            activity.prefs.edit().putString("NEW_COURSE_FILTER", activity.folderFilter).apply();
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new FolderAllCoursesFragment();
            FragmentManager folderFilterFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction folderFilterFragmentTransaction = folderFilterFragmentManager.beginTransaction();
            activity.fragmentTransaction = folderFilterFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, FolderAllCoursesFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }

        // Checks the item, then opens FolderLevelCoursesActivity instead of swapping a fragment,
        // so the content container keeps its previous fragment.
        if (menuItem.getItemId() == R.id.navigation_folder_level) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            Intent folderLevelIntent = new Intent(activity, FolderLevelCoursesActivity.class);
            activity.startActivity(folderLevelIntent);
            return true;
        }

        // Job alerts follows the shared fragment sequence and is tagged with the fragment's simple
        // class name.
        if (menuItem.getItemId() == R.id.navigation_job_alerts) {
            activity.bottomNav.getMenu().findItem(menuItem.getItemId()).setChecked(true);
            activity.currentFragment = new JobAlertsFragment();
            FragmentManager jobAlertsFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction jobAlertsFragmentTransaction = jobAlertsFragmentManager.beginTransaction();
            activity.fragmentTransaction = jobAlertsFragmentTransaction;
            activity.fragmentTransaction.replace(com.razorpay.R.id.content, activity.currentFragment, JobAlertsFragment.class.getSimpleName());
            activity.fragmentTransaction.commit();
            return true;
        }

        // Returning false tells NavigationBarView not to show the unmatched item as selected.
        return false;
    }

    // ==================== onItemSelected ====================

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        // Ignores kind; the target must be a StreamingActivity. The spinner position indexes both
        // qualityItems and streamItems, so the two lists must share order and length. For example,
        // position 2 picks the third quality label and the third stream URL.
        StreamingActivity activity = (StreamingActivity) target;
        // The chosen quality is recorded before the stream URL is loaded. An out-of-range position
        // throws here, before the stream changes.
        AppUtils.setSelectedItem(activity.qualityItems.get(position));
        activity.loadStreamUrl(activity.streamItems.get(position).getUrl(), true);
    }

    // ==================== onRefresh ====================

    @Override
    public void onRefresh() {
        // Swipe-to-refresh handler: each kind re-requests its screen's data. This method never
        // stops the refresh indicator itself.
        switch (kind) {
            // Kind 2 refetches the audio list for the activity's current audioId.
            case 2: {
                AudioActivity audio = (AudioActivity) target;
                audio.audioViewModel.fetchAudioList(audio.audioId);
                return;
            }

            case 4: {
                FreeCourseRecordActivity freeRecord = (FreeCourseRecordActivity) target;
                freeRecord.loadRecords();
                return;
            }

            // Kind 7 reloads concepts for the stored course, subject and topic. The activity is
            // passed as the last argument to getAllConcepts.
            case 7: {
                PaidCourseConceptActivity conceptA = (PaidCourseConceptActivity) target;
                conceptA.conceptViewModel.getAllConcepts(
                        conceptA.courseId,
                        conceptA.subjectId,
                        conceptA.topicId,
                        conceptA
                );
                return;
            }

            // Kind 8 matches kind 7 but also passes the teacher id, and reloads recorded items
            // instead of concepts.
            case 8: {
                PaidCourseRecordActivity recordA = (PaidCourseRecordActivity) target;
                recordA.recordedViewModel.getAllRecorded(
                        recordA.courseId,
                        recordA.subjectId,
                        recordA.topicId,
                        recordA.teacherId,
                        recordA
                );
                return;
            }

            case 12: {
                TopGainerOrLooserActivity topGainer = (TopGainerOrLooserActivity) target;
                Intrinsics.checkNotNullParameter(topGainer, "this$0");
                // areEqual handles a null listType without throwing. Any value other than exactly
                // "Top Gainers", including null, shows the losers list.
                if (Intrinsics.areEqual(topGainer.listType, "Top Gainers")) {
                    topGainer.showGainers(true);
                    return;
                } else {
                    topGainer.showLoosers(true);
                    return;
                }
            }

            case 15: {
                LiveClassesFragment liveClasses = (LiveClassesFragment) target;
                liveClasses.loadLiveClasses();
                return;
            }

            case 16: {
                TestSeriesFragment testSeries = (TestSeriesFragment) target;
                testSeries.loadTestSeries();
                return;
            }

            case 17: {
                FreeCoursesFragment freeCourses = (FreeCoursesFragment) target;
                freeCourses.freeCourseViewModel.fetchFreeCourseList(freeCourses.freeCourseId);
                return;
            }

            // Kind 18 refetches the test series for the stored course and folder ids. The view
            // model must be set before the first refresh, or Kotlin's uninitialized-property
            // exception is thrown.
            case 18: {
                TestSeriesCourseFragment testSeriesCourse = (TestSeriesCourseFragment) target;
                Intrinsics.checkNotNullParameter(testSeriesCourse, "this$0");
                TestSeriesViewModel testSeriesViewModel = testSeriesCourse.viewModel;
                if (testSeriesViewModel != null) {
                    testSeriesViewModel.fetchTestSeriesByCourseID(
                            testSeriesCourse,
                            testSeriesCourse.courseId,
                            testSeriesCourse.folderId
                    );
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            case 19: {
                RecordedCoursesFragment recordedCourses = (RecordedCoursesFragment) target;
                recordedCourses.loadRecorded();
                return;
            }

            // Kind 21 refetches dance live classes with 0 as the second argument and the
            // fragment's courseId.
            case 21: {
                DanceLiveFragment danceLive = (DanceLiveFragment) target;
                Objects.requireNonNull(danceLive);
                danceLive.danceViewModel.fetchDanceLiveClasses(
                        danceLive,
                        0,
                        danceLive.courseId
                );
                return;
            }

            // Kind 22 empties the feed adapter and redraws it before refetching, so old posts
            // disappear while the new feed loads.
            case 22: {
                FeedFragment feedFragment = (FeedFragment) target;
                feedFragment.feedAdapter.courses.clear();
                feedFragment.feedAdapter.notifyDataSetChanged();
                // When preferences have changed, the stored flag is reset to false before the
                // preference-aware fetch runs. The fragment's own prefsUpdated field is not
                // changed here.
                if (feedFragment.prefsUpdated) {
                    feedFragment.prefs.edit().putBoolean("prefernce_updated", false).apply();
                    // An empty or null selectedId is sent as "-1" with the flag true. For example,
                    // "" gives ("-1", true), while "42" gives ("42", false). The fetch starts at
                    // 0.
                    feedFragment.feedViewModel.getFeedOnPrefernceChanges(
                            AppUtils.isNullOrEmpty(feedFragment.selectedId) ? "-1" : feedFragment.selectedId,
                            feedFragment,
                            AppUtils.isNullOrEmpty(feedFragment.selectedId),
                            0,
                            feedFragment.feedCallback
                    );
                    return;
                } else {
                    feedFragment.feedViewModel.getFeed(
                            AppUtils.isNullOrEmpty(feedFragment.selectedId) ? "-1" : feedFragment.selectedId,
                            feedFragment,
                            AppUtils.isNullOrEmpty(feedFragment.selectedId),
                            0,
                            feedFragment.feedCallback
                    );
                    return;
                }
            }

            // Kind 24 resets paging, clears whichever adapter the current layout uses, then
            // fetches from offset 0.
            case 24: {
                FolderAllCoursesFragment folderAll = (FolderAllCoursesFragment) target;
                Intrinsics.checkNotNullParameter(folderAll, "this$0");
                // The offset goes back to 0 so that paging in the fragment starts over after the
                // list is cleared.
                folderAll.offset = 0;

                // Grid layout takes priority. If both isGridLayout and isNewUi are true, only the
                // grid adapter is cleared.
                if (folderAll.isGridLayout) {
                    CourseAccessAdapter courseAccessAdapter = folderAll.gridCourseAdapter;
                    if (courseAccessAdapter != null) {
                        courseAccessAdapter.courses.clear();
                        courseAccessAdapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gridCourseAdapter");
                        throw null;
                    }
                } else if (folderAll.isNewUi) {
                    NewUICourseAdapter newUICourseAdapter = folderAll.newUICourseAdapter;
                    if (newUICourseAdapter != null) {
                        newUICourseAdapter.courses.clear();
                        newUICourseAdapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newUICourseAdapter");
                        throw null;
                    }
                } else {
                    CourseAdapter2 courseAdapter2 = folderAll.courseAdapter;
                    if (courseAdapter2 != null) {
                        courseAdapter2.courses.clear();
                        courseAdapter2.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("courseAdapter");
                        throw null;
                    }
                }

                // The fetch asks for offset 0, matching the reset above. A missing view model
                // throws only after the list has already been cleared.
                FolderCourseViewModel folderCourseViewModel = folderAll.folderCourseViewModel;
                if (folderCourseViewModel != null) {
                    folderCourseViewModel.getFolderCourses(folderAll, 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
            }

            // Kind 25 refetches free test series, with the fragment as the argument.
            case 25: {
                FreeTestSeriesFragment freeTest = (FreeTestSeriesFragment) target;
                freeTest.freeTestSeriesViewModel.fetchFreeTestSeries(freeTest);
                return;
            }

            case 26: {
                ProfileFragment profile = (ProfileFragment) target;
                profile.reloadProfile();
                return;
            }

            case 28: {
                CourseDetailFragment courseDetail = (CourseDetailFragment) target;
                courseDetail.loadDetails();
                return;
            }

            // Every other kind is treated as PreviousLiveFragment. It reloads the upcoming or live
            // section, then the previous-live videos.
            default: {
                PreviousLiveFragment previousLive = (PreviousLiveFragment) target;
                // The legacy-slider setting decides whether getNewCourseLive or
                // getLiveUpcomingClass reloads the top section for the selected id.
                if (previousLive.isLegacySliderEnabled) {
                    previousLive.liveViewModel.getNewCourseLive(previousLive.selectedId, previousLive);
                } else {
                    previousLive.liveViewModel.getLiveUpcomingClass(previousLive.selectedId, previousLive);
                }
                // The previous-live list is only requested while the app config leaves it visible.
                // The legacy flag and "0" are passed through as they stand.
                if (!AppConfig.isPreviousLiveHidden()) {
                    previousLive.liveViewModel.getPreviousLiveVideos(
                            previousLive.selectedId,
                            previousLive.isLegacySliderEnabled,
                            previousLive,
                            "0"
                    );
                    return;
                }
                return;
            }
        }
    }
}
