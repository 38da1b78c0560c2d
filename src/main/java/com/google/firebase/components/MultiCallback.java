/*
 * Lets one class stand in for many small callbacks. A single object implements eight callback
 * interfaces, and in each method the int kind picks which owner type target is cast to and which
 * handler body runs. Both fields are final and set only in the constructor, so an instance stays
 * bound to one owner. Its callbacks do many jobs: they reload lists on pull-to-refresh, switch
 * video quality from a spinner, check the microphone permission, load images with Glide, forward
 * keyboard-committed content to a view, hide or show views after an action, serve a Firebase
 * component, and handle a picked file or a permission answer. The kind must match the interface
 * the object is registered under.
 */
package com.google.firebase.components;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.QuickLinkAdapter;
import adapter.RecordListAdapter;
import app.billing.AppConfig;
import bindings.AadhaarBinding;
import app.binding.TestOmrMainBinding;
import app.binding.VideoDownloadBinding;

import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PreviousLiveActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.TestPassViewModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import fragment.AllCoursesFragment;
import fragment.ClassCoursesFragment;
import fragment.FreeContentFragment;
import fragment.GDCoursesFragment;
import fragment.ImageFeedFragment;
import fragment.LiveTestSeriesFragment;
import fragment.LiveUpcomingFragment;
import fragment.NavigationLiveFragment;
import fragment.RefreshableFeedFragment;
import fragment.RefreshableListFragment;
import fragment.RefreshablePageFragment;
import fragment.TeacherCoursesFragment;
import app.course.ui.TestSeriesFragment;
import fragment.TestSeriesSearchFragment;

import app.utils.AppUtils;

import callback.ActionCallback;
import androidx.core.content.ContextCompat;
import content.ContentPayload;
import content.ContentReceiver;
import app.util.BundleUtils;
import inputmethod.CommitContentListener;
import inputmethod.InputContent;
import loader.ImageLoader;
import permission.PermissionCallback;
import source.UriDocumentSource;

/**
 * Shared callback object; {@link #kind} selects which owner callback body runs for {@link #target}.
 */
