/*
 * Routes clicks from many screens, dialogs and list adapters through one View.OnClickListener.
 * Each instance holds an integer action code and two untyped objects, and onClick switches on the
 * code, casts the objects to the types that branch expects and runs that screen's logic inline.
 * The three fields are final and set only in a constructor, so a listener built with the wrong
 * code or pair of objects fails with a ClassCastException only when it is clicked. Most branches
 * close a dialog or sheet, save state into the host's shared preferences or view model, and then
 * start an activity, swap a fragment or pass the item to an adapter callback. Many branches use
 * Kotlin's Intrinsics checks, which throw when a cast object is null or a late-initialised field
 * of the host has not been set yet.
 */
package app.listeners;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import helpers.TextHelper;
import android.text.Html;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SectionDialogHolder;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.ChapterData;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.utils.AppUtils;
import app.util.ShareImageTarget;
import app.adapter.CourseAdapter;
import app.adapter.CourseCategoryAdapter;
import app.adapter.CourseItemAdapter;
import app.adapter.CourseTestSeriesAdapter;
import app.adapter.ChapterAdapter;
import app.adapter.DoubtListAdapter;
import app.adapter.GoogleDriveCategoryAdapter;
import app.adapter.TestNavAdapter;
import app.binding.CartSummaryBinding;
import app.binding.PaymentsBinding;
import app.binding.TestOmrInstructionsBinding;
import app.binding.WebViewPlayerBinding;
import app.billing.AppConfig;
import app.billing.PaymentHandler;
import app.billing.PlayBillingHelper;
import app.course.ui.CourseCategoryFragment;
import app.course.ui.CourseListFragment;
import app.course.ui.GoogleDriveCategoryFragment;
import app.course.ui.GoogleDriveCourseFragment;
import app.text.StringReplaceUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.binding.CounsellingViewHolder;
import app.analytics.AnalyticsLogger;
import app.callbacks.FeedHandler;
import layouts.FragmentFolderFreeCourseBinding;

