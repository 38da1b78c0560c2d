/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * takes an untyped target and an integer action code, and onClick casts the target to the type
 * that code expects, then runs that screen's handler. Each branch reads state from the target's
 * fields, bindings or view models and calls back into the target's own methods, such as
 * submitAddress, buyTestSeries or changePassword, so the listener itself keeps no state between
 * clicks. Codes 0 through 27 each have their own branch, and any other code falls into the
 * sheet-close branch.
 */
package app.course.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.tornevo.core.Appx
import com.tornevo.core.activity.CustomExoPlayerActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.PreviousLiveActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.TrendingNewsListActivity
import com.tornevo.core.fragment.MarketFragmentFinance
import com.tornevo.core.model.CustomExoPlayerBundle
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder
import com.tornevo.core.utils.BroadcastCustomIncomingMessageViewHolder
import com.tornevo.core.utils.CustomIncomingMessageViewHolder
import com.tornevo.core.utils.CustomOutgoingMessageViewHolder
import com.tornevo.core.youtube.YTubePlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.rv.manushi.study.R
import app.analytics.AnalyticsLogger
import app.billing.AppConfig
import app.billing.DialogHolder
import app.billing.PaymentHandler
import app.binding.PaymentsBinding
import app.common.AlertDialogHolder
import app.utils.AppUtils
import app.message.MessageUtils
import app.network.NetworkUtils
import app.sheet.BaseSheetFragment
import common.FileNames
import app.utils.FragmentUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class SearchClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * Each branch uses an unchecked `as` cast, so pairing a code with the wrong target type throws
     * ClassCastException only when the view is clicked, not when the listener is built.
     */
    override fun onClick(v: View) {
        // The else arm catches every value outside 0..27, negatives included, so an unlisted code
        // is treated as a sheet close and cast to BaseSheetFragment.
        when (action) {
            0 -> { // CourseFragment request form
                val f = target as CourseFragment
                // A new RequestFormFragment is created on every click, and it receives the course
                // id only through its arguments bundle under the key "courseid".
                val next: Fragment = RequestFormFragment()
                val b = Bundle()
                b.putString("courseid", f.courseId)
                next.arguments = b
                FragmentUtils.showFragment(
                    f.fragmentHost,
                    com.razorpay.R.id.content,
                    next,
                    "RequestFormFragment"
                )
            }

            1 -> { // BaseFragment discount open
                val f = target as BaseFragment
                // Gson.fromJson returns null for a null string, so when the
                // "DISCOUNT_REQUEST_MODEL" preference is absent, m is null and the click does
                // nothing.
                val m = Gson().fromJson(
                    f.sharedPreferences.getString("DISCOUNT_REQUEST_MODEL", null),
                    DiscountRequestModel::class.java
                )
                if (m != null) {
                    // The first argument is passed as null, and only the item id and item type
                    // from the stored model are used.
                    f.handleDiscountRequest(null, m.itemId, m.itemType)
                }
            }

            2 -> { // DeveloperAccessFragment navigate to content
                val view = target as View
                // findNavController walks up from this view to its navigation host and throws
                // IllegalStateException if the view is not inside one.
                Navigation.findNavController(view).navigate(R.id.action_list_fragment_to_content_fragment, null, null)
            }

            3 -> { // LanguageActivity switch
                val fragment = target as LanguageSettingFragment
                // The language toggles only between "en" and "hi". Any other stored value leaves
                // the setting unchanged, but the activity is still restarted below.
                if ("en" == fragment.settingViewModel.getLanguage()) {
                    fragment.settingViewModel.setLanguage("hi")
                } else if ("hi" == fragment.settingViewModel.getLanguage()) {
                    fragment.settingViewModel.setLanguage("en")
                }
                // The running activity's own intent is reused, so the restart reopens the same
                // screen with its original extras under the newly set language.
                val intent = (fragment.context as Activity).getIntent()
                // finish() runs before startActivity; the finished Activity object can still
                // launch the intent. `activity!!` throws NullPointerException if the fragment is
                // no longer attached.
                fragment.activity!!.finish()
                fragment.activity!!.startActivity(intent)
            }

            4 -> { // DashboardFragment search
                val fragment = target as Fragment
                // requireContext() throws IllegalStateException if the fragment is detached when
                // the click arrives.
                val intent = Intent(fragment.requireContext(), SearchActivity::class.java)
                // These two extras are the only inputs given to SearchActivity for a dashboard
                // search.
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                fragment.startActivity(intent)
            }

            5 -> { // SettingsActivity switch
                val fragment = target as LanguageSettingFragment
                // This is the same en/hi toggle as code 3, but here the intent is read from
                // activityContext instead of context.
                if ("en" == fragment.settingViewModel.getLanguage()) {
                    fragment.settingViewModel.setLanguage("hi")
                } else if ("hi" == fragment.settingViewModel.getLanguage()) {
                    fragment.settingViewModel.setLanguage("en")
                }
                val intent = (fragment.activityContext as Activity).getIntent()
                // requireActivity() throws IllegalStateException when detached, while the next
                // line's `activity!!` throws NullPointerException in the same state.
                fragment.requireActivity().finish()
                fragment.activity!!.startActivity(intent)
            }

            6 -> { // PreviousLiveFragment click
                val f = target as PreviousLiveFragment
                val intent = Intent(f.activity, PreviousLiveActivity::class.java)
                // Three extras carry the course id, the purchase state and the folder-course flag
                // to PreviousLiveActivity.
                intent.putExtra("courseid", f.courseId)
                intent.putExtra("isPurchased", f.isPurchased)
                intent.putExtra("isFolderCourse", f.isFolderCourse)
                f.startActivity(intent)
            }

            7 -> { // MarketFragmentFinance trending
                val f = target as MarketFragmentFinance
                // An empty trending list makes the click do nothing, with no message to the user.
                if (f.trendingNewsList.size > 0) {
                    f.startActivity(Intent(f.activity, TrendingNewsListActivity::class.java))
                }
            }

            8 -> { // LanguageSettingFragment switch
                val f = target as LanguageSettingFragment
                // This is the same toggle again. This variant takes the intent from context and
                // calls requireActivity() for both finish and start.
                if ("en" == f.settingViewModel.getLanguage()) {
                    f.settingViewModel.setLanguage("hi")
                } else if ("hi" == f.settingViewModel.getLanguage()) {
                    f.settingViewModel.setLanguage("en")
                }
                val intent = (f.context as Activity).getIntent()
                f.requireActivity().finish()
                f.requireActivity().startActivity(intent)
            }

            9 -> { // TestSeriesShareFragment
                val f = target as TestSeriesBuyFragment
                val model: TestSeriesModel = f.testSeriesModel
                val data = model.title
                // The message is built as the test_series_get text, then the title in double
                // quotes, then a trailing space.
                var msg = f.resources.getString(R.string.test_series_get) + " \"" + data + "\" "
                // The startsWith check is case-sensitive. A title "PREVIOUS PAPERS" selects
                // prev_paper_from, while "Mock Test 1" or "previous papers" selects
                // test_series_from. Both strings receive "SAMPLE ACADEMY" as their format
                // argument.
                msg += if (data.startsWith("PREVIOUS")) {
                    f.resources.getString(R.string.prev_paper_from, "SAMPLE ACADEMY")
                } else {
                    f.resources.getString(R.string.test_series_from, "SAMPLE ACADEMY")
                }
                // download_the is appended on its own line, after the newline.
                msg += "\n" + f.requireActivity().getResources().getString(R.string.download_the)
                AppUtils.shareText(f.activity, msg)
            }

            10 -> { // PrevPaperShareFragment
                val f = target as TestSeriesBuyFragment
                val model: TestSeriesModel = f.testSeriesModel
                val data = model.title
                // This builds the same share message as code 9, from the same
                // TestSeriesBuyFragment fields.
                var msg = f.resources.getString(R.string.test_series_get) + " \"" + data + "\" "
                msg += if (data.startsWith("PREVIOUS")) {
                    f.resources.getString(R.string.prev_paper_from, "SAMPLE ACADEMY")
                } else {
                    f.resources.getString(R.string.test_series_from, "SAMPLE ACADEMY")
                }
                msg += "\n" + f.requireActivity().getResources().getString(R.string.download_the)
                AppUtils.shareText(f.activity, msg)
            }

            11 -> { // TestSeriesBuyFragment
                val f = target as TestSeriesBuyFragment
                // When purchases are disabled, a toast is shown and onClick returns, so no
                // analytics event is logged and no purchase starts.
                if (AppConfig.isPurchaseDisabled()) {
                    Toast.makeText(f.context, "This option isn't available", Toast.LENGTH_SHORT).show()
                    return
                }
                // The logger is created only when all three app id, scheme and client token
                // strings are non-empty. If any one is empty, the BUY_NOW event below is skipped
                // and the purchase flow still continues.
                var firebaseAnalytics: AnalyticsLogger? = null
                if (!AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isNullOrEmpty(
                        AppUtils.getString(R.string.fb_login_protocol_scheme)
                    ) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_client_token))
                ) {
                    firebaseAnalytics = AnalyticsLogger(Appx.instance)
                }
                val params = Bundle()
                params.putString("id", f.testSeriesModel.getId())
                params.putString("type", "Test-Series")
                params.putString("title", f.testSeriesModel.getTitle())
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("BUY_NOW_CLICKED_TEST_SERIES", params)
                }
                // Only the exact string "1" takes the offline-test path. Null, empty, "0" or any
                // other value goes to the online purchase.
                if (!AppUtils.isNullOrEmpty(f.testSeriesModel.getOfflineTest()) && f.testSeriesModel.getOfflineTest() == "1") {
                    // The model is set on testSeriesViewModel before the form activity is started.
                    f.testSeriesViewModel.setOfflineTestSeries(f.testSeriesModel)
                    f.startActivity(Intent(f.requireActivity(), OfflineTestFormActivity::class.java))
                } else {
                    // Showing the progress view and hiding the buy button before buyTestSeries()
                    // keeps the button from being tapped again while the purchase runs. Nothing in
                    // this listener makes the button visible again.
                    f.binding.progressView.setVisibility(View.VISIBLE)
                    f.binding.buyButton.setVisibility(View.GONE)
                    f.buyTestSeries()
                }
            }

            12 -> { // DatePickerFragment
                val f = target as DatePickerFragment
                val calender = Calendar.getInstance(TimeZone.getDefault())
                // f is passed as the OnDateSetListener, so the picked date is delivered to the
                // fragment. The dialog opens on today's date in the device's default time zone.
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
                val datePickerDialog = DatePickerDialog(
                    f.requireActivity(),
                    f,
                    calender[Calendar.YEAR],
                    calender[Calendar.MONTH],
                    calender[Calendar.DAY_OF_MONTH]
                )
                // Because the dialog is not cancelable, back presses and outside taps do not close
                // it, and only its own buttons do.
                datePickerDialog.setCancelable(false)
                datePickerDialog.show()
            }

            13 -> { // AddressFormFragment
                val f = target as AddressFormFragment
                // An unverified pincode stops everything with a toast, before any field is read.
                if (f.isPincodeVerified) {
                    // All nine inputs are copied into the fragment's fields before any check runs,
                    // so the fields hold the latest input even when validation then fails.
                    f.phone = FileNames.textOf(f.binding.phoneInput)
                    f.alternatePhone = FileNames.textOf(f.binding.alternatePhoneInput)
                    f.careOf = FileNames.textOf(f.binding.careOfInput)
                    f.postOffice = FileNames.textOf(f.binding.postOfficeInput)
                    f.pincode = FileNames.textOf(f.binding.pincodeInput)
                    f.address = FileNames.textOf(f.binding.addressInput)
                    f.city = FileNames.textOf(f.binding.cityInput)
                    f.landmark = FileNames.textOf(f.binding.landmarkInput)
                    f.name = FileNames.textOf(f.binding.nameInput)
                    if (NetworkUtils.isOnline(f.activityContext)) {
                        // Two rule sets apply. With care-of required, the order is name, care-of,
                        // phone, address, city, state. Without it, the order is name, phone,
                        // address, then post office and landmark only when they are shown, then
                        // city and state. Only the first failing check shows its message.
                        if (AppConfig.isCareOfRequired()) {
                            // equals("", ignoreCase = true) is a plain emptiness test, so a value
                            // made only of spaces passes.
                            if (!f.name.equals("", ignoreCase = true)) {
                                if (!f.careOf.equals("", ignoreCase = true)) {
                                    // The rule is on character count, not digits. "98765 4321" has
                                    // 10 characters and passes, while the 9-character "987654321"
                                    // fails.
                                    if (f.phone.length >= 10) {
                                        if (!f.address.equals("", ignoreCase = true)) {
                                            if (!f.city.equals("", ignoreCase = true)) {
                                                // "State" is compared literally, and a state equal
                                                // to it blocks submission with please_select_state.
                                                if (f.state != "State") {
                                                    f.submitAddress()
                                                } else {
                                                    Snackbar.make(
                                                        f.binding.root,
                                                        f.resources
                                                            .getString(R.string.please_select_state),
                                                        Snackbar.LENGTH_LONG
                                                    ).show()
                                                }
                                            } else {
                                                Snackbar.make(
                                                    f.binding.root,
                                                    f.resources.getString(R.string.invalid_city),
                                                    Snackbar.LENGTH_LONG
                                                ).show()
                                            }
                                        } else {
                                            Snackbar.make(
                                                f.binding.root,
                                                AppUtils.getString(R.string.please_enter_your_address),
                                                Snackbar.LENGTH_LONG
                                            ).show()
                                        }
                                    } else {
                                        Snackbar.make(
                                            f.binding.root,
                                            f.resources
                                                .getString(R.string.please_enter_your_phone_number_validation),
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                    }
                                } else {
                                    Snackbar.make(
                                        f.binding.root,
                                        f.resources.getString(R.string.please_enter_your_co),
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Snackbar.make(
                                    f.binding.root,
                                    f.resources.getString(R.string.enter_your_name),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            if (!f.name.equals("", ignoreCase = true)) {
                                if (f.phone.length >= 10) {
                                    if (!f.address.equals("", ignoreCase = true)) {
                                        // Only GONE skips this check. An INVISIBLE post office
                                        // input is still required to be non-empty.
                                        if (f.binding.postOfficeInput.getVisibility() != View.GONE) {
                                            if (AppUtils.isNullOrEmpty(f.postOffice)) {
                                                Snackbar.make(
                                                    f.binding.root,
                                                    f.resources.getString(R.string.please_enter_your_post),
                                                    Snackbar.LENGTH_LONG
                                                ).show()
                                                // return ends onClick at once, so city and state are
                                                // not checked after a missing post office.
                                                return
                                            }
                                        }
                                        // The landmark rule works like the post office rule: it is
                                        // required unless its input is GONE, and a missing value
                                        // returns early.
                                        if (f.binding.landmarkInput.getVisibility() != View.GONE) {
                                            if (AppUtils.isNullOrEmpty(f.landmark)) {
                                                Snackbar.make(
                                                    f.binding.root,
                                                    f.resources.getString(R.string.enter_landmark),
                                                    Snackbar.LENGTH_LONG
                                                ).show()
                                                return
                                            }
                                        }
                                        if (!f.city.equals("", ignoreCase = true)) {
                                            if (f.state != "State") {
                                                // submitAddress() is reached only after every
                                                // visible required field passes and the state is not
                                                // the placeholder.
                                                f.submitAddress()
                                            } else {
                                                Snackbar.make(
                                                    f.binding.root,
                                                    f.resources.getString(R.string.please_select_state),
                                                    Snackbar.LENGTH_LONG
                                                ).show()
                                            }
                                        } else {
                                            Snackbar.make(
                                                f.binding.root,
                                                f.resources.getString(R.string.invalid_city),
                                                Snackbar.LENGTH_LONG
                                            ).show()
                                        }
                                    } else {
                                        Snackbar.make(
                                            f.binding.root,
                                            AppUtils.getString(R.string.please_enter_your_address),
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                    }
                                } else {
                                    Snackbar.make(
                                        f.binding.root,
                                        f.resources
                                            .getString(R.string.please_enter_your_phone_number_validation),
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Snackbar.make(
                                    f.binding.root,
                                    f.resources.getString(R.string.enter_your_name),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        // The connectivity check comes after the fields are copied but before any
                        // validation, so offline users see only this message.
                        Snackbar.make(
                            f.binding.root,
                            f.resources.getString(R.string.no_internet_connection),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(f.activityContext, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            14 -> { // OtpFragment
                val f = target as OtpFragment
                // An empty OTP never reaches the view model; the OTP view shows its error and a
                // toast is shown instead.
                if (!AppUtils.isNullOrEmpty(f.otpBinding.otpView.getOTP())) {
                    // The phone number is read again from the binding at click time and is not
                    // taken from any stored field. f is passed as the third argument, so it must
                    // be of that parameter's type.
                    f.authViewModel.verifyOTPV2(
                        FileNames.textOf(f.binding.phoneInput),
                        f.otpBinding.otpView.getOTP(),
                        f
                    )
                } else {
                    f.otpBinding.otpView.showError()
                    Toast.makeText(
                        f.getContext(),
                        "Invalid OTP",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            15 -> { // QuizTestSeriesBuyFragment
                // Code 15 uses the same purchase-disabled check as code 11, but it opens the
                // payment dialog instead of calling buyTestSeries().
                val f = target as TestSeriesBuyFragment
                if (AppConfig.isPurchaseDisabled()) {
                    Toast.makeText(f.context, "This option isn't available", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // DialogPaymentModel is built from positional arguments. Its order must stay in
                // step with the constructor, because swapping two prices of the same type would
                // still compile. The plan id comes from the "COURSE_SELECTED_PRICE_PLAN_ID"
                // preference, with "" when it is absent.
                val discountsData = DialogPaymentModel(
                    f.testSeriesModel.getId(),
                    PurchaseType.TestSeries,
                    f.testSeriesModel.getTitle(),
                    f.testSeriesModel.getLogo(),
                    f.testSeriesModel.getOfferPrice(),
                    f.testSeriesModel.getPriceWithoutGst(),
                    f.testSeriesModel.getPrice(),
                    f.testSeriesModel.getPriceKicker(),
                    0,
                    0,
                    "",
                    null,
                    "",
                    null,
                    false, null, null, f.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                    "", 0, "0", "0",
                )
                // A fresh binding is inflated on every click and stored on f before the dialog
                // opens, so f.paymentsBinding always refers to the views of the latest dialog.
                f.paymentsBinding = PaymentsBinding.inflate(f.layoutInflater)
                // f is passed for two parameters of showPaymentDialog, so it must implement both
                // of their types.
                PaymentHandler(
                    f.context,
                    f.playBillingHelper
                ).showPaymentDialog(f.paymentsBinding, discountsData, f.customPaymentViewModel, f, f, null)
            }

            16 -> { // SolutionLanguageFragment
                val f = target as SolutionLanguageFragment
                // The flag defaults to false when absent, so the first click stores true and each
                // later click flips the stored value.
                if (f.preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false)) {
                    f.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", false)
                } else {
                    f.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", true)
                }
                Toast.makeText(
                    f.context,
                    f.context.getResources()
                        .getString(R.string.solution_language_switch),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // commit() writes synchronously, so the new value is stored before the refresh
                // calls below run. The toast is only queued before the write, so its order does
                // not matter.
                f.editor.commit()
                // Null child fragments are skipped. The fourth is refreshed only when it exists
                // and isFourthFragmentShown is true.
                f.firstFragment?.let { it.refreshLanguage() }
                f.secondFragment?.let { it.refreshLanguage() }
                f.thirdFragment?.let { it.refreshLanguage() }
                f.fourthFragment?.let { if (f.isFourthFragmentShown) it.refreshLanguage() }
            }

            17 -> { // ChangePasswordFragment
                val f = target as ChangePasswordFragment
                // These casts throw ClassCastException if the binding's input views are not
                // TextInputEditText.
                f.oldPassword = (f.binding.oldPasswordInput as TextInputEditText).getText().toString()
                f.newPassword = (f.binding.newPasswordInput as TextInputEditText).getText().toString()
                f.confirmPassword = (f.binding.confirmPasswordInput as TextInputEditText).getText().toString()
                // In set-password mode the old password is ignored, and both empty and mismatched
                // new passwords show the same new_passwords_not_matched toast.
                if (f.isSetPassword) {
                    if (!AppUtils.isNullOrEmpty(f.newPassword) && !AppUtils.isNullOrEmpty(f.confirmPassword) && f.newPassword == f.confirmPassword) {
                        f.changePassword()
                    } else {
                        MessageUtils.showToast(
                            f.hostActivity, R.string.new_passwords_not_matched,
                            f.hostActivity, Toast.LENGTH_LONG
                        )
                    }
                } else if (f.oldPassword.isNotEmpty() && f.newPassword.isNotEmpty() && f.confirmPassword.isNotEmpty() && f.confirmPassword == f.newPassword) {
                    f.changePassword()
                } else if (f.oldPassword.isNotEmpty() && f.newPassword.isNotEmpty() && f.confirmPassword.isNotEmpty()) {
                    MessageUtils.showToast(
                        f.hostActivity, R.string.new_passwords_not_matched,
                        f.hostActivity, Toast.LENGTH_LONG
                    )
                } else {
                    MessageUtils.showToast(
                        f.hostActivity, R.string.field_is_empty,
                        f.hostActivity, Toast.LENGTH_LONG
                    )
                }
            }

            18 -> { // SwitchLanguageActivity
                // This is the fourth copy of the en/hi restart. It matches code 5 in taking the
                // intent from activityContext.
                val f = target as LanguageSettingFragment
                if ("en" == f.settingViewModel.getLanguage()) {
                    f.settingViewModel.setLanguage("hi")
                } else if ("hi" == f.settingViewModel.getLanguage()) {
                    f.settingViewModel.setLanguage("en")
                }
                val intent = (f.activityContext as Activity).getIntent()
                f.requireActivity().finish()
                f.activity!!.startActivity(intent)
            }

            19 -> { // SolutionVideoFragment
                val f = target as TestSolutionsFragment
                val intent = Intent(f.context, CustomExoPlayerActivity::class.java)
                // The player receives one bundle holding the solution video and the solution title
                // under the "model" extra. The activity is started from hostActivity, not from the
                // fragment.
                intent.putExtra(
                    "model",
                    CustomExoPlayerBundle(
                        f.solutionModel.testSolutionsVideo,
                        f.solutionModel.title
                    )
                )
                f.hostActivity.startActivity(intent)
            }

            20 -> { // TestActivity refresh
                val f = target as com.tornevo.core.activity.TestActivity
                // The progress dialog is shown before the fetch starts, and f is passed to
                // fetchTestSection. Nothing here dismisses the dialog.
                f.progressDialog.show()
                f.testViewModel.fetchTestSection(f)
            }

            21 -> { // DialogHolder close
                val h = target as DialogHolder
                // This closes the dialog held by the DialogHolder and does nothing else.
                h.dialog.dismiss()
            }

            22 -> { // Admin outgoing message click
                val h = target as AdminChatOutgoingMessageViewHolder
                // callOnClick runs only the item view's attached OnClickListener, without the
                // accessibility event or click sound that performClick adds. This lets taps on an
                // inner view act like taps on the whole message row. Codes 23 to 25 do the same
                // for the other message holder types.
                h.itemView.callOnClick()
            }

            23 -> { // Broadcast incoming message click
                val h = target as BroadcastCustomIncomingMessageViewHolder
                h.itemView.callOnClick()
            }

            24 -> { // Custom incoming message click
                val h = target as CustomIncomingMessageViewHolder
                h.itemView.callOnClick()
            }

            25 -> { // Custom outgoing message click
                val h = target as CustomOutgoingMessageViewHolder
                h.itemView.callOnClick()
            }

            26 -> { // Alert dialog close
                val h = target as AlertDialogHolder
                // This dismisses through AlertDialogHolder's own method instead of reaching into a
                // dialog field.
                h.dismiss()
            }

            27 -> { // YouTube player controls show
                val view = target as YTubePlayerView
                // The controls are shown at once, and a PlayerVisibilityRunnable for this view is
                // posted on the controls' queue to run 400 ms later.
                view.controls.visibility = View.VISIBLE
                view.controls.postDelayed(PlayerVisibilityRunnable(view, 8), 400)
                // seek("+") runs right after the runnable is posted, so the seek does not wait for
                // the delay.
                view.seek("+")
            }

            else -> { // BaseSheetFragment close
                val f = target as BaseSheetFragment
                // onConfirm() runs while the sheet is still showing. cancel() then dismisses the
                // dialog and triggers any cancel listener, and the safe call skips it when
                // sheetDialog is null.
                f.onConfirm()
                f.sheetDialog?.cancel()
            }
        }
    }
}