public final class MultiCallback implements ComponentFactory, CommitContentListener, ActivityResultCallback, ImageLoader, ActionCallback, MaterialSpinner.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, PermissionCallback {
    /**
     * Selects the branch in every callback method. Each method lists only some kinds and sends all
     * others to its default branch. A kind used with the wrong interface therefore casts target to that
     * default owner type and fails with a ClassCastException.
     */
    public final int kind;
    /**
     * The owner object for this instance, such as an activity, fragment, view or registrar. It is
     * never null-checked here, and each method casts it according to kind.
     */
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type. A mismatch only shows up when
     * a callback fires, as a ClassCastException.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Kinds 6, 8, 9, 10, 12, 13, 15, 16, 18, 19 and 21 to 28 have their own branch. Every
        // other kind, 0 included, falls through to the NavigationLiveFragment default.
        switch (this.kind) {
            case 6:
                FreeCourseTopicActivity freeCourseTopicActivity = (FreeCourseTopicActivity) this.target;
                int freeTopicInit = FreeCourseTopicActivity.CLASS_INIT;
                freeCourseTopicActivity.reloadTopics();
                return;
            case 8:
                PaidCourseTopicActivity paidCourseTopicActivity = (PaidCourseTopicActivity) this.target;
                // Reloads all topics for the stored course and subject, passing the activity
                // itself as the last argument.
                paidCourseTopicActivity.courseViewModel.getAllTopics(paidCourseTopicActivity.courseId, paidCourseTopicActivity.subjectId, paidCourseTopicActivity);
                return;
            case 9:
                PreviousLiveActivity previousLiveActivity = (PreviousLiveActivity) this.target;
                int previousLiveInit = PreviousLiveActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(previousLiveActivity, "this$0");
                RecordListAdapter recordListAdapter = previousLiveActivity.adapter;
                // The adapter can still be null if the refresh comes before the list is set up.
                // When it exists, its old rows are cleared so that the reload does not append to
                // stale data.
                if (recordListAdapter != null) {
                    recordListAdapter.items.clear();
                    recordListAdapter.notifyChanged();
                }
                // The last-page flag is reset, so paging can go on again after the refresh.
                previousLiveActivity.isLastPage = false;
                // When fetching is disabled, the list stays empty after the clear, with no reload.
                if (!AppConfig.isFetchDisabled()) {
                    LiveUpcomingViewModel liveUpcomingViewModel = previousLiveActivity.liveUpcomingViewModel;
                    Intrinsics.checkNotNull(liveUpcomingViewModel);
                    liveUpcomingViewModel.getPreviousLiveVideos(previousLiveActivity.courseId, previousLiveActivity.subjectId, previousLiveActivity, "0");
                    return;
                }
                return;
            case 10:
                QuickLinksActivity quickLinksActivity = (QuickLinksActivity) this.target;
                QuickLinkAdapter quickLinkAdapter = quickLinksActivity.adapter;
                // The adapter is used without a null check, so it must be set before the first
                // refresh can fire.
                quickLinkAdapter.items.clear();
                quickLinkAdapter.notifyChanged();
                quickLinksActivity.viewModel.getQuickLinks(quickLinksActivity, 0);
                return;
            case 12:
                TestPassActivity testPassActivity = (TestPassActivity) this.target;
                int testPassInit = TestPassActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(testPassActivity, "this$0");
                TestPassViewModel testPassViewModel = testPassActivity.testPassViewModel;
                // An unset lateinit property throws UninitializedPropertyAccessException. The
                // throw null after it is never reached.
                if (testPassViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testPassViewModel");
                    throw null;
                }
                testPassViewModel.getTestPassSubscription(testPassActivity);
                return;
            case 13:
                TestSectionActivity testSectionActivity = (TestSectionActivity) this.target;
                testSectionActivity.viewModel.fetchTestSectionList(testSectionActivity.testId);
                return;
            case 15:
                TestSeriesSearchFragment testSeriesSearchFragment = (TestSeriesSearchFragment) this.target;
                testSeriesSearchFragment.adapter.clear();
                testSeriesSearchFragment.searchQuery = "";
                // The adapter and query are cleared in every case. The input box and clear icon
                // are reset only when search is enabled. The fetch then restarts at offset 0 with
                // an empty query.
                if (AppUtils.isSearchEnabled()) {
                    ((EditText) testSeriesSearchFragment.binding.searchInput).setText("");
                    ((ImageView) testSeriesSearchFragment.binding.clearIcon).setVisibility(View.GONE);
                }
                testSeriesSearchFragment.testSeriesViewModel.fetchAllTestSeries(testSeriesSearchFragment, 0, "");
                return;
            case 16:
                TeacherCoursesFragment teacherCoursesFragment = (TeacherCoursesFragment) this.target;
                String teacherId = teacherCoursesFragment.teacherId;
                // With teacherId null, nothing is fetched. With teacherId set and courseParam
                // null, courses are fetched by teacher. With courseParam non-empty, they are
                // fetched by param. With courseParam equal to "", nothing is fetched.
                if (teacherId != null && teacherCoursesFragment.courseParam == null) {
                    teacherCoursesFragment.courseViewModel.fetchAllCoursesByTeacherId(teacherCoursesFragment, teacherId);
                } else if (teacherId != null) {
                    String courseParam = teacherCoursesFragment.courseParam;
                    if (courseParam != null && !courseParam.isEmpty()) {
                        teacherCoursesFragment.courseViewModel.fetchAllCoursesByParam(teacherCoursesFragment, teacherCoursesFragment.courseParam);
                    }
                }
                return;
            case 18:
                AllCoursesFragment allCoursesFragment = (AllCoursesFragment) this.target;
                allCoursesFragment.courseViewModel.fetchAllCourses(allCoursesFragment);
                return;
            case 19:
                TestSeriesFragment testSeriesFragment = (TestSeriesFragment) this.target;
                testSeriesFragment.testSeriesViewModel.fetchAllTestSeries(testSeriesFragment, 0, "");
                return;
            case 21:
                RefreshableListFragment refreshableListFragment = (RefreshableListFragment) this.target;
                int listInit = RefreshableListFragment.CLASS_INIT;
                refreshableListFragment.reload();
                return;
            case 22:
                FreeContentFragment freeContentFragment = (FreeContentFragment) this.target;
                freeContentFragment.contentViewModel.getFreeContent(freeContentFragment.courseId, freeContentFragment, freeContentFragment.contentFilter);
                return;
            case 23:
                RefreshableFeedFragment refreshableFeedFragment = (RefreshableFeedFragment) this.target;
                int feedInit = RefreshableFeedFragment.CLASS_INIT;
                refreshableFeedFragment.reload();
                return;
            case 24:
                LiveUpcomingFragment liveUpcomingFragment = (LiveUpcomingFragment) this.target;
                int liveUpcomingInit = LiveUpcomingFragment.CLASS_INIT;
                liveUpcomingFragment.resetList();
                liveUpcomingFragment.liveUpcomingViewModel.getLiveAndUpcomingVideos(liveUpcomingFragment.courseId, liveUpcomingFragment);
                return;
            case 25:
                ((GDCoursesFragment) this.target).courseViewModel.getAllGDCourses(true);
                return;
            case 26:
                LiveTestSeriesFragment liveTestSeriesFragment = (LiveTestSeriesFragment) this.target;
                liveTestSeriesFragment.testSeriesViewModel.fetchLiveTestSeries(liveTestSeriesFragment.listener);
                return;
            case 27:
                RefreshablePageFragment refreshablePageFragment = (RefreshablePageFragment) this.target;
                int pageInit = RefreshablePageFragment.CLASS_INIT;
                refreshablePageFragment.reload();
                return;
            case 28:
                ClassCoursesFragment classCoursesFragment = (ClassCoursesFragment) this.target;
                classCoursesFragment.courseViewModel.fetchMyCoursesByClass(classCoursesFragment.listener, classCoursesFragment.classId);
                return;
            default:
                NavigationLiveFragment navigationLiveFragment = (NavigationLiveFragment) this.target;
                Objects.requireNonNull(navigationLiveFragment);
                // The refreshing flag is set before the fetch of page 0 starts.
                navigationLiveFragment.isRefreshing = true;
                navigationLiveFragment.liveViewModel.fetchNavigationLiveClasses(navigationLiveFragment.listener, 0);
                return;
        }
    }

    @Override // com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        // Only kind 4 goes to ExoLiveActivity. Every other kind treats target as a
        // NewStreamingActivity.
        switch (this.kind) {
            case 4:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
                int exoLiveInit = ExoLiveActivity.CLASS_INIT;
                // The spinner position is turned into a quality value through qualityAt, then
                // applied.
                exoLiveActivity.changeQuality(exoLiveActivity.qualityAt(position));
                return;
            default:
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) this.target;
                String quality = (String) item;
                int streamingInit = NewStreamingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                ArrayList videoQualities = newStreamingActivity.videoQualities;
                if (videoQualities == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoQualities");
                    throw null;
                } else if (Intrinsics.areEqual(videoQualities.get(position), "Low Quality")) {
                    String url = newStreamingActivity.url;
                    if (url != null) {
                        newStreamingActivity.playVideo(url, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("url");
                        throw null;
                    }
                } else {
                    String url2 = newStreamingActivity.url2;
                    if (url2 != null) {
                        newStreamingActivity.playVideo(url2, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("url2");
                        throw null;
                    }
                }
        }
    }

    @Override // permission.PermissionCallback
    public boolean b() {
        // Ignores the kind, so target must always be an AdminUserChatActivity.
        AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
        int chatInit = AdminUserChatActivity.CLASS_INIT;
        Objects.requireNonNull(adminUserChatActivity);
        // Only PERMISSION_GRANTED counts as granted. When it is not granted, the request is started
        // and false is returned at once, so the caller must not record yet. The answer arrives
        // later through the activity's permission result with request code 0.
        boolean granted = ContextCompat.checkSelfPermission(adminUserChatActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(adminUserChatActivity, new String[]{"android.permission.RECORD_AUDIO"}, 0);
        }
        return granted;
    }

    @Override // loader.ImageLoader
    public void d(ImageView imageView, String url) {
        // Kind 3 loads through BroadcastActivity. Any other kind uses ImageFeedFragment.
        switch (this.kind) {
            case 3:
                BroadcastActivity broadcastActivity = (BroadcastActivity) this.target;
                int broadcastInit = BroadcastActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(broadcastActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                // A blank URL loads nothing, so the view keeps whatever it showed before.
                // Glide.with on an activity ties the request to that activity's lifecycle.
                if (!AppUtils.isBlank(url)) {
                    com.bumptech.glide.Glide.with(broadcastActivity).load(url).into(imageView);
                    return;
                }
                return;
            default:
                ImageFeedFragment imageFeedFragment = (ImageFeedFragment) this.target;
                int imageFeedInit = ImageFeedFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(imageFeedFragment, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                if (!AppUtils.isBlank(url)) {
                    // Here the request is tied to the fragment's lifecycle rather than to an
                    // activity's.
                    com.bumptech.glide.Glide.with(imageFeedFragment).load(url).into(imageView);
                    return;
                }
                return;
        }
    }

    /**
     * target must be a View. Returns false when the read permission cannot be obtained or when the view
     * leaves part of the content unconsumed.
     */
    public boolean h(InputContent inputContent, int flags, Bundle bundle) {
        View view = (View) this.target;
        // Read once, the SDK level picks both the permission step and the payload builder below.
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1: the sender asked for read permission on the content URI.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                // If the permission request throws, the content is dropped and false is returned
                // before anything reaches the view.
                inputContent.impl.requestPermission();
            } catch (Exception unused) {
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.impl.unwrap();
            // A copy is made so the caller's bundle is not changed. A new bundle is made when none
            // was passed.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            // This key lets the receiving view get the platform InputContentInfo, and with it the
            // granted permission.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // A single-item clip pairs the content description with its URI.
        ClipData clipData = new ClipData(inputContent.impl.getDescription(), new ClipData.Item(inputContent.impl.getContentUri()));
        ContentPayload.Builder builder;
        // Devices on API 31 and above use the platform-backed builder, and older ones use the
        // compat builder. Both get the same clip and source value.
        if (sdkInt >= 31) {
            builder = new ContentPayload.Api31Builder(clipData, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(clipData, 2);
        }
        builder.setLinkUri(inputContent.impl.getLinkUri());
        builder.setExtras(bundle);
        // Handled when the view consumed everything and nothing is left over.
        return ContentReceiver.receive(view, builder.build()) == null;
    }

    @Override // callback.ActionCallback
    public void c() {
        // Kind 11 hides the OMR progress bar. Any other kind updates the video download chat
        // views.
        switch (this.kind) {
            case 11:
                TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) this.target;
                int omrInit = TestOmrMainActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(testOmrMainActivity, "this$0");
                TestOmrMainBinding testOmrMainBinding = testOmrMainActivity.binding;
                // The binding is a lateinit property, so this callback must not fire before it is
                // set.
                if (testOmrMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) testOmrMainBinding.progressBar).setVisibility(View.GONE);
                return;
            default:
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) this.target;
                // The chat pointer is hidden and the chat button and close icon are shown. The
                // binding is cast with no null check, so chatView must already hold a
                // VideoDownloadBinding.
                LinearLayout linearLayout = (LinearLayout) ((VideoDownloadBinding) videoDownloadActivity.chatView.binding).relPointerChat;
                linearLayout.setVisibility(View.GONE);
                ImageView imageView = (ImageView) ((VideoDownloadBinding) videoDownloadActivity.chatView.binding).btnChat;
                imageView.setVisibility(View.VISIBLE);
                ImageView imageView2 = (ImageView) ((VideoDownloadBinding) videoDownloadActivity.chatView.binding).imageCross;
                imageView2.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Kind 0 returns target itself, so every lookup gets the same instance. Other kinds cast target to
        // CrashlyticsRegistrar and pass the container on.
        switch (this.kind) {
            case 0:
                return this.target;
            default:
                // Uses the component at index 0 of getComponents(), so that list must not be
                // empty, and delegates creation to that component's factory.
                return ((CrashlyticsRegistrar) this.target).getComponents().get(0).getFactory().create(componentContainer);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // Kind 1 treats the result as a picked file Uri for AadhaarActivity. Any other kind treats
        // it as a Boolean permission answer for FolderCourseChatActivity.
        switch (this.kind) {
            case 1:
                AadhaarActivity aadhaarActivity = (AadhaarActivity) this.target;
                Uri uri = (Uri) result;
                int aadhaarInit = AadhaarActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(aadhaarActivity, "this$0");
                // A null Uri means no file came back, so the user sees a toast and nothing else
                // changes.
                if (uri == null) {
                    Toast.makeText(aadhaarActivity, "Failed to get the file", Toast.LENGTH_SHORT).show();
                    return;
                }
                String extension = AppUtils.getFileExtension(aadhaarActivity, uri);
                // The extension is stored before it is checked, so even an unsupported type is
                // kept in fileExtension.
                aadhaarActivity.fileExtension = extension;
                // String matching is case-sensitive, so "JPG" goes to the default toast. A null
                // extension would make the switch throw NullPointerException. The cases "jpg" and
                // "png" break out of the switch to the cropper below.
                switch (extension) {
                    case "jpg":
                    case "png":
                        break;
                    case "pdf":
                        // Each binding read checks the lateinit property again, so an unset
                        // binding fails at the first access.
                        AadhaarBinding binding = aadhaarActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RelativeLayout) binding.pdfContainer).setVisibility(View.VISIBLE);
                        AadhaarBinding binding2 = aadhaarActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) binding2.uploadContainer).setVisibility(View.GONE);
                        AadhaarBinding binding3 = aadhaarActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.uploadPreview.setVisibility(View.GONE);
                        AadhaarBinding binding4 = aadhaarActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PDFView) binding4.pdfView).setVisibility(View.VISIBLE);
                        // In this method selectedUri is set only in the pdf branch.
                        aadhaarActivity.selectedUri = uri;
                        AadhaarBinding binding5 = aadhaarActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PDFView pdfView = (PDFView) binding5.pdfView;
                        pdfView.new Configurator(new UriDocumentSource(uri, 5)).a();
                        return;
                    default:
                        Toast.makeText(aadhaarActivity, "Unsupported file type", Toast.LENGTH_SHORT).show();
                        return;
                }
                // Images go through the cropper first.
                CropImageOptions cropOptions = new CropImageOptions();
                cropOptions.h = true;
                // Crop guidelines are switched on.
                cropOptions.guidelines = CropImageView.Guidelines.ON;
                cropOptions.validate();
                cropOptions.validate();
                Intent intent = new Intent();
                intent.setClass(aadhaarActivity, CropImageActivity.class);
                // The picked Uri and the options travel in one nested bundle under the cropper's
                // keys. The crop result comes back to the activity with request code 203.
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.of("CROP_IMAGE_EXTRA_SOURCE", uri, "CROP_IMAGE_EXTRA_OPTIONS", cropOptions));
                aadhaarActivity.startActivityForResult(intent, 203);
                return;
            default:
                FolderCourseChatActivity folderCourseChatActivity = (FolderCourseChatActivity) this.target;
                Boolean granted = (Boolean) result;
                int folderChatInit = FolderCourseChatActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderCourseChatActivity, "this$0");
                // Unboxing a null result would throw. When permission is granted nothing happens,
                // and when it is denied the storage permission text is shown as a toast.
                if (granted.booleanValue()) {
                    return;
                }
                Toast.makeText(folderCourseChatActivity, AppUtils.getString(com.rv.manushi.study.R.string.storage_permission_text), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
