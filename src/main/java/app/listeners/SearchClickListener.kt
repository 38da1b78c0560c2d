/*
 * Handles one click by running one of twenty-nine screen actions, chosen by the integer kind fixed
 * at construction and applied to the target object. onClick switches on kind, casts target to the
 * type that branch expects, then works only through that object's bindings, fields and view
 * models. The listener keeps no state of its own beyond these two constructor values, and the view
 * passed to onClick is never read. Most branches either navigate with an Intent, toggle view
 * visibility, or validate form input. Form branches check fields in a fixed order, report only the
 * first failure, and only when all pass do they disable the submit control, show progress and hand
 * the collected values to a view model. The longer sign-up and testimonial flows sit in private
 * helpers that onClick calls for kind 19 and for the default branch.
 */
package app.listeners

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.course.ui.HelpFragment

import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CounsellingWebViewActivity
import com.tornevo.core.activity.EPSpecialWatchActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.FolderCourseChatActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderCoursesContentsActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.LoginOptionActivity
import com.tornevo.core.activity.MobileNumberActivity
import com.tornevo.core.activity.MyHelpActivity
import com.tornevo.core.activity.NewCartActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.SignInActivity
import com.tornevo.core.activity.SliderCourseListener
import com.tornevo.core.activity.StockTrackerActivity
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.TeacherDetailsActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.NewSignUpPostModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.rv.manushi.study.R

import helpers.TextHelper
import app.network.NetworkUtils
import app.utils.AppUtils
import util.InputValidator

import java.util.HashMap

/**
 * One listener serves many screens: kind picks the branch, and each branch casts target to
 * its own activity type, so a mismatched pair throws ClassCastException on click. Any kind
 * outside 0 to 28 falls to the testimonial branch, which expects a TestimonialActivity.
 */
class SearchClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Runs for kind 19. It reads nine fields and validates them in a fixed order, reporting only
     * the first failure through showError, so a form missing both first name and email shows only
     * the first-name message. Nothing is read, validated or sent unless the terms box is ticked.
     */
    private fun submitSignUp() {
        val activity = target as NewSignUpActivity
        val binding = activity.binding
        // The terms box gates the whole flow: when it is unticked, the only feedback is the terms
        // message in the else branch and no field is looked at.
        if (binding.termsCheck.isChecked) {
            val firstName = android.support.v4.media.EditTextHelper.textOf(activity.binding.firstNameInput)
            val lastName = android.support.v4.media.EditTextHelper.textOf(activity.binding.lastNameInput)
            val phone = android.support.v4.media.EditTextHelper.textOf(activity.binding.phoneInput)
            val email = android.support.v4.media.EditTextHelper.textOf(activity.binding.emailInput)
            // The password is read straight from the input and trimmed here, while most other text
            // fields go through EditTextHelper.textOf.
            val password = activity.binding.passwordInput.text.toString().trim()
            val gender = activity.binding.genderSpinner.selectedItem.toString()
            val dateOfBirth = android.support.v4.media.EditTextHelper.textOf(activity.binding.dobInput)
            val weight = android.support.v4.media.EditTextHelper.textOf(activity.binding.weightInput)
            val height = android.support.v4.media.EditTextHelper.textOf(activity.binding.heightInput)
            // The when stops at the first failing check: that branch shows its message and yields
            // false. Only the else branch builds a new NewSignUpPostModel, so postModel on the
            // activity is replaced only when every check passes.
            val isValid = when {
                !InputValidator.hasValue(firstName) -> {
                    activity.showError("First Name is required")
                    false
                }
                !InputValidator.hasValue(lastName) -> {
                    activity.showError("Last Name is required")
                    false
                }
                // Phone and email go through format validators; password, gender, date of birth,
                // weight and height below only need to pass isFilled.
                !InputValidator.isValidPhone(phone) -> {
                    activity.showError("Invalid Phone Number")
                    false
                }
                !InputValidator.isValidEmail(email) -> {
                    activity.showError("Invalid Email")
                    false
                }
                !InputValidator.isFilled(password) -> {
                    activity.showError("Invalid Password")
                    false
                }
                !InputValidator.isFilled(gender) -> {
                    activity.showError("Gender is required")
                    false
                }
                !InputValidator.isFilled(dateOfBirth) -> {
                    activity.showError("Date of birth is required")
                    false
                }
                !InputValidator.isFilled(weight) -> {
                    activity.showError("Weight is required")
                    false
                }
                !InputValidator.isFilled(height) -> {
                    activity.showError("Height is required")
                    false
                }
                else -> {
                    // The name is sent as first and last name joined by one space, so "Ana" and
                    // "Lee" become "Ana Lee". The three empty strings fill positional slots of the
                    // model between the name and gender.
                    activity.postModel = NewSignUpPostModel(
                        email, password, phone, "$firstName $lastName", "", "", "",
                        gender, height, weight, dateOfBirth
                    )
                    true
                }
            }
            // Progress is shown and the button is both disabled and made unclickable before the
            // request starts, so further taps on it do nothing while the sign-up runs. The view
            // model receives the activity twice together with the model just built.
            if (isValid) {
                binding.progressBar.visibility = View.VISIBLE
                binding.signUpButton.isEnabled = false
                binding.signUpButton.isClickable = false
                activity.viewModel.signUpWithExtraFields(activity, activity, activity.postModel)
            }
        } else {
            activity.showError("Agree the Terms and Conditions to proceed.")
        }
    }

    /**
     * Reached from the default branch: posts a rating and review for the session user. The review
     * is checked before the rating, so an empty review with no stars reports only the review
     * message.
     */
    private fun submitTestimonial() {
        val activity = target as TestimonialActivity
        val userId = activity.session.getUserId()
        // The rating is truncated to an Int, so 3.5 stars becomes 3 and 0.5 becomes 0, which the
        // rating check below rejects.
        val rating = activity.binding.ratingBar.rating.toInt()
        val review = activity.binding.reviewInput.text.toString()
        // The review text is not trimmed, so text made only of spaces counts as non-empty and
        // passes this check.
        if (review.isEmpty()) {
            Toast.makeText(activity, "Please enter a review", Toast.LENGTH_SHORT).show()
        } else if (rating == 0) {
            Toast.makeText(activity, "Please enter a rating", Toast.LENGTH_SHORT).show()
        } else {
            // Logs the rating and review at debug level just before they are posted.
            wd.DebugLog.debug("Rating - %s | Review - %s", rating, review)
            // userId is force-unwrapped, so a session that returns null here throws
            // NullPointerException and nothing is posted.
            activity.testimonialViewModel.postTestimonial(userId!!, rating, review, activity)
        }
    }

    /**
     * Every branch acts only through target and kind; the clicked view is ignored.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kinds 0, 20 and 27 all just delegate to the target's back handling.
                val activity = target as CategorizedCourseActivity
                activity.onBackPressed()
            }

            1 -> {
                val activity = target as CategorizedFolderLevelCoursesActivity
                // Same extras as kind 9, so both course screens open search restricted to
                // folders.
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                activity.startActivity(intent)
            }

            2 -> {
                val activity = target as ChangePasswordActivity
                // Checks run in order: empty new password, empty confirmation, mismatch, then
                // strength. Each failure shows one toast and stops there.
                val newPassword = TextHelper.textOf(activity.binding.newPasswordInput)
                val confirmPassword = TextHelper.textOf(activity.binding.confirmPasswordInput)
                if (newPassword.isEmpty())
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.enter_new_password),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (confirmPassword.isEmpty())
                    Toast.makeText(
                        activity,
                        activity.getResources().getString(R.string.please_confirm_password),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (newPassword != confirmPassword) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.password_not_matching),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Reads the new-password input a second time; at this point it equals the
                    // confirmed value, so the strength rule applies to the password that will be
                    // sent.
                    val curPassword = TextHelper.textOf(activity.binding.newPasswordInput)
                    // Strict mode requires the whole text to match the pattern; otherwise any
                    // non-empty text of at least 6 characters passes, so "abc12" fails and
                    // "abc123" passes.
                    val isValidPassword =
                        if (activity.strictPassword) {
                            // passwordPattern is accessed on the ChangePasswordActivity class, so
                            // every instance in strict mode checks against the same pattern.
                            !AppUtils.isEmpty(curPassword) && ChangePasswordActivity.passwordPattern.matcher(
                                curPassword
                            ).matches()
                        } else {
                            !AppUtils.isEmpty(curPassword) && curPassword.length >= 6
                        }
                    if (isValidPassword) {
                        // A new progress dialog is stored on the activity, replacing any earlier
                        // one, and setCancelable(false) keeps back presses from closing it while
                        // the change is in progress.
                        activity.progressDialog = ProgressDialog(activity)
                        activity.progressDialog.setTitle(activity.getResources().getString(R.string.please_wait_))
                        activity.progressDialog.setMessage(activity.getResources().getString(R.string.changing_password))
                        activity.progressDialog.setCancelable(false)
                        activity.progressDialog.show()
                        // Sends the activity's token, the new password and the activity's stored
                        // old password, with the activity passed as the last argument.
                        activity.profileViewModel.changePassword(
                            activity.token,
                            newPassword,
                            activity.oldPassword,
                            activity
                        )
                    } else {
                        // The failure toast uses the string for whichever rule was applied, and
                        // uses LENGTH_LONG, unlike the short toasts for the empty and mismatch
                        // cases.
                        if (activity.strictPassword) {
                            Toast.makeText(
                                activity,
                                activity.getResources().getString(R.string.password_validation_extra),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getResources().getString(R.string.password_validation),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            3 -> {
                val activity = target as CounsellingWebViewActivity
                // Only OK runs CounsellingExitListener; Cancel is given a null listener, so it
                // just closes the dialog and the screen stays open.
                AlertDialog.Builder(activity)
                    .setTitle(activity.resources.getString(R.string.exit_confirmation))
                    .setMessage(activity.resources.getString(R.string.exit_confirmation_message))
                    .setPositiveButton(android.R.string.ok, CounsellingExitListener(activity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            }

            4 -> {
                val activity = target as HostActivity
                // Swaps the loading layout for the content view; nothing else changes.
                activity.hostBinding.loadingLayout.visibility = View.GONE
                activity.hostBinding.contentView.setVisibility(View.VISIBLE)
            }

            5 -> {
                val activity = target as EPSpecialWatchActivity
                // When both storage permissions are already granted, this branch does nothing at
                // all.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                ) {
                    // If neither permission needs a rationale, both are requested together; if the
                    // system wants a rationale for at least one, only a toast is shown and no
                    // request is made on this click.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")
                    ) {
                        // The result is delivered to the activity's permission-result callback
                        // with the activity's permissionRequestCode.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"
                            ),
                            activity.permissionRequestCode
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Kinds 6 and 12 only dismiss the loading dialog held by their activity.
            6 -> {
                (target as ExampurStyleCourseActivity).loadingDialog.dismiss()
            }

            7 -> {
                val activity = target as Exo2Activity
                // isFullScreen picks the direction and is flipped at the end of each branch, so
                // consecutive clicks alternate between entering and leaving full screen.
                if (activity.isFullScreen) {
                    activity.fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    );
                    activity.supportActionBar?.show();
                    // UNSPECIFIED lifts the landscape lock set on entry and lets the system choose
                    // the orientation again.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    activity.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                    val params = activity.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The portrait player height comes from a dimension resource rather than a
                    // fixed pixel value.
                    params.height = activity.getResources().getDimensionPixelSize(
                        R.dimen.potrairtsize2
                    );
                    activity.binding.playerView.layoutParams = params;
                    activity.isFullScreen = false
                } else {
                    // Entering full screen: swap the button icon, hide the action bar, lock to
                    // landscape in either direction by sensor, then stretch the player to fill its
                    // parent.
                    activity.fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity, 2131231080
                        )
                    );
                    activity.supportActionBar?.hide();
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

                    // Phones take their resize mode from AppUtils.getResizeMode, while tablets
                    // always use fixed width.
                    if (!AppUtils.isTablet(activity)) {
                        activity.binding.playerView.resizeMode = AppUtils.getResizeMode()
                    } else {
                        activity.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                    }
                    // Both branches cast the player's layout params to
                    // RelativeLayout.LayoutParams, so the player view must sit directly in a
                    // RelativeLayout or the cast throws.
                    val params = activity.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    activity.binding.playerView.layoutParams = params;
                    activity.isFullScreen = true
                }
            }

            // Forwards the click to the bottom view's root through callOnClick, which runs
            // whatever listener that view has set and does nothing if it has none.
            8 -> {
                (target as FolderCourseChatActivity).binding.viewBottom.root.callOnClick()
            }

            9 -> {
                val activity = target as FolderCoursesActivity
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                activity.startActivity(intent)
            }

            10 -> {
                val activity = target as FolderCoursesContentsActivity
                // The search text is cleared before the reload, so the field and the refreshed
                // list agree. The reload uses the activity's folderId and parentId, with 0 and
                // null for the other arguments.
                activity.binding.searchInput.text.clear()
                activity.folderCourseViewModel.getFolderCoursesContentsV2(
                    activity,
                    0,
                    activity.folderId,
                    activity.parentId,
                    null
                )
            }

            11 -> {
                val activity = target as FolderLevelCoursesActivity
                // Passes the click on to the sheet layout's own listener through callOnClick.
                activity.binding.sheetLayout.callOnClick()
            }

            12 -> {
                (target as GoogleDriveCourseActivity).loadingDialog.dismiss()
            }

            13 -> {
                val activity = target as LoginOptionActivity
                val intent = Intent(activity, SignInActivity::class.java)
                // Copies the prefill extra from the incoming intent to the sign-in screen; when it
                // is absent, getStringExtra returns null and the new intent carries a null string.
                intent.putExtra("prefill", activity.intent.getStringExtra("prefill"))
                activity.startActivity(intent)
            }

            14 -> {
                val activity = target as MobileNumberActivity
                val phoneNumber = android.support.v4.media.EditTextHelper.textOf(activity.binding.phoneOrEmailInput)
                // The one field takes either a phone number or an email, so it is rejected only
                // when it fails both checks.
                if (!InputValidator.isValidPhone(phoneNumber) && !InputValidator.isValidEmail(phoneNumber)) {
                    Toast.makeText(activity, "Invalid Phone/Email", Toast.LENGTH_SHORT).show()
                } else {
                    // The progress bar is shown, but the input and button stay enabled while the
                    // existence check runs.
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.authenticationViewModel.checkIfUserExists(
                        activity,
                        phoneNumber
                    )
                }
            }

            15 -> {
                val activity = target as MyHelpActivity
                // All the list screen's views are hidden before the container is shown, so the
                // HelpFragment, added under the tag "HelpFragment", is the only visible content.
                activity.binding.headerLayout.visibility = View.GONE
                activity.binding.addButton.visibility = View.GONE
                activity.binding.emptyText.visibility = View.GONE
                activity.binding.helpList.visibility = View.GONE
                activity.binding.fragmentContainer.visibility = View.VISIBLE
                app.utils.FragmentUtils.showFragment(activity, R.id.fragmentContainer, HelpFragment(), "HelpFragment")
            }

            16 -> {
                // Rebuilds the cart summary sheet on every click: resets rows, shows discount and
                // GST only when nonzero, sets the total, prepares the coupon area, re-applies any
                // selected coupon, wires the buttons, then shows the bottom dialog.
                val activity = target as NewCartActivity
                activity.cartSummaryBinding.contentLayout.visibility = View.VISIBLE
                // priceBreakdown starts hidden and becomes visible when either the coupon discount
                // or the GST is nonzero, so with both at 0.0 it stays hidden.
                activity.cartSummaryBinding.priceBreakdown.visibility = View.GONE

                // Exact comparison with 0.0: a discount of 50 shows the row as "- " followed by
                // the formatted 50, while exactly zero hides it.
                if (activity.couponDiscount != 0.0) {
                    activity.cartSummaryBinding.priceBreakdown.visibility = View.VISIBLE
                    activity.cartSummaryBinding.discountRow.visibility = View.VISIBLE
                    activity.cartSummaryBinding.discountText.text = "- " + AppUtils.formatPrice(activity.couponDiscount)
                } else {
                    activity.cartSummaryBinding.discountRow.visibility = View.GONE
                }

                if (activity.gstAmount != 0.0) {
                    activity.cartSummaryBinding.gstRow.visibility = View.VISIBLE
                    activity.cartSummaryBinding.priceBreakdown.visibility = View.VISIBLE
                    activity.cartSummaryBinding.gstText.text = "+ " + AppUtils.formatPrice(activity.gstAmount)
                } else {
                    activity.cartSummaryBinding.gstRow.visibility = View.GONE
                }

                activity.cartSummaryBinding.mrpText.text = AppUtils.formatPrice(activity.subtotal)
                // Setting paintFlags to 0 clears every paint flag on the MRP text, including any
                // strike-through set on an earlier showing.
                activity.cartSummaryBinding.mrpText.paintFlags = 0
                // The coupon comes off the subtotal and the GST is added, so a subtotal of 1000 with
                // no coupon and 180 GST shows 1180. The discount row is shown with a "- " prefix.
                activity.cartSummaryBinding.totalText.text = AppUtils.formatPrice(activity.subtotal - activity.couponDiscount + activity.gstAmount)

                // The offer and savings rows are hidden on every opening, whatever the cart holds.
                activity.cartSummaryBinding.offerRow.visibility = View.GONE
                activity.cartSummaryBinding.savingsRow.visibility = View.GONE

                // With discounts enabled, the coupon input and message are cleared and the applied
                // marker hidden, so each opening starts with an empty coupon form.
                if (activity.paymentViewModel.isDiscountEnabled()) {
                    activity.cartSummaryBinding.couponCodeInput.setText("")
                    activity.cartSummaryBinding.couponMessage.setText("")
                    activity.cartSummaryBinding.couponApplied.visibility = View.GONE
                    activity.cartSummaryBinding.couponContainer.visibility = View.VISIBLE
                } else {
                    activity.cartSummaryBinding.couponContainer.visibility = View.GONE
                }

                // These listeners are set again on every opening; setOnClickListener replaces the
                // earlier one, so repeated openings do not stack handlers.
                activity.cartSummaryBinding.couponContainer.setOnClickListener(
                    CartSummaryClickListener(activity.cartSummaryBinding, 22)
                )
                activity.cartSummaryBinding.applyCouponButton.setOnClickListener(
                    ClickHandler(activity.cartSummaryBinding, activity, 7)
                )

                activity.cartSummaryBinding.discountInfo.visibility = View.GONE

                // If a coupon was selected earlier, it is applied again: DiscountModel is built
                // from the selected model and only its coupon code is sent, with fixed values for
                // the other request fields.
                if (activity.paymentViewModel.getSelectedDiscountModel() != null) {
                    val discount: DiscountModel =
                        DiscountModel(activity.paymentViewModel.getSelectedDiscountModel())
                    val couponCode: String = discount.getCouponCode()
                    activity.paymentViewModel.applyDiscount(
                        activity.newCartActivity,
                        DiscountRequestModel(couponCode, "", "0", "0", "1")
                    )
                }

                activity.cartSummaryBinding.checkoutButton.setOnClickListener(ClickDispatcher(activity, activity.cartSummaryBinding, 10))
                // The dismiss listener is attached before the dialog is shown, so it is in place
                // for this showing.
                activity.bottomDialog.setOnDismissListener(BottomDialogDismissListener(activity, 0))

                // The isShowing check avoids calling show on a sheet that is already open, while
                // the contents above are still refreshed.
                if (!activity.bottomDialog.isShowing)
                    activity.bottomDialog.show()
            }

            17 -> {
                val activity = target as NewOTPSignUpActivity
                // Connectivity is checked first; when offline, only a snackbar is shown and no
                // field is validated.
                if (!NetworkUtils.isConnected(activity)) {
                    Snackbar.make(
                        activity.binding.rootLayout, activity.resources.getString(
                            R.string.no_internet_connection
                        ), Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    val name = activity.binding.nameInput.text.toString().trim()
                    val lang = activity.binding.infoOneInput.text.toString().trim()
                    val exam = activity.binding.infoTwoInput.text.toString().trim()
                    var district: String? = null
                    // district stays null unless the activity requires it, and the district check
                    // below only looks at it in that case.
                    if (activity.districtRequired) {
                        district = activity.binding.districtInput.text.toString().trim()
                    }

                    // Checks run in order: name, then district when required, then state when
                    // required. A state spinner still at position 0 counts as unselected. Only the
                    // first failure is shown.
                    if (AppUtils.isEmpty(name)) {
                        Snackbar.make(
                            activity.binding.rootLayout,
                            activity.resources.getString(R.string.enter_your_name),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else if (activity.districtRequired && AppUtils.isEmpty(
                            district
                        )
                    ) {
                        Snackbar.make(
                            activity.binding.rootLayout,
                            activity.resources.getString(R.string.enter_district),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else if (activity.binding.stateSpinner.selectedItemPosition == 0 && activity.stateRequired) {
                        Snackbar.make(
                            activity.binding.rootLayout,
                            activity.resources.getString(R.string.please_select_state),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        // The submit button is disabled and made unclickable before sending, so it
                        // cannot start a second update while this one runs.
                        activity.binding.progressBar.visibility = View.VISIBLE
                        activity.binding.submitButton.setEnabled(false)
                        activity.binding.submitButton.setClickable(false)

                        val params = HashMap<String, String>()
                        // userid comes from the session; name, phone and password are the trimmed
                        // input text.
                        params["userid"] = activity.session.getUserId()
                        params["name"] = activity.binding.nameInput.text.toString().trim()
                        params["phone"] =
                            activity.binding.phoneInput.text.toString().trim()
                        // Email is put in the map only when it is non-empty after trimming, so a
                        // blank email is left out rather than sent empty.
                        if (!AppUtils.isEmpty(
                                activity.binding.emailInput.text.toString().trim()
                            )
                        ) {
                            params["email"] =
                                activity.binding.emailInput.text.toString().trim()
                        }

                        params["password"] =
                            activity.binding.passwordInput.text.toString().trim()
                        // When state is not required, the state key is still sent as an empty
                        // string, whereas district is left out entirely unless required.
                        val state =
                            if (activity.stateRequired)
                                activity.binding.stateSpinner.selectedItem.toString()
                            else
                                ""

                        params["state"] = state
                        params["info_1"] = activity.binding.infoOneInput.text.toString().trim()
                        params["info_2"] = activity.binding.infoTwoInput.text.toString().trim()

                        if (activity.districtRequired) {
                            params["district"] =
                                activity.binding.districtInput.text.toString().trim()
                        }

                        // Both OTP sign-up branches send update_type "SIGNUP" through
                        // updateProfileThroughOTP with the activity.
                        params["update_type"] = "SIGNUP"
                        activity.profileViewModel.updateProfileThroughOTP(params, activity)
                    }
                }
            }

            18 -> {
                val activity = target as NewOTPSignUpDropdownAcitivty
                // isValid starts true and each failing check sets it false; the request below is
                // sent only if it is still true.
                var isValid = true

                if (!NetworkUtils.isConnected(activity)) {
                    Snackbar.make(
                        activity.binding.root,
                        activity.resources.getString(R.string.no_internet_connection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    isValid = false
                } else {
                    val password = activity.binding.passwordInput.text.toString().trim()

                    // Strict mode needs a full pattern match; otherwise the trimmed password must
                    // be at least 6 characters, so "  abc12 " trims to 5 characters and fails.
                    val isValidPassword = if (activity.usesStrictPassword) {
                        !AppUtils.isEmpty(password) && activity.passwordPattern.matcher(
                            password
                        ).matches()
                    } else {
                        !AppUtils.isEmpty(password) && password.length >= 6
                    }

                    // Each check only blocks the sign-up when its field is shown; otherwise the next check runs.
                    // A password that was typed is checked even when the form does not ask for one.
                    if (!isValidPassword && (activity.binding.passwordError.visibility == View.VISIBLE || password.isNotEmpty())) {
                        // The message follows whichever password rule was applied, as in the
                        // change-password branch.
                        val message =
                            if (activity.usesStrictPassword) activity.resources.getString(R.string.password_validation_extra)
                            else activity.resources.getString(R.string.password_validation)
                        Toast.makeText(
                            activity, message, Toast.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(activity.binding.nameInput.text.toString().trim())) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_your_name),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.isValidPhone(activity.binding.phoneInput.text.toString().trim())) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.please_enter_your_phone_number_validation),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.isValidEmail(activity.binding.emailInput.text.toString().trim())
                        && activity.binding.emailRow.visibility == View.VISIBLE
                    ) {
                        // Email blocks sign-up only while its row is visible; with the row hidden,
                        // an invalid or empty email passes and is still sent below.
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.please_enter_your_email_id),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if ((!InputValidator.hasValue(activity.selectedProgram) || activity.selectedProgram == "Program")
                        && activity.binding.programRow.visibility == View.VISIBLE
                    ) {
                        // A value equal to its placeholder text, here "Program" and below "College
                        // Year" and "Batch", counts as no selection. Country, state, district and
                        // college name only need a value.
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_program),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if ((!InputValidator.hasValue(activity.selectedCollegeYear) || activity.selectedCollegeYear == "College Year")
                        && activity.binding.collegeYearRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_college_year),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(activity.selectedCountry)
                        && activity.binding.countryRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_country),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(activity.state)
                        && activity.binding.stateRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_state),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(activity.district)
                        && activity.binding.districtRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_district),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(activity.collegeName)
                        && activity.binding.collegeNameRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_college_name),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if ((!InputValidator.hasValue(activity.selectedBatch) || activity.selectedBatch == "Batch")
                        && activity.binding.batchRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            activity.binding.root,
                            activity.resources.getString(R.string.enter_batch),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    }
                }
                if (isValid) {
                    // Connectivity is checked again right before sending. Offline at the first
                    // check already made isValid false, so this else runs only if the connection
                    // drops between the two checks.
                    if (NetworkUtils.isConnected(activity)) {
                        activity.binding.progressBar.visibility = View.VISIBLE
                        activity.binding.submitButton.setEnabled(false)
                        activity.binding.submitButton.setClickable(false)

                        // Unlike kind 17, every key is put regardless of which rows are visible,
                        // so fields from hidden rows go out with whatever the activity holds.
                        val params = HashMap<String, String>()

                        params["userid"] = activity.session.getUserId()

                        params["name"] = activity.binding.nameInput.text.toString().trim()

                        params["phone"] = activity.binding.phoneInput.text.toString().trim()

                        params["email"] = activity.binding.emailInput.text.toString().trim()

                        params["password"] =
                            activity.binding.passwordInput.text.toString().trim()
                        // info_1 to info_5 carry program, college year, country, college name and
                        // batch in that order.
                        params["state"] = activity.state
                        params["info_1"] = activity.selectedProgram
                        params["info_2"] = activity.selectedCollegeYear
                        params["info_3"] = activity.selectedCountry
                        params["info_4"] = activity.collegeName
                        params["info_5"] = activity.selectedBatch
                        params["district"] = activity.district

                        params["update_type"] = "SIGNUP"
                        activity.profileViewModel.updateProfileThroughOTP(params, activity)
                    } else {
                        Snackbar.make(
                            activity.binding.root, activity.resources.getString(
                                R.string.no_internet_connection
                            ), Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }

            19 -> {
                // The sign-up form flow lives in submitSignUp, which casts target itself.
                submitSignUp()
            }

            20 -> {
                val activity = target as OTPSignUpActivity
                activity.onBackPressed()
            }

            21 -> {
                val activity = target as OnBoardingActivity
                val intent = Intent(activity, OpeningActivity::class.java)
                activity.startActivity(intent)
                // finish after startActivity takes onboarding off the back stack, so Back from the
                // opening screen does not return here.
                activity.finish()
            }

            // The cast below is still evaluated, so a target of another type throws
            // ClassCastException even though the branch does nothing else.
            22 -> {
                // No action on this click
                target as PreferenceCategoryActivity
            }

            23 -> {
                val activity = target as ReferralActivity
                // Sends shareMessage as plain text with ACTION_SEND, started directly rather than
                // through Intent.createChooser.
                val shareIntent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.shareMessage)
                shareIntent.setType("text/plain")
                activity.startActivity(shareIntent)
            }

            24 -> {
                val activity = target as SearchActivity
                // Switches the search screen to showing folders by passing true.
                activity.showFolders(true)
            }

            25 -> {
                // Here target is a SliderCourseListener and everything is read through its
                // activity property. The purchase notification is sent before startPurchase, both
                // for the same course, and the purchase type key is passed as a string.
                val activity = target as SliderCourseListener
                AppUtils.sendPurchaseNotification(
                    activity.activity, PurchaseNotificationModel(
                        activity.activity.course.getCourseName(),
                        activity.activity.course.getId(),
                        activity.activity.course.getCourseThumbnail(),
                        activity.activity.course.getPrice(),
                        activity.activity.course.getPriceWithoutGst(),
                        activity.activity.course.getMrp(),
                        activity.activity.course.getTest_series_id(),
                        PurchaseType.Course
                    )
                )
                activity.activity.startPurchase(
                    activity.activity.course,
                    activity.activity.course.getId(),
                    PurchaseType.Course.getKey().toString()
                )
            }

            // Delegates entirely to the tracker's reload, with no checks.
            26 -> {
                (target as StockTrackerActivity).reload()
            }

            27 -> {
                val activity = target as StoreSearchActivity
                activity.onBackPressed()
            }

            // This only makes the progress view visible; nothing in this listener hides it again.
            28 -> {
                (target as TeacherDetailsActivity).progressView.visibility = View.VISIBLE
            }

            else -> {
                // Reached for every kind not matched above, not only one reserved value.
                submitTestimonial()
            }
        }
    }
}
