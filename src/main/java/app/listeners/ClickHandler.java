/*
 * Turns a tap into one of twenty-nine numbered actions, or a default, chosen by an integer code
 * fixed when the listener is built. Each constructor stores the code with two objects. onClick
 * casts them to the types that code expects, then dismisses dialogs, saves upsell selections,
 * starts payments, forwards to adapter listeners or launches activities with extras. The code and
 * the object types must match where the listener is created; a mismatch only shows at click time
 * as a ClassCastException. Any code with no case of its own, including negatives and values above
 * 28, runs the default branch, which opens the PDF viewer.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.adapter.AllRecordYoutubeAdapter;
import app.adapter.AudioAdapter;
import app.adapter.ComboAdapter;
import app.adapter.CounsellingAdapter;
import app.adapter.CourseAccessAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseTestSeriesAdapter;
import app.adapter.ExamCategoryAdapter;
import app.adapter.FeaturedDiscountAdapter;
import app.adapter.FolderAdapter;
import app.adapter.FolderChatRoomAdapter;
import app.adapter.LiveClassAdapter;
import app.binding.BottomSheetCourseBinding;
import app.binding.CartSummaryBinding;
import app.binding.CourseCardBinding;
import app.binding.PaymentsBinding;
import app.billing.PaymentHandler;
import app.billing.PlayBillingHelper;
import app.course.ui.ExamFragment;
import app.course.ui.ExamPagerFragment;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TileType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import app.utils.AppUtils;
import app.logging.AppLogger;

import java.util.Objects;

/**
 * Shared click listener; {@code type} selects the action, {@code host} and {@code data} hold the captured objects.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Operation code set once in the constructor and read on every click; 0 through 28 pick their
     * own case and every other value falls to default.
     */
    public final int type;
    /**
     * Second captured object, whose runtime type depends on type: a CourseModel for case 0, a
     * BottomSheetDialog for case 8, the NewCartActivity for case 7.
     */
    public final Object data;
    /**
     * Usually the activity, adapter, binding or holder that owns the action, but in cases 7 and 13
     * it is the binding or dialog while data carries the activity, so the roles are not fixed by
     * kind.
     */
    public final Object host;

    /**
     * Convenience form for CourseModel data, the same as the (host, data, opId) constructor with
     * the first two arguments swapped; it fits cases such as 0, 2 to 5, 9, 16, 23, 26 and 27,
     * where data is a CourseModel.
     */
    public ClickHandler(CourseModel model, Object host, int opId) {
        this.type = opId;
        this.data = model;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Fields are copied into locals once, so every branch works from the same three values for
        // the whole click.
        int opId = type;
        Object hostObject = host;
        Object dataObject = data;
        switch (opId) {
            // Closes the upsell dialog only if it is showing, then stores the current upsell map
            // as JSON under COURSE_UPSELL_ITEMS. apply() updates the in-memory preferences at
            // once, so anything that reads that key during purchaseCourse sees this selection.
            case 0: {
                CourseActivity activity = (CourseActivity) hostObject;
                CourseModel model = (CourseModel) dataObject;
                if (activity.upSellDialog.isShowing()) activity.upSellDialog.dismiss();
                activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellItems)).apply();
                activity.purchaseCourse(model, 0, 0, null);
                break;
            }
            // Same upsell save as case 0, but it buys the activity's own courseModel; the captured
            // data object is not read.
            case 1: {
                CourseInstallmentActivity activity = (CourseInstallmentActivity) hostObject;
                if (activity.upSellDialog.isShowing()) {
                    activity.upSellDialog.dismiss();
                }
                activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellItems)).apply();
                activity.purchaseCourse(activity.courseModel);
                break;
            }
            // Mirrors case 0 for the Exampur-style screen: it closes the dialog, saves the upsell
            // JSON and then calls purchaseCourse with the clicked model.
            case 2: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) hostObject;
                CourseModel model = (CourseModel) dataObject;
                if (activity.upSellDialog.isShowing()) activity.upSellDialog.dismiss();
                activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellItems)).apply();
                activity.purchaseCourse(model, 0, 0, null);
                break;
            }
            // Instead of calling purchaseCourse, this case works out the charge itself and calls
            // startPayment. Id, name and base price come from activity.courseModel, while the
            // display fields come from the clicked model.
            case 3: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) hostObject;
                CourseModel model = (CourseModel) dataObject;
                if (activity.upSellDialog.isShowing()) activity.upSellDialog.dismiss();
                activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellItems)).apply();
                int courseId = Integer.parseInt(activity.courseModel.getId());
                int courseType = PurchaseType.Course.getKey();
                String courseName = activity.courseModel.getCourseName();
                int upsellTotal = 0;
                // Adds up every selected upsell price. Each value goes through Integer.parseInt,
                // so a non-numeric or decimal string throws NumberFormatException, and an empty
                // map adds 0.
                for (String upsellPrice : activity.upSellItems.values()) {
                    upsellTotal += Integer.parseInt(upsellPrice);
                }
                // Example: base price "499" with upsells "100" and "50" gives 649, which the next
                // line turns into 64900 paise.
                int finalPrice = (Integer.parseInt(activity.courseModel.getPrice()) +  upsellTotal);
                // Multiplies by 100 in int arithmetic, so totals above about 21.4 million
                // overflow.
                int finalPriceInPaise = finalPrice * 100;
                String priceKicker = model.getPriceKicker();
                String priceWithoutGst  = model.getPriceWithoutGst();
                String uhsPrice = model.getUhsPrice();
                String courseThumbnail = model.getCourseThumbnail();

                activity.startPayment(courseId, courseType, courseName, finalPriceInPaise, 0, 0, new PaymentDetailsModel(priceKicker, priceWithoutGst, uhsPrice, courseThumbnail));
                break;
            }
            // Same dismiss-and-save step as case 0, then purchaseCourse(model, null) on the folder
            // detail screen.
            case 4: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) hostObject;
                CourseModel model = (CourseModel) dataObject;
                if (activity.upSellDialog.isShowing()) {
                    activity.upSellDialog.dismiss();
                }
                activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellItems)).apply();
                activity.purchaseCourse(model, null);
                break;
            }
            // Same dismiss-and-save step, followed by the one-argument purchaseCourse of the
            // linked course screen.
            case 5: {
                LinkedCourseActivity activity = (LinkedCourseActivity) hostObject;
                CourseModel model = (CourseModel) dataObject;
                if (activity.upSellDialog.isShowing()) {
                    activity.upSellDialog.dismiss();
                }
                activity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upSellItems)).apply();
                activity.purchaseCourse(model);
                break;
            }
            // Handles a tap on the popup: it always closes the popup, then routes by the popup's
            // numeric type flag.
            case 6: {
                MainActivity activity = (MainActivity) hostObject;
                PopUpModel model = (PopUpModel) dataObject;
                activity.popUpDialog.dismiss();
                AppLogger.debug(model.toString());
                // getTypeFlag is parsed again in each test. A non-numeric flag throws, and flags
                // 6, 12 to 24 and anything above 25 match no branch, so the popup closes without
                // navigating.
                if (Integer.parseInt(model.getTypeFlag()) == 1) {
                    // Flag 1 opens the slider course screen with type, id and url, marked as not
                    // coming from a notification.
                    Intent intent = new Intent(activity, SliderCourseActivity.class);
                    intent.putExtra("type", model.getTypeFlag());
                    intent.putExtra("id", model.getItemId());
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 2) {
                    // Flag 2 opens the slider test series with type and id only; no url is passed.
                    Intent intent = new Intent(activity, SliderTestSeriesActivity.class);
                    intent.putExtra("type", model.getTypeFlag());
                    intent.putExtra("id", model.getItemId());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 3) {
                    // Flag 3 plays a YouTube video from the popup url, with is_slider set to true.
                    Intent intent = new Intent(activity, YoutubePlayer2Activity.class);
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 4) {
                    // Flag 4 opens the course list with no extras, so the popup's id and url are
                    // not used.
                    activity.startActivity(new Intent(activity, CourseActivity.class));
                } else if (Integer.parseInt(model.getTypeFlag()) == 5) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 7) {
                    Intent intent = new Intent(activity, FolderNewCourseDetailActivity.class);
                    intent.putExtra("id", model.getItemId());
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 8) {
                    Intent intent = new Intent(activity, StoreActivity.class);
                    intent.putExtra("id", model.getItemId());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 9) {
                    // Flag 9 uses the intent returned by TileType's mapping for the popup's tile
                    // type.
                    activity.startActivity(TileType.INSTANCE.getTileActivity(activity, model.getTileType()));
                } else if (Integer.parseInt(model.getTypeFlag()) == 10) {
                    // Flag 10 opens study material limited to books: onlyBook is true, and isBook
                    // and categorizedBook are false.
                    Intent intent = new Intent(activity, StudyMaterialActivity.class);
                    intent.putExtra("isBook", false);
                    intent.putExtra("categorizedBook", false);
                    intent.putExtra("onlyBook", true);
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 11) {
                    Intent intent = new Intent(activity, PDFNotesDynamicActivity.class);
                    intent.putExtra("id", model.getItemId());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(model.getTypeFlag()) == 25) {
                    // Flag 25 turns on TEST_PASS_FLOW_ON before either destination starts;
                    // AppUtils.showTestSeriesForTestPass then chooses the series list or the test
                    // pass screen.
                    activity.sharedpreferences.edit().putBoolean("TEST_PASS_FLOW_ON", true).apply();
                    if (AppUtils.showTestSeriesForTestPass()) {
                        activity.startActivity(new Intent(activity, TestSeriesActivity.class));
                    } else {
                        Intent intent = new Intent(activity, TestPassActivity.class);
                        // replaceAll folds runs of whitespace into single spaces; "TestPass" has
                        // none, so the title goes through unchanged.
                        intent.putExtra("title", "TestPass".replaceAll("\\s+", " "));
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            case 7: {
                // Here host is the cart summary binding and data is the cart activity, the reverse
                // of most cases.
                CartSummaryBinding cartSummaryBinding = (CartSummaryBinding) hostObject;
                NewCartActivity newCartActivity = (NewCartActivity) dataObject;
                // The ternary yields 1 only for empty coupon text, and then the toast shows and
                // the method returns before any discount request. A coupon of only spaces has
                // length above zero and is sent.
                if ((cartSummaryBinding.couponCode.getText().toString().length() == 0 ? 1 : 0) != 0) {
                    Toast.makeText(newCartActivity.newCartActivity, newCartActivity.newCartActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the coupon text from the activity's own cartSummaryBinding, with the last
                // three request fields fixed at "0", "0" and "1".
                newCartActivity.customPaymentViewModel.applyDiscount(newCartActivity.newCartActivity, new DiscountRequestModel(newCartActivity.cartSummaryBinding.couponCode.getText().toString(), "", "0", "0", "1"));
                break;
            }
            // Closes the bottom sheet before purchaseCourse(1, 0, null), so the sheet is gone
            // while the purchase runs.
            case 8: {
                SliderCourseActivity activity = (SliderCourseActivity) hostObject;
                BottomSheetDialog bottomDialog = (BottomSheetDialog) dataObject;
                bottomDialog.dismiss();
                activity.purchaseCourse(1, 0, null);
                break;
            }
            // Asks the course view model to update the like count for the clicked course id,
            // always passing "1".
            case 9: {
                SliderCourseActivity activity = (SliderCourseActivity) hostObject;
                CourseModel model = (CourseModel) dataObject;
                activity.courseViewModel.getUpdateLikeCount(activity, model.getId(), "1");
                break;
            }
            // Updates the streaming screen's full-screen state, then runs the captured button's
            // own click listener through callOnClick.
            case 10: {
                StreamingActivity activity = (StreamingActivity) hostObject;
                ImageView fullScreenButton = (ImageView) dataObject;
                activity.updateFullScreenState();
                fullScreenButton.callOnClick();
                break;
            }
            case 11: {
                TeacherDetailsActivity activity = (TeacherDetailsActivity) hostObject;
                EditText mobileField = (EditText) dataObject;
                // Length counts characters, not digits, so any 10-character entry is accepted.
                if (mobileField.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
                } else if (mobileField.getText().toString().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    activity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                break;
            }
            // The bottom sheet is closed before submitTest, so no confirmation sheet is left on
            // screen during submission.
            case 12: {
                TestActivity activity = (TestActivity) hostObject;
                BottomSheetDialog dialog = (BottomSheetDialog) dataObject;
                dialog.dismiss();
                activity.submitTest();
                break;
            }
            // Here host is the dialog and data is the OMR activity; submission goes through the
            // activity's view model API call.
            case 13: {
                BottomSheetDialog dialog = (BottomSheetDialog) hostObject;
                TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) dataObject;
                dialog.dismiss();
                testOmrMainActivity.testOmrViewModel.submitTestByApi(testOmrMainActivity);
                break;
            }
            // Toggles the web player. When it is already full screen, exitFullscreen handles the
            // return; otherwise the orientation changes and the flag is set here. Both paths then
            // forward the click to the captured button.
            case 14: {
                WebViewPlayerActivityNew activity = (WebViewPlayerActivityNew) hostObject;
                ImageView fullScreenButton2 = (ImageView) dataObject;
                if (activity.isFullscreen) {
                    activity.exitFullscreen();
                } else {
                    // This branch only runs while isFullscreen is false, so the ternary resolves
                    // to SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
                    activity.setRequestedOrientation(activity.isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    activity.isFullscreen = !activity.isFullscreen;
                }
                fullScreenButton2.callOnClick();
                break;
            }
            // Wraps the audio item as an AllRecordModel with its decrypted link and places it on
            // the adapter's shared record view model before StreamingActivity is started, so the
            // selection is set when the activity launches.
            case 15: {
                AudioAdapter adapter = (AudioAdapter) hostObject;
                AudioModel model = (AudioModel) dataObject;
                AllRecordModel allRecordModel = new AllRecordModel(model.getId(), model.getTitle(), model.getDecryptedDownloadLink());
                adapter.recordViewModel.setSelectedRecord(allRecordModel);
                AppLogger.debug("Hi : " + allRecordModel.toString());
                adapter.activity.startActivity(new Intent(adapter.activity, StreamingActivity.class));
                break;
            }
            case 16: {
                // Passes the clicked folder straight to the adapter's listener; nothing else
                // happens here.
                FolderAdapter adapter = (FolderAdapter) hostObject;
                CourseModel folder = (CourseModel) dataObject;
                adapter.listener.onCourseClick(folder);
                break;
            }
            case 17: {
                ComboAdapter adapter = (ComboAdapter) hostObject;
                ComboModel model = (ComboModel) dataObject;
                // Only a CourseActivity host starts a payment. It calls callPaymentApi with the
                // parsed combo id and the transaction price that priceHelper derives from the
                // combo's price string.
                Activity activity = adapter.activity;
                if (activity instanceof CourseActivity) {
                    ((CourseActivity) activity).paymentViewModel.callPaymentApi(((CourseActivity) activity).paymentListener, Integer.parseInt(model.getId()), ((CourseActivity) activity).priceHelper.getTransactionPrice(model.getPrice()), adapter.activity, 0, 0, 0);
                } else if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    Integer.parseInt(model.getId());
                    model.getPrice();
                    Objects.requireNonNull(mainActivity);
                }
                break;
            }
            case 18: {
                // Builds a counselling payment from the clicked item and opens a payment dialog. A
                // new PaymentsBinding is inflated and a new PaymentHandler is built on every
                // click.
                CounsellingAdapter adapter = (CounsellingAdapter) hostObject;
                CounsellingDataModel model = (CounsellingDataModel) dataObject;
                CounsellingActivity counsellingActivity = adapter.counsellingActivity;
                Objects.requireNonNull(counsellingActivity);
                String cId = model.getCId();
                PurchaseType purchaseType = PurchaseType.Counselling;
                String cTitle = model.getCTitle();
                String cPrice = model.getCPrice();
                // Reads the stored price plan id, which is an empty string when none has been
                // saved.
                String pricePlanId = counsellingActivity.sharedpreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
                // Counselling id, title and price come from the item, with purchase type
                // Counselling. The other fields are fixed empties, zeros, nulls or false, apart
                // from the stored price plan id.
                DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(cId, purchaseType, cTitle, "", cPrice, "", "", "", 0, 0, "", null, "", null, false, null, null, pricePlanId, "", 0, "0", "0");
                // The new binding is stored on the activity before it is handed to
                // showPaymentDialog, so the activity's field always points at the dialog currently
                // being shown.
                counsellingActivity.paymentsBinding = PaymentsBinding.inflate(counsellingActivity.getLayoutInflater());
                PlayBillingHelper playBillingHelper = counsellingActivity.playBillingHelper;
                PaymentHandler paymentHandler = new PaymentHandler(counsellingActivity, playBillingHelper);
                PaymentsBinding paymentsBinding = counsellingActivity.paymentsBinding;
                CustomPaymentViewModel customPaymentViewModel = counsellingActivity.customPaymentViewModel;
                paymentHandler.showPaymentDialog(paymentsBinding, dialogPaymentModel, customPaymentViewModel, counsellingActivity, counsellingActivity, null);
                break;
            }
            case 19: {
                // Moves the exam pager to the tab whose category name matches the tapped item.
                ExamCategoryAdapter adapter = (ExamCategoryAdapter) hostObject;
                CourseCategoryItem item = (CourseCategoryItem) dataObject;
                String examCategory = item.getExamCategory();
                // Assumes the adapter's listener is an ExamFragment; any other listener type
                // throws ClassCastException.
                ExamPagerFragment pagerFragment = ((ExamFragment) adapter.listener).pagerFragment;
                // indexOf returns -1 when the category is missing from examCategories, and that
                // value is passed straight to setCurrentItem.
                pagerFragment.binding.viewPager.setCurrentItem(pagerFragment.examCategories.indexOf(examCategory));
                break;
            }
            case 20: {
                // Forwards the test series item to the adapter's listener.
                CourseTestSeriesAdapter adapter = (CourseTestSeriesAdapter) hostObject;
                CourseTestSeriesDataModel model = (CourseTestSeriesDataModel) dataObject;
                adapter.listener.onTestSeriesClick(model);
                break;
            }
            case 21: {
                // Opens the comment's image full screen. The CardView's context is used both to
                // build the intent and to start it.
                BottomSheetCourseBinding bottomSheetCourseBinding = (BottomSheetCourseBinding) hostObject;
                DoubtCommentDataModel commentItem = (DoubtCommentDataModel) dataObject;
                Context context = ((CardView) bottomSheetCourseBinding.imageCard).getContext();
                Intent intent = new Intent(context, FullImageViewActivity.class);
                intent.putExtra("image", commentItem.getImage());
                ((CardView) bottomSheetCourseBinding.imageCard).getContext().startActivity(intent);
                break;
            }
            case 22: {
                // Forwards the featured discount item to the adapter's listener.
                FeaturedDiscountAdapter adapter = (FeaturedDiscountAdapter) hostObject;
                FeaturedDiscountDataModel item = (FeaturedDiscountDataModel) dataObject;
                adapter.listener.onFeaturedDiscountClick(item);
                break;
            }
            case 23: {
                // Forwards the course to the adapter's listener, the same pattern as case 16.
                CourseAdapter adapter = (CourseAdapter) hostObject;
                CourseModel item = (CourseModel) dataObject;
                adapter.listener.onCourseClick(item);
                break;
            }
            case 24: {
                // Reuses the adapter's single Intent. Each click overwrites videoId and title
                // before the start, so values from an earlier click do not carry over.
                LiveClassAdapter adapter = (LiveClassAdapter) hostObject;
                NavigationLiveClassDataModel model = (NavigationLiveClassDataModel) dataObject;
                AppLogger.debug(model.toString());
                adapter.intent.putExtra("videoId", model.getVideoId());
                adapter.intent.putExtra("title", model.getTitle());
                adapter.activity.startActivity(adapter.intent);
                break;
            }
            case 25: {
                // Tells the adapter's chat room listener which room was picked.
                FolderChatRoomAdapter adapter = (FolderChatRoomAdapter) hostObject;
                FolderCourseChatRoomModel item = (FolderCourseChatRoomModel) dataObject;
                FolderChatRoomAdapter.ChatRoomListener chatRoomListener = adapter.listener;
                chatRoomListener.onRoomSelected(item);
                break;
            }
            case 26: {
                // An isPaid of exactly "0" calls onBuyCourse; any other value, including null
                // (Objects.equals handles null), opens the course.
                CourseModel course = (CourseModel) dataObject;
                CourseAccessAdapter courseAccessAdapter = (CourseAccessAdapter) hostObject;
                if (Objects.equals(course.getIsPaid(), "0")) {
                    courseAccessAdapter.listener.onBuyCourse(course);
                } else courseAccessAdapter.listener.onCourseOpen(course);
                break;
            }
            case 27: {
                // Same paid check as case 26, but it acts by running the card's buy or view button
                // listener through callOnClick.
                CourseModel course = (CourseModel) dataObject;
                CourseCardBinding courseCardBinding = (CourseCardBinding) hostObject;
                if (Objects.equals(course.getIsPaid(), "0")) {
                    courseCardBinding.buyButton.callOnClick();
                } else {
                    ((Button) courseCardBinding.viewCourseButton).callOnClick();
                }
                break;
            }
            case 28: {
                // Plays a recorded YouTube class, using the file link as videoId and passing its
                // chat status, then closes the adapter's dialog after the activity is started.
                AllRecordYoutubeAdapter adapter = (AllRecordYoutubeAdapter) hostObject;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = (AllRecordYoutubeClassModel) dataObject;
                Intent intent = new Intent(adapter.activity, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", allRecordYoutubeClassModel.getFile_link());
                intent.putExtra("title", allRecordYoutubeClassModel.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", allRecordYoutubeClassModel.getChatStatus());
                adapter.activity.startActivity(intent);
                adapter.dialog.dismiss();
                break;
            }
            default: {
                // Any other code expects a PDF holder as host and opens the file link in the PDF
                // viewer with its title and save flag, reaching the activity through the holder's
                // adapter.
                AllRecordYoutubeAdapter.AllRecordPdfHolder holder = (AllRecordYoutubeAdapter.AllRecordPdfHolder) hostObject;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = (AllRecordYoutubeClassModel) dataObject;
                Intent intent = new Intent(holder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", allRecordYoutubeClassModel.getFile_link());
                intent.putExtra("title", allRecordYoutubeClassModel.getTitle());
                intent.putExtra("save_flag", allRecordYoutubeClassModel.getSave_flag());
                holder.adapter.activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * General constructor taking host first and then data; the caller must pair opId with objects
     * of the types its case casts to.
     */
    public ClickHandler(Object host, Object data, int opId) {
        this.type = opId;
        this.host = host;
        this.data = data;
    }
}