// One shared click listener; actionId selects the handler, which casts target and extra to the types it needs.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Codes 0 to 28 each have their own case, and 29 or any other
     * value falls through to the feed-share branch at the end.
     */
    public final int actionId;
    /**
     * First object for the chosen branch, usually the host activity, a dialog, an adapter or a
     * view holder. Its runtime type must match what that case casts it to.
     */
    public final Object target;
    /**
     * Second object for the branch, usually the clicked item, an input field or the host screen.
     * Case 11 never reads it.
     */
    public final Object extra;

    /**
     * Argument order is target, extra, code. The HostActivity constructor at the end of the class
     * takes its host first but stores it in extra, so each call site must use the order its case
     * expects.
     */
    public ClickDispatcher(Object target, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Runs on the UI thread for each click. Nothing is cached between clicks, so every branch
     * reads the host's fields and checks its input again on each tap.
     */
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // Shared empty string, used in case 17 as the fallback price plan id and as an empty
        // payment-model argument.
        String emptyDate = "";
        switch (actionId) {
            // Case 0: target is a dialog and extra is the add-doubt activity. The dialog closes
            // first, then the branch either asks for storage permission or opens the image picker.
            case 0:
                Dialog dialog = (Dialog) this.target;
                AddDoubtActivity addDoubtActivity = (AddDoubtActivity) this.extra;

                // Kotlin's checkNotNullParameter throws an exception naming the given label if the
                // object is null, so a null here stops the branch before the dialog is touched.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(addDoubtActivity, "this$0");
                dialog.dismiss();
                // Without storage permission the branch only requests it. The picker is not opened
                // in this click.
                if (!AppUtils.hasStoragePermission(addDoubtActivity)) {
                    // The permission launcher is a late-initialised field. If it is unset, the
                    // click ends in an UninitializedPropertyAccessException. The throw null after
                    // it is never reached, because the call always throws.
                    if (addDoubtActivity.storagePermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                    AppUtils.requestStoragePermission(addDoubtActivity.storagePermission);
                } else {
                    // ACTION_PICK with an image MIME type lets the user pick from any app that
                    // offers images. The chooser gets its title from a string resource, and the
                    // result comes back through galleryLauncher.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    if (addDoubtActivity.galleryLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                    addDoubtActivity.galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                }
                break;
            // Case 1: upsell hand-off. The dialog is closed only if it is still showing, the
            // selected upsell items are saved as JSON under COURSE_UPSELL_ITEMS, and only then is
            // the course opened.
            case 1:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.target;
                CourseModel categorizedCourse = (CourseModel) this.extra;
               
                if (categorizedCourseActivity.upSellDialog.isShowing())
                    categorizedCourseActivity.upSellDialog.dismiss();
                // SharedPreferences.apply updates the in-memory values at once and writes to disk
                // later, so anything that reads COURSE_UPSELL_ITEMS during or after openCourse
                // already sees the new JSON.
                categorizedCourseActivity.sharedPrefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(categorizedCourseActivity.upSellItems)).apply();
                categorizedCourseActivity.openCourse(categorizedCourse, 0, 0, null);
                
                break;

            // Case 2 closes the book-selection sheet and passes the activity's selection field to
            // proceedWithSelection. The field is read at click time, not when the listener was
            // built.
            case 2:
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.target;
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity) this.extra;
                
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(courseInstallmentActivity, "this$0");
                bookSelectionDialog.dismiss();
                courseInstallmentActivity.proceedWithSelection(courseInstallmentActivity.selection);
                
                break;
            // Case 3 reads the host from extra and the dialog from target, which is the layout the
            // HostActivity constructor at the end of the class produces.
            case 3:
                HostActivity hostActivity = (HostActivity) this.extra;
                Dialog updateDialog = (Dialog) this.target;
                
                Objects.requireNonNull(hostActivity);
                updateDialog.dismiss();
                // The update address is read from app configuration on each click. An empty value
                // only shows a short toast, and no ACTION_VIEW intent is started.
                String updateUrl = AppConfig.getUpdateUrl();
                if (!AppUtils.isEmpty(updateUrl)) {
                    Uri uri = Uri.parse(updateUrl);
                    hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    Toast.makeText(hostActivity, "Url is empty", Toast.LENGTH_SHORT).show();
                }
                break;
            // Case 4: callback-request form. An empty field, a length of exactly 10 as reported by
            // TextHelper.length, and any other length each get their own toast. Only the length-10
            // case closes the callback dialog.
            case 4:
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.target;
                EditText phoneInput = (EditText) this.extra;
                
                Objects.requireNonNull(exampurStyleCourseActivity);
                // The emptiness check comes first, so an empty field always gets the enter-number
                // message and never reaches the length check.
                if (phoneInput.getText().toString().isEmpty()) {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.enter_phone_number), Toast.LENGTH_LONG).show();

                } else if (TextHelper.length(phoneInput) == 10) {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.request_success), Toast.LENGTH_LONG).show();
                    exampurStyleCourseActivity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.enter_10_digits), Toast.LENGTH_LONG).show();
                }
                
                break;
            // Case 5: chat attachment. An item with no type or no URL returns at once. The type is
            // compared against video and audio, which open the in-app player, and pdf, which opens
            // the PDF viewer. Any other type does nothing.
            case 5:
                FolderCourseChatModel model = (FolderCourseChatModel) this.target;
                FolderCourseChatActivity folderCourseChatActivity = (FolderCourseChatActivity) this.extra;
                
                Intrinsics.checkNotNullParameter(folderCourseChatActivity, "this$0");
                if (AppUtils.isEmpty(model.getType()) || AppUtils.isEmpty(model.getUrl()))
                    return;
                if (StringReplaceUtils.equals(model.getType(), "video", true) || StringReplaceUtils.equals(model.getType(), "audio", true)) {
                    Intent intent2 = new Intent(folderCourseChatActivity, CustomExoPlayerActivity.class);
                    String url = model.getUrl();
                    Intrinsics.checkNotNull(url);
                    String userComment = model.getUserComment();
                    // The player bundle is built from both the URL and the user comment, so a null
                    // comment throws here instead of starting the player.
                    Intrinsics.checkNotNullExpressionValue(userComment, "getUserComment(...)");
                    intent2.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                    folderCourseChatActivity.startActivity(intent2);
                } else if (StringReplaceUtils.equals(model.getType(), "pdf", true)) {
                    Intent intent3 = new Intent(folderCourseChatActivity, PdfViewerActivity.class);
                    String url2 = model.getUrl();
                    Intrinsics.checkNotNull(url2);
                    // The PDF viewer gets the URL and the user comment as separate url and title
                    // extras, rather than a bundle object.
                    intent3.putExtra("url", url2);
                    intent3.putExtra("title", model.getUserComment());
                    folderCourseChatActivity.startActivity(intent3);
                }
                
                break;
            // Case 6: same save-then-open sequence as case 1 for the folder-level screen. Here
            // upSellDialog is late-initialised, so it is checked before isShowing and again before
            // dismiss.
            case 6:
                FolderLevelCoursesActivity folderLevelCoursesActivity = (FolderLevelCoursesActivity) this.target;
                CourseModel folderLevelCourse = (CourseModel) this.extra;
                
                Intrinsics.checkNotNullParameter(folderLevelCoursesActivity, "this$0");
                Intrinsics.checkNotNullParameter(folderLevelCourse, "$courseModel");
                Dialog dialog2 = folderLevelCoursesActivity.upSellDialog;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (dialog2.isShowing()) {
                    BottomSheetDialog dialog3 = folderLevelCoursesActivity.upSellDialog;
                    if (dialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    dialog3.dismiss();
                }
                // Gson serialises the selected items as they are at this moment. If the field is
                // null, toJson yields the JSON literal null, and that is what gets stored.
                folderLevelCoursesActivity.sharedPrefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderLevelCoursesActivity.upSellSelectedItems)).apply();
                folderLevelCoursesActivity.openCourse(folderLevelCourse);
                
                break;
            // Case 7: like case 6, but upSellSelectedItems is also late-initialised. If it is
            // unset, the branch throws after the dialog has already closed, and nothing is saved
            // or opened.
            case 7:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.target;
                CourseModel folderNewCourse = (CourseModel) this.extra;
               
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(folderNewCourse, "$courseModel");
                Dialog dialog4 = folderNewCourseDetailActivity.upSellDialog;
                if (dialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (dialog4.isShowing()) {
                    BottomSheetDialog dialog5 = folderNewCourseDetailActivity.upSellDialog;
                    if (dialog5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    dialog5.dismiss();
                }
                SharedPreferences.Editor editor = folderNewCourseDetailActivity.sharedPrefs.edit();
                Gson gson = new Gson();
                ArrayMap arrayMap = folderNewCourseDetailActivity.upSellSelectedItems;
                if (arrayMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                editor.putString("COURSE_UPSELL_ITEMS", gson.toJson(arrayMap)).apply();
                folderNewCourseDetailActivity.openCourse(folderNewCourse, null);
                
                break;
            case 8:
                GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.target;
                EditText phoneInput2 = (EditText) this.extra;
                
                Objects.requireNonNull(googleDriveCourseActivity);
                if (phoneInput2.getText().toString().isEmpty()) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();

                } else if (TextHelper.length(phoneInput2) == 10) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    googleDriveCourseActivity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                
                break;
            // Case 9: case 1's sequence for the main screen. upSellDialog is read without a null
            // check, so it must exist before the click.
            case 9:
                MainActivity mainActivity = (MainActivity) this.target;
                CourseModel mainCourse = (CourseModel) this.extra;
               
                if (mainActivity.upSellDialog.isShowing())
                    mainActivity.upSellDialog.dismiss();

                mainActivity.sharedPrefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(mainActivity.upSellItems)).apply();
                mainActivity.openCourse(mainCourse, 0, 0, null);
                
                break;
            // Case 10: cart checkout. The bottom sheet closes first. The cart items then decide
            // between the address screen and direct order creation.
            case 10:
                NewCartActivity newCartActivity = (NewCartActivity) this.target;
                CartSummaryBinding cartSummaryBinding = (CartSummaryBinding) this.extra;
                
                Intrinsics.checkNotNullParameter(newCartActivity, "this$0");
                Intrinsics.checkNotNullParameter(cartSummaryBinding, "$this_apply");
                BottomSheetDialog appDialog = newCartActivity.bottomDialog;
                if (appDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomDialog");
                    throw null;
                }
                appDialog.dismiss();
                List<DialogPaymentModel> list = newCartActivity.cartItems;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartItems");
                    throw null;
                }
                // A book or store item in the cart needs an order address first.
                boolean hasStoreItem = false;
                // The scan stops at the first match. An empty list leaves hasStoreItem false and
                // goes straight to order creation. Example: for [plain course, course with
                // isBookSelected 1], the second item matches and the address screen opens.
                if (!list.isEmpty()) {
                    for (DialogPaymentModel next : list) {
                        if (next.isBookSelected() == 1 || next.getItemType() == PurchaseType.Store) {
                            hasStoreItem = true;
                            break;
                        }
                    }
                }
                if (hasStoreItem) {
                    // fromCart is passed as a Bundle extra. The cart activity finishes right after
                    // starting the address screen, so it is removed from the back stack.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromCart", true);
                    // The intent is built with the summary binding's root context, while
                    // startActivity is still called on the cart activity itself.
                    Context context = cartSummaryBinding.root.getContext();
                    Intent intent4 = new Intent(context, BookOrderDetailActivity.class);
                    intent4.putExtras(bundle);
                    newCartActivity.startActivity(intent4);
                    newCartActivity.finish();
                    
                } else {
                    // With no book or store item, the order is created from the cart at once, with
                    // an empty string as the second argument.
                    newCartActivity.customPaymentViewModel.createOrderForCart(newCartActivity, "");
                    
                }
                break;
            // Case 11: upsell sequence for the slider screen. extra is unused, and instead of
            // opening a given course the branch calls purchaseCourse with zeros and null after
            // saving the selection.
            case 11:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.target;
               
                if (sliderCourseActivity.upSellDialog.isShowing())
                    sliderCourseActivity.upSellDialog.dismiss();

                sliderCourseActivity.sharedPrefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(sliderCourseActivity.upSellItems)).apply();
                sliderCourseActivity.purchaseCourse(0, 0, null);

                break;
            // Case 12 sets up the streaming screen's full-size layout, then fires the click
            // handler of the image view passed as extra, so that view's own listener runs after
            // this state is in place.
            case 12:
                StreamingActivity streamingActivity = (StreamingActivity) this.target;
                ImageView imageView = (ImageView) this.extra;
                
                streamingActivity.isFullscreen = true;
                // Zoom scale is reset to 1 on both axes only when zoom is enabled in config.
                // Without zoom the zoom layout is left as it is.
                if (AppConfig.isZoomEnabled()) {
                    streamingActivity.binding.playerView.findViewById(R.id.zoom_layout).setScaleX(1);
                    streamingActivity.binding.playerView.findViewById(R.id.zoom_layout).setScaleY(1);

                }
                streamingActivity.fullscreenContainer.setVisibility(View.VISIBLE);
                // Orientation is locked to portrait and the system UI is made visible, even though
                // isFullscreen is set to true above.
                streamingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                streamingActivity.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(streamingActivity, 2131231080));
                streamingActivity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The controller may be absent, so pause is guarded. The rest of the branch runs
                // either way.
                if (streamingActivity.getPlayerController() != null)
                    streamingActivity.getPlayerController().pause();
                streamingActivity.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

                // The existing params object is edited and set back, which keeps its subclass and
                // margins. setLayoutParams then triggers a new layout pass.
                ViewGroup.LayoutParams params =
                        streamingActivity.binding.playerContainer
                                .getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                streamingActivity.binding.playerContainer
                        .setLayoutParams(params);

                streamingActivity.binding.detailsLayout.setVisibility(View.GONE);

                streamingActivity.fullscreenFlag = true;
                // callOnClick calls the image view's listener directly and synchronously, after
                // both isFullscreen and fullscreenFlag are set, so that handler sees them as true.
                imageView.callOnClick();
                
                break;
            // Case 13 uses the reverse order: extra is the test activity and target is the
            // translation dialog.
            case 13:
                TestActivity testActivity = (TestActivity) this.extra;
                Dialog translationDialog = (Dialog) this.target;
                
                // The question list is reloaded from the binding according to showTranslated, then
                // the dialog closes. This branch does not change showTranslated itself.
                if (testActivity.showTranslated) {
                    testActivity.setQuestions(testActivity.binding.getTranslatedQuestions());
                } else {
                    testActivity.setQuestions(testActivity.binding.getOriginalQuestions());
                }
                translationDialog.dismiss();
                
                break;
            // Case 14 closes the sheet before calling onSheetConfirmed, so that callback runs with
            // the sheet already dismissed.
            case 14:
                TestActivity testActivity2 = (TestActivity) this.target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                
                Objects.requireNonNull(testActivity2);
                bottomSheetDialog.dismiss();
                testActivity2.onSheetConfirmed();
                
                break;
            // Case 15 switches the section dialog to its second tab. The second label becomes
            // larger and black, and the first becomes smaller and grey.
            case 15:
                SectionDialogHolder sectionDialogHolder = (SectionDialogHolder) this.target;
                ArrayList arrayList = (ArrayList) this.extra;

                // sectionMode is set before the adapter is built because its value is passed into
                // the new TestNavAdapter. Building the adapter first would hand it the old mode.
                sectionDialogHolder.dialog.sectionMode = 1;
                sectionDialogHolder.dialog.firstTabLabel.setTextSize(14);
                sectionDialogHolder.dialog.firstTabLabel.setTextColor(Color.parseColor("#818080"));
                sectionDialogHolder.dialog.secondTabLabel.setTextSize(16);
                sectionDialogHolder.dialog.secondTabLabel.setTextColor(Color.parseColor("#000000"));
                // A new adapter replaces the old one on every click, using the dialog's sections,
                // activity and listener plus the list passed as extra.
                TestNavAdapter testNavAdapter = new TestNavAdapter(sectionDialogHolder.dialog.sections, sectionDialogHolder.dialog.activity, sectionDialogHolder.dialog.sectionMode, arrayList, sectionDialogHolder.dialog.sectionListener);
                sectionDialogHolder.dialog.sectionRecyclerView.setAdapter(testNavAdapter);
                testNavAdapter.notifyDataSetChanged();
                
                break;
            // Case 16: starts an OMR test. The view model must be set, and a selected test PDF
            // must exist, or checkNotNull throws. The main OMR screen then opens and this
            // instructions screen finishes.
            case 16:
                TestOmrInstructionsActivity testOmrInstructionsActivity = (TestOmrInstructionsActivity) this.target;
                TestOmrInstructionsBinding instructionsBinding = (TestOmrInstructionsBinding) this.extra;
                
                Intrinsics.checkNotNullParameter(testOmrInstructionsActivity, "this$0");
                Intrinsics.checkNotNullParameter(instructionsBinding, "$this_apply");
                TestOmrViewModel testOmrViewModel = testOmrInstructionsActivity.testOmrViewModel;
                if (testOmrViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                    throw null;
                }
                // Only RESUME status looks up a saved sheet. Every other status builds a new
                // TestOmrModel from the selected PDF without looking one up.
                if (testOmrViewModel.getTestStatus() == TestOmrTestStatus.RESUME) {
                    TestOmrViewModel testOmrViewModel2 = testOmrInstructionsActivity.testOmrViewModel;
                    if (testOmrViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                        throw null;
                    }
                    TestPdfModel selectedTestPdfModel = testOmrViewModel2.getSelectedTestPdfModel();
                    Intrinsics.checkNotNull(selectedTestPdfModel);
                    // Resume the saved answers if any, else start a fresh sheet.
                    TestOmrModel testOmrFromList = testOmrViewModel2.getTestOmrFromList(selectedTestPdfModel);
                    if (testOmrFromList != null) {
                        TestOmrViewModel testOmrViewModel3 = testOmrInstructionsActivity.testOmrViewModel;
                        if (testOmrViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                            throw null;
                        }
                        testOmrViewModel3.setTestOMRModel(testOmrFromList);
                    } else {
                        TestOmrViewModel testOmrViewModel4 = testOmrInstructionsActivity.testOmrViewModel;
                        if (testOmrViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                            throw null;
                        }
                        TestPdfModel selectedTestPdfModel2 = testOmrViewModel4.getSelectedTestPdfModel();
                        Intrinsics.checkNotNull(selectedTestPdfModel2);
                        testOmrViewModel4.setTestOMRModel(new TestOmrModel(selectedTestPdfModel2));
                    }
                } else {
                    TestOmrViewModel testOmrViewModel5 = testOmrInstructionsActivity.testOmrViewModel;
                    if (testOmrViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                        throw null;
                    }
                    TestPdfModel selectedTestPdfModel3 = testOmrViewModel5.getSelectedTestPdfModel();
                    Intrinsics.checkNotNull(selectedTestPdfModel3);
                    testOmrViewModel5.setTestOMRModel(new TestOmrModel(selectedTestPdfModel3));
                }
                // The intent carries no extras. The chosen OMR model reaches the next screen only
                // through what is stored on the view model.
                testOmrInstructionsActivity.startActivity(new Intent(testOmrInstructionsActivity, TestOmrMainActivity.class));
                testOmrInstructionsActivity.finish();
                
                break;
            // Case 17: buy-now for a test series. It either blocks the purchase, opens the payment
            // dialog or opens the offline test form.
            case 17:
                TestSeriesSubjectActivity testSeriesSubjectActivity = (TestSeriesSubjectActivity) this.target;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.extra;
                
                Intrinsics.checkNotNullParameter(testSeriesSubjectActivity, "this$0");
                // With buying disabled in config, only a toast shows, and no event is logged or
                // dialog opened.
                if (AppConfig.isBuyDisabled()) {
                    Toast.makeText(testSeriesSubjectActivity, "This option isn't available", Toast.LENGTH_SHORT).show();
                    
                } else {
                    // Events are logged only when the Facebook app settings are present.
                    AnalyticsLogger analyticsLogger = null;
                    if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                        Appx appx = Appx.instance;
                        analyticsLogger = new AnalyticsLogger(appx);
                    }
                    // The event bundle is built even when no logger exists. It carries the series
                    // id, a fixed Test-Series type and the title.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", testSeriesModel.getId());
                    bundle2.putString("type", "Test-Series");
                    bundle2.putString("title", testSeriesModel.getTitle());
                    if (analyticsLogger != null) {
                        analyticsLogger.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle2);
                    }
                    // Only an offlineTest value of exactly "1" goes to the offline form. Empty,
                    // null or any other value, such as "0", goes to payment.
                    if (AppUtils.isEmpty(testSeriesModel.getOfflineTest()) || !testSeriesModel.getOfflineTest().equals("1")) {
                        String testSeriesId = testSeriesModel.getId();
                        Intrinsics.checkNotNullExpressionValue(testSeriesId, "getId(...)");
                        PurchaseType purchaseType = PurchaseType.TestSeries;
                        String title = testSeriesModel.getTitle();
                        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                        String logo = testSeriesModel.getLogo();
                        Intrinsics.checkNotNullExpressionValue(logo, "getLogo(...)");
                        String offerPrice = testSeriesModel.getOfferPrice();
                        Intrinsics.checkNotNullExpressionValue(offerPrice, "getOfferPrice(...)");
                        String priceWithoutGst = testSeriesModel.getPriceWithoutGst();
                        String price = testSeriesModel.getPrice();
                        String priceKicker = testSeriesModel.getPriceKicker();
                        // The price plan id is read from shared preferences and falls back to the
                        // empty string when none was saved.
                        String pricePlanId = testSeriesSubjectActivity.sharedPrefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", emptyDate);
                        // Of the payment-model arguments, only the series id, title, logo, four
                        // price fields and the saved price plan id vary between clicks. The
                        // purchase type is fixed to TestSeries and the rest are constant defaults.
                        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(testSeriesId, purchaseType, title, logo, offerPrice, priceWithoutGst, price, priceKicker, 0, 0, "", null, emptyDate, null, false, null, null, pricePlanId, "", 0, "0", "0");
                        // A fresh payment binding is inflated on every click and stored on the
                        // activity. showPaymentDialog then works on that binding rather than on a
                        // reused one.
                        testSeriesSubjectActivity.paymentsBinding = PaymentsBinding.inflate(testSeriesSubjectActivity.getLayoutInflater());
                        // PaymentHandler needs the activity's billing helper. If that
                        // late-initialised field is unset, the branch throws after the new binding
                        // has already been stored.
                        PlayBillingHelper playBillingHelper = testSeriesSubjectActivity.playBillingHelper;
                        if (playBillingHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                            throw null;
                        }

                        PaymentHandler paymentHandler = new PaymentHandler(testSeriesSubjectActivity, playBillingHelper);
                        PaymentsBinding paymentsBinding = testSeriesSubjectActivity.paymentsBinding;
                        if (paymentsBinding != null) {
                            Intrinsics.checkNotNullExpressionValue(testSeriesSubjectActivity.customPaymentViewModel, "customPaymentViewModel");
                            // The activity is passed twice, filling two of showPaymentDialog's
                            // parameters, and the last argument is null.
                            paymentHandler.showPaymentDialog(paymentsBinding, dialogPaymentModel, testSeriesSubjectActivity.customPaymentViewModel, testSeriesSubjectActivity, testSeriesSubjectActivity, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                    } else {
                        // The offline series is stored on the view model before the form starts.
                        // The intent itself carries no extras.
                        TestSeriesViewModel testSeriesViewModel = testSeriesSubjectActivity.testSeriesViewModel;
                        if (testSeriesViewModel != null) {
                            testSeriesViewModel.setOfflineTestSeries(testSeriesModel);
                            testSeriesSubjectActivity.startActivity(new Intent(testSeriesSubjectActivity, OfflineTestFormActivity.class));

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                            throw null;
                        }
                    }
                }
                
                break;
            // Case 18: same three-way phone check as case 4, with hard-coded English messages
            // instead of string resources.
            case 18:
                UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) this.target;
                EditText phoneInput3 = (EditText) this.extra;
                
                Objects.requireNonNull(upTeacherDetailsActivity);
                if (phoneInput3.getText().toString().isEmpty()) {
                    Toast.makeText(upTeacherDetailsActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();

                } else if (TextHelper.length(phoneInput3) == 10) {
                    Toast.makeText(upTeacherDetailsActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    upTeacherDetailsActivity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(upTeacherDetailsActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                
                break;
            // Case 19 puts the web player into its full-size layout. The orientation is locked to
            // portrait, the details and toolbar are hidden, the exit icon is shown in white, the
            // container is stretched, the root turns black, and then the extra view's click
            // handler runs.
            case 19:
                WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew) this.target;
                ImageView imageView2 = (ImageView) this.extra;
                
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew, "this$0");
                webViewPlayerActivityNew.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                
                // binding is read and checked again before every use, so it must stay set for the
                // whole branch or it throws partway through, with only some views changed.
                WebViewPlayerBinding binding = webViewPlayerActivityNew.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.detailsLayout.setVisibility(View.GONE);
                // Glide loads the exit-fullscreen drawable into the button asynchronously. The
                // white tint below is applied to the view right away and does not wait for the
                // image.
                RequestBuilder<Drawable> load = Glide.with(webViewPlayerActivityNew).load(R.drawable.ayp_ic_fullscreen_exit_24dp);
                WebViewPlayerBinding webViewPlayerBinding = webViewPlayerActivityNew.binding;
                if (webViewPlayerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                load.into((ImageView) webViewPlayerBinding.fullscreenButton);
                WebViewPlayerBinding webViewPlayerBinding2 = webViewPlayerActivityNew.binding;
                if (webViewPlayerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) webViewPlayerBinding2.fullscreenButton).setColorFilter(ContextCompat.getColor(webViewPlayerActivityNew, R.color.white));
                WebViewPlayerBinding webViewPlayerBinding3 = webViewPlayerActivityNew.binding;
                if (webViewPlayerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Toolbar) webViewPlayerBinding3.toolbarLayout.toolbar).setVisibility(View.GONE);
                // New LinearLayout params replace the container's existing ones, so any margins or
                // weight it had are dropped. requestLayout then asks for a fresh pass.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WebViewPlayerBinding webViewPlayerBinding4 = webViewPlayerActivityNew.binding;
                if (webViewPlayerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webViewPlayerBinding4.playerContainer.setLayoutParams(params2);
                WebViewPlayerBinding webViewPlayerBinding5 = webViewPlayerActivityNew.binding;
                if (webViewPlayerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webViewPlayerBinding5.playerContainer.requestLayout();
                
                WebViewPlayerBinding webViewPlayerBinding6 = webViewPlayerActivityNew.binding;
                if (webViewPlayerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webViewPlayerBinding6.rootLayout.setBackgroundColor(webViewPlayerActivityNew.getResources().getColor(R.color.black));
                // isFullscreen is set just before callOnClick, so the image view's listener
                // already sees the screen as fullscreen.
                webViewPlayerActivityNew.isFullscreen = true;
                imageView2.callOnClick();
                
                break;
            // Case 20: the adapter's listener is cast to CourseCategoryFragment, so only adapters
            // owned by that fragment may use this code. A CourseListFragment for the clicked exam
            // category replaces R.id.layout in the parent fragment manager.
            case 20:
                CourseCategoryAdapter courseCategoryAdapter = (CourseCategoryAdapter) this.target;
                CourseCategoryItem item1 = (CourseCategoryItem) this.extra;
                CourseCategoryFragment clickListener = (CourseCategoryFragment) courseCategoryAdapter.listener;
                String courseName = item1.getExamCategory();
                
                // A null listener fails here with a NullPointerException before any fragment is
                // created.
                Objects.requireNonNull(clickListener);
                CourseListFragment courseListFragment = new CourseListFragment(courseName);
                FragmentManager fragmentManager = clickListener.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // addToBackStack may come before replace because the transaction applies all its
                // operations together on commit. Back then pops to the category list.
                fragmentTransaction.addToBackStack("COURSE_CATEGORY2");
                fragmentTransaction.replace(R.id.layout, courseListFragment, "COURSE_CATEGORY2");
                // commit is scheduled, not immediate, and throws an IllegalStateException if the
                // host has already saved its state.
                fragmentTransaction.commit();
                
                break;
            // Case 21 passes the clicked chapter to the adapter's onChapterClick function. The
            // adapter's owner decides what happens next.
            case 21:
                ChapterAdapter chapterAdapter = (ChapterAdapter) this.target;
                ChapterData chapterData = (ChapterData) this.extra;
                
                Intrinsics.checkNotNullParameter(chapterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chapterData, "$chapterData");
                chapterAdapter.onChapterClick.invoke(chapterData);

                break;
            // Case 22 opens the counselling web page from the row's context, with the model's link
            // under the url extra.
            case 22:
                CounsellingViewHolder counsellingViewHolder = (CounsellingViewHolder) this.target;
                CounsellingDataModel model2 = (CounsellingDataModel) this.extra;
               
                Intrinsics.checkNotNullParameter(counsellingViewHolder, "$this_apply");
                Intrinsics.checkNotNullParameter(model2, "$model");
                Context context2 = counsellingViewHolder.getRoot().getContext();
                Intent intent5 = new Intent(context2, CounsellingWebViewActivity.class);
                intent5.putExtra("url", model2.getCLink());
                counsellingViewHolder.getRoot().getContext().startActivity(intent5);

                break;
            // Case 23: the same fragment swap as case 20 for the drive listing, with its own
            // back-stack name and tag, so its entries stay separate from the course-category flow.
            case 23:
                GoogleDriveCategoryAdapter googleDriveCategoryAdapter = (GoogleDriveCategoryAdapter) this.target;
                CourseCategoryItem item2 = (CourseCategoryItem) this.extra;
                GoogleDriveCategoryFragment listener = (GoogleDriveCategoryFragment) googleDriveCategoryAdapter.listener;
                String courseName2 = item2.getExamCategory();
                
                Objects.requireNonNull(listener);
                GoogleDriveCourseFragment googleDriveCourseFragment = new GoogleDriveCourseFragment(courseName2);
                FragmentManager fragmentManager2 = listener.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                fragmentTransaction2.replace(R.id.layout, googleDriveCourseFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                fragmentTransaction2.commit();
                
                break;
            // Case 24: with useDynamicLink set, a DynamicLinkModel is built from the id, title,
            // TestSeries link type and logo. Otherwise only the title is passed to openByTitle.
            case 24:
                CourseTestSeriesAdapter courseTestSeriesAdapter = (CourseTestSeriesAdapter) this.target;
                CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) this.extra;
               
                Intrinsics.checkNotNullParameter(courseTestSeriesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseTestSeriesDataModel, "$singleItem");
                if (courseTestSeriesAdapter.useDynamicLink) {
                    courseTestSeriesAdapter.actionHandler.openDynamicLink(new DynamicLinkModel(courseTestSeriesDataModel.getId(), courseTestSeriesDataModel.getTitle(), AppLinkType.TestSeries, courseTestSeriesDataModel.getLogo()));

                } else {
                    courseTestSeriesAdapter.actionHandler.openByTitle(courseTestSeriesDataModel.getTitle());
                }
                break;
            // Case 25 hands the clicked doubt to the adapter's listener. This branch has no other
            // logic.
            case 25:
                DoubtListAdapter doubtListAdapter = (DoubtListAdapter) this.target;
                DoubtListDataModel doubtListDataModel = (DoubtListDataModel) this.extra;
                
                Intrinsics.checkNotNullParameter(doubtListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(doubtListDataModel, "$item");
                doubtListAdapter.listener.onDoubtClicked(doubtListDataModel);
              
                break;
            // Case 26 opens the faculty screen from the card's context, passing the whole model as
            // the faculty extra. The putExtra call compiles only if the model is Parcelable or
            // Serializable.
            case 26:
                FragmentFolderFreeCourseBinding fragmentFolderFreeCourseBinding = (FragmentFolderFreeCourseBinding) this.target;
                FacultyDataModel facultyDataModel = (FacultyDataModel) this.extra;
               
                Intrinsics.checkNotNullParameter(fragmentFolderFreeCourseBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(facultyDataModel, "$model");
                Context context3 = ((CardView) fragmentFolderFreeCourseBinding.card).getContext();
                Intent intent6 = new Intent(context3, FacultyActivity.class);
                intent6.putExtra("faculty", facultyDataModel);
                ((CardView) fragmentFolderFreeCourseBinding.card).getContext().startActivity(intent6);
               
                break;
            // Case 27 forwards the clicked course to the adapter's listener, after Kotlin null
            // checks on both objects.
            case 27:
                CourseAdapter courseAdapter = (CourseAdapter) this.target;
                CourseModel courseModel = (CourseModel) this.extra;
               
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$item");
                courseAdapter.listener.onCourseClick(courseModel);
               
                break;
            // Case 28 has no null checks, so a null handler throws a NullPointerException at the
            // call.
            case 28:
                FeedHandler feedHandler = (FeedHandler) this.target;
                FeedDataModel feed = (FeedDataModel) this.extra;
               
                feedHandler.onFeedClicked(feed);
               
                break;
            // Code 29 and every unknown code land here, so a listener built with an unexpected
            // code will try to cast target to a CourseItemViewHolder.
            case 29:
            default:
                // Shares a feed post as text, with its image when it is not a GIF.
                CourseItemAdapter.CourseItemViewHolder courseItemViewHolder = (CourseItemAdapter.CourseItemViewHolder) this.target;
                FeedDataModel sharedFeed = (FeedDataModel) this.extra;
                Context context4 = courseItemViewHolder.binding.getRoot().getContext();
                // The description defaults to empty, so Html.fromHtml never gets null. When
                // present it is trimmed before its HTML is rendered.
                String description = "";
                if (!AppUtils.isEmpty(sharedFeed.getDescription())) {
                    description = sharedFeed.getDescription().trim();

                }
                // The message layout is: the feed_from line formatted with a fixed name, newline,
                // title, a blank line, the description, newline. Concatenating Html.fromHtml's
                // result keeps its text but drops its styling.
                String shareText = "" + context4.getString(R.string.feed_from, "SAMPLE ACADEMY") + "\n" + sharedFeed.getTitle() + " \n\n" + Html.fromHtml(description) + "\n";
                String imageUrl = sharedFeed.getImageUrl();
                // This replaces the process-wide StrictMode VM policy with one that has no checks,
                // so any VM checks set earlier stay off after this click.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // The three image cases are: config forces the app logo; a non-empty URL without
                // ".gif" is loaded by Glide into a ShareImageTarget together with the text;
                // anything else shares the logo. For example, "a.gif" and an empty URL both share
                // the logo.
                if (AppConfig.isShareLogoOnly()) {
                    AppUtils.shareImage(context4, BitmapFactory.decodeResource(context4.getResources(), R.drawable.app_logo), shareText);
                } else if (!AppUtils.isEmpty(imageUrl) && !imageUrl.contains(".gif")) {
                    Glide.with(context4).load(imageUrl).into(new ShareImageTarget(context4, shareText));
                } else {
                    AppUtils.shareImage(context4, BitmapFactory.decodeResource(context4.getResources(), R.drawable.app_logo), shareText);
                }
                break;
        }
    }

    /**
     * Stores the host in extra and the dialog in target, the layout case 3 reads. Compared with
     * the first constructor, its first two arguments land in the opposite fields.
     */
    public ClickDispatcher(HostActivity host, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.extra = host;
        this.target = dialog;
    }
}
