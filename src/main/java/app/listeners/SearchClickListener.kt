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
 * One listener serves many screens: emptyLabel picks the branch, and each branch casts target to
 * its own activity type, so a mismatched pair throws ClassCastException on click. Any label
 * outside 0 to 28 falls to the testimonial branch, which expects a TestimonialActivity.
 */
class SearchClickListener(@JvmField val target: Any?, @JvmField val emptyLabel: Int) : View.OnClickListener {

    private fun submitSignUp() {
        val b = target as NewSignUpActivity
        val binding = b.binding
        // The terms checkbox is checked before any field, so an unchecked box hides every field
        // error.
        if (binding.termsCheck.isChecked) {
            val firstName = android.support.v4.media.a_2.k(b.binding.firstNameInput)
            val lastName = android.support.v4.media.a_2.k(b.binding.lastNameInput)
            val phone = android.support.v4.media.a_2.k(b.binding.phoneInput)
            val email = android.support.v4.media.a_2.k(b.binding.emailInput)
            val password = b.binding.passwordInput.text.toString().trim()
            val gender = b.binding.genderSpinner.selectedItem.toString()
            val dateOfBirth = android.support.v4.media.a_2.k(b.binding.dobInput)
            val weight = android.support.v4.media.a_2.k(b.binding.weightInput)
            val height = android.support.v4.media.a_2.k(b.binding.heightInput)
            // Only the first failing field shows an error, and postModel is set only when every
            // field passes.
            val isValid = when {
                !InputValidator.hasValue(firstName) -> {
                    b.showError("First Name is required")
                    false
                }
                !InputValidator.hasValue(lastName) -> {
                    b.showError("Last Name is required")
                    false
                }
                !InputValidator.isValidPhone(phone) -> {
                    b.showError("Invalid Phone Number")
                    false
                }
                !InputValidator.isValidEmail(email) -> {
                    b.showError("Invalid Email")
                    false
                }
                !InputValidator.isFilled(password) -> {
                    b.showError("Invalid Password")
                    false
                }
                !InputValidator.isFilled(gender) -> {
                    b.showError("Gender is required")
                    false
                }
                !InputValidator.isFilled(dateOfBirth) -> {
                    b.showError("Date of birth is required")
                    false
                }
                !InputValidator.isFilled(weight) -> {
                    b.showError("Weight is required")
                    false
                }
                !InputValidator.isFilled(height) -> {
                    b.showError("Height is required")
                    false
                }
                else -> {
                    // First and last name are joined with one space, so "First" and "Last" become
                    // "First Last".
                    b.postModel = NewSignUpPostModel(
                        email, password, phone, "$firstName $lastName", "", "", "",
                        gender, height, weight, dateOfBirth
                    )
                    true
                }
            }
            if (isValid) {
                binding.progressBar.visibility = View.VISIBLE
                // Disabling the button keeps a second tap from sending another sign-up while the
                // progress bar is shown.
                binding.signUpButton.isEnabled = false
                binding.signUpButton.isClickable = false
                b.viewModel.signUpWithExtraFields(b, b, b.postModel)
            }
        } else {
            b.showError("Agree the Terms and Conditions to proceed.")
        }
    }

    private fun submitTestimonial() {
        val b = target as TestimonialActivity
        val userId = b.session.getUserId()
        // The rating is truncated to an Int, so a 0.5 rating becomes 0 and is reported as missing.
        val rating = b.binding.ratingBar.rating.toInt()
        val review = b.binding.reviewInput.text.toString()
        // An empty review is reported before a missing rating, so only one message shows per tap.
        if (review.isEmpty()) {
            Toast.makeText(b, "Please enter a review", Toast.LENGTH_SHORT).show()
        } else if (rating == 0) {
            Toast.makeText(b, "Please enter a rating", Toast.LENGTH_SHORT).show()
        } else {
            wd.a_2.b("Rating - %s | Review - %s", rating, review)
            // userId!! throws if the session has no user id.
            b.testimonialViewModel.postTestimonial(userId!!, rating, review, b)
        }
    }

    override fun onClick(view: View?) {
        when (emptyLabel) {
            0 -> {
                val b = target as CategorizedCourseActivity
                b.onBackPressed()
            }

            1 -> {
                val b = target as CategorizedFolderLevelCoursesActivity
                // Same extras as label 9, so both course screens open search restricted to
                // folders.
                val i = Intent(b, SearchActivity::class.java)
                i.putExtra("showOnlyFolder", true)
                i.putExtra("ScreenName", "Dashboard")
                b.startActivity(i)
            }

            2 -> {
                val b = target as ChangePasswordActivity
                val np = TextHelper.textOf(b.binding.newPasswordInput)
                val cp = TextHelper.textOf(b.binding.confirmPasswordInput)
                // Checks run in order and only the first failure is shown: new password,
                // confirmation, then the match.
                if (np.isEmpty())
                    Toast.makeText(
                        b,
                        b.resources.getString(R.string.enter_new_password),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (cp.isEmpty())
                    Toast.makeText(
                        b,
                        b.getResources().getString(R.string.please_confirm_password),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (np != cp) {
                    Toast.makeText(
                        b,
                        b.resources.getString(R.string.password_not_matching),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // This reads the new-password field again, and the earlier check guarantees it
                    // equals the confirmation.
                    val curPassword = TextHelper.textOf(b.binding.newPasswordInput)
                    val isValidPassword =
                        if (b.strictPassword) {
                            // In strict mode the whole password must match passwordPattern, since
                            // matches() does not accept a partial match.
                            !AppUtils.isEmpty(curPassword) && ChangePasswordActivity.passwordPattern.matcher(
                                curPassword
                            ).matches()
                        } else {
                            // Outside strict mode any password of at least 6 characters passes, so
                            // "abc12" (5) is rejected.
                            !AppUtils.isEmpty(curPassword) && curPassword.length >= 6
                        }
                    if (isValidPassword) {
                        b.progressDialog = ProgressDialog(b)
                        b.progressDialog.setTitle(b.getResources().getString(R.string.please_wait_))
                        b.progressDialog.setMessage(b.getResources().getString(R.string.changing_password))
                        // The dialog cannot be dismissed while the password change is in flight.
                        b.progressDialog.setCancelable(false)
                        b.progressDialog.show()
                        b.profileViewModel.changePassword(
                            b.token,
                            np,
                            b.oldPassword,
                            b
                        )
                    } else {
                        if (b.strictPassword) {
                            Toast.makeText(
                                b,
                                b.getResources().getString(R.string.password_validation_extra),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                b,
                                b.getResources().getString(R.string.password_validation),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            3 -> {
                val b = target as CounsellingWebViewActivity
                AlertDialog.Builder(b)
                    .setTitle(b.resources.getString(R.string.exit_confirmation))
                    .setMessage(b.resources.getString(R.string.exit_confirmation_message))
                    .setPositiveButton(android.R.string.ok, CounsellingExitListener(b))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            }

            4 -> {
                val b = target as HostActivity
                b.hostBinding.loadingLayout.visibility = View.GONE
                b.hostBinding.contentView.setVisibility(View.VISIBLE)
            }

            5 -> {
                val b = target as EPSpecialWatchActivity
                if (ContextCompat.checkSelfPermission(b, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(b, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                ) {
                    // The permissions are requested directly only when no rationale is due for
                    // either one. Otherwise only a toast is shown. Nothing happens when both are
                    // already granted.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(b, "android.permission.WRITE_EXTERNAL_STORAGE")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(b, "android.permission.READ_EXTERNAL_STORAGE")
                    ) {
                        ActivityCompat.requestPermissions(
                            b,
                            arrayOf(
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"
                            ),
                            b.permissionRequestCode
                        )
                    } else {
                        Toast.makeText(
                            b,
                            b.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            6 -> {
                (target as ExampurStyleCourseActivity).loadingDialog.dismiss()
            }

            7 -> {
                val b = target as Exo2Activity
                // isFullScreen holds the current mode, and each tap flips it at the end of the
                // branch, so each tap goes the opposite way from the last.
                if (b.isFullScreen) {
                    b.fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            b,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    );
                    b.supportActionBar?.show();
                    // Leaving full screen releases the orientation lock and restores the fixed
                    // portrait height.
                    b.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    b.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                    // The cast requires the player's parent to be a RelativeLayout. Assigning the
                    // params back makes the new size take effect.
                    val params = b.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = b.getResources().getDimensionPixelSize(
                        R.dimen.potrairtsize2
                    );
                    b.binding.playerView.layoutParams = params;
                    b.isFullScreen = false
                } else {
                    b.fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            b, 2131231080
                        )
                    );
                    b.supportActionBar?.hide();
                    // Entering full screen locks landscape, following the sensor between the two
                    // landscape sides.
                    b.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

                    // Tablets keep a fixed-width resize mode, while other devices use whatever
                    // AppUtils.getResizeMode returns.
                    if (!AppUtils.isTablet(b)) {
                        b.binding.playerView.resizeMode = AppUtils.getResizeMode()
                    } else {
                        b.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                    }
                    val params = b.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    b.binding.playerView.layoutParams = params;
                    b.isFullScreen = true
                }
            }

            8 -> {
                (target as FolderCourseChatActivity).binding.viewBottom.root.callOnClick()
            }

            9 -> {
                val b = target as FolderCoursesActivity
                val i = Intent(b, SearchActivity::class.java)
                i.putExtra("showOnlyFolder", true)
                i.putExtra("ScreenName", "Dashboard")
                b.startActivity(i)
            }

            10 -> {
                val b = target as FolderCoursesContentsActivity
                // The search box is cleared before the contents are requested again.
                b.binding.searchInput.text.clear()
                b.folderCourseViewModel.getFolderCoursesContentsV2(
                    b,
                    0,
                    b.folderId,
                    b.parentId,
                    null
                )
            }

            11 -> {
                val b = target as FolderLevelCoursesActivity
                b.binding.sheetLayout.callOnClick()
            }

            12 -> {
                (target as GoogleDriveCourseActivity).loadingDialog.dismiss()
            }

            13 -> {
                val b = target as LoginOptionActivity
                val i = Intent(b, SignInActivity::class.java)
                // The "prefill" extra is passed on as is and is null if this screen received none.
                i.putExtra("prefill", b.intent.getStringExtra("prefill"))
                b.startActivity(i)
            }

            14 -> {
                val b = target as MobileNumberActivity
                val phoneNumber = android.support.v4.media.a_2.k(b.binding.phoneOrEmailInput)
                // The one input is accepted if it is a valid phone number or a valid email.
                if (!InputValidator.isValidPhone(phoneNumber) && !InputValidator.isValidEmail(phoneNumber)) {
                    Toast.makeText(b, "Invalid Phone/Email", Toast.LENGTH_SHORT).show()
                } else {
                    b.binding.progressBar.visibility = View.VISIBLE
                    b.authenticationViewModel.checkIfUserExists(
                        b,
                        phoneNumber
                    )
                }
            }

            15 -> {
                val b = target as MyHelpActivity
                // The list views are hidden and the container shown before the fragment is added
                // into it.
                b.binding.headerLayout.visibility = View.GONE
                b.binding.addButton.visibility = View.GONE
                b.binding.emptyText.visibility = View.GONE
                b.binding.helpList.visibility = View.GONE
                b.binding.fragmentContainer.visibility = View.VISIBLE
                app.utils.FragmentUtils.showFragment(b, R.id.fragmentContainer, HelpFragment(), "HelpFragment")
            }

            16 -> {
                val b = target as NewCartActivity
                b.cartSummaryBinding.contentLayout.visibility = View.VISIBLE
                // The breakdown starts hidden and is shown again if either the discount or the GST
                // is non-zero, so it stays hidden only when both are exactly 0.0.
                b.cartSummaryBinding.priceBreakdown.visibility = View.GONE

                if (b.couponDiscount != 0.0) {
                    b.cartSummaryBinding.priceBreakdown.visibility = View.VISIBLE
                    b.cartSummaryBinding.discountRow.visibility = View.VISIBLE
                    b.cartSummaryBinding.discountText.text = "- " + AppUtils.formatPrice(b.couponDiscount)
                } else {
                    b.cartSummaryBinding.discountRow.visibility = View.GONE
                }

                if (b.gstAmount != 0.0) {
                    b.cartSummaryBinding.gstRow.visibility = View.VISIBLE
                    b.cartSummaryBinding.priceBreakdown.visibility = View.VISIBLE
                    b.cartSummaryBinding.gstText.text = "+ " + AppUtils.formatPrice(b.gstAmount)
                } else {
                    b.cartSummaryBinding.gstRow.visibility = View.GONE
                }

                b.cartSummaryBinding.mrpText.text = AppUtils.formatPrice(b.subtotal)
                // Clears every paint flag on the price text, not only one.
                b.cartSummaryBinding.mrpText.paintFlags = 0
                // The coupon comes off the subtotal and the GST is added, so a subtotal of 1000 with
                // no coupon and 180 GST shows 1180. The discount row is shown with a "- " prefix.
                b.cartSummaryBinding.totalText.text = AppUtils.formatPrice(b.subtotal - b.couponDiscount + b.gstAmount)

                b.cartSummaryBinding.offerRow.visibility = View.GONE
                b.cartSummaryBinding.savingsRow.visibility = View.GONE

                if (b.paymentViewModel.isDiscountEnabled()) {
                    b.cartSummaryBinding.couponCodeInput.setText("")
                    b.cartSummaryBinding.couponMessage.setText("")
                    b.cartSummaryBinding.couponApplied.visibility = View.GONE
                    b.cartSummaryBinding.couponContainer.visibility = View.VISIBLE
                } else {
                    b.cartSummaryBinding.couponContainer.visibility = View.GONE
                }

                // The listeners are set again on every open, so each open replaces the previous
                // ones rather than adding to them.
                b.cartSummaryBinding.couponContainer.setOnClickListener(
                    CartSummaryClickListener(b.cartSummaryBinding, 22)
                )
                b.cartSummaryBinding.applyCouponButton.setOnClickListener(
                    ClickHandler(b.cartSummaryBinding, b, 7)
                )

                b.cartSummaryBinding.discountInfo.visibility = View.GONE

                // A discount chosen earlier is reapplied by its coupon code each time the summary
                // opens, so the totals above can be replaced once the request returns.
                if (b.paymentViewModel.getSelectedDiscountModel() != null) {
                    val m: DiscountModel =
                        DiscountModel(b.paymentViewModel.getSelectedDiscountModel())
                    val couponCode: String = m.getCouponCode()
                    b.paymentViewModel.applyDiscount(
                        b.newCartActivity,
                        DiscountRequestModel(couponCode, "", "0", "0", "1")
                    )
                }

                b.cartSummaryBinding.checkoutButton.setOnClickListener(ClickDispatcher(b, b.cartSummaryBinding, 10))
                b.bottomDialog.setOnDismissListener(BottomDialogDismissListener(b, 0))

                // Guards against calling show on a dialog that is already on screen when this is
                // clicked again.
                if (!b.bottomDialog.isShowing)
                    b.bottomDialog.show()
            }

            17 -> {
                val b = target as NewOTPSignUpActivity
                if (!NetworkUtils.isConnected(b)) {
                    Snackbar.make(
                        b.binding.passwordRow, b.resources.getString(
                            R.string.no_internet_connection
                        ), Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    val name = b.binding.signupText.text.toString().trim()
                    val lang = b.binding.termsView.text.toString().trim()
                    val exam = b.binding.footerView.text.toString().trim()
                    var district: String? = null
                    if (b.districtRequired) {
                        district = b.binding.emailInput.text.toString().trim()
                    }

                    if (AppUtils.isEmpty(name)) {
                        Snackbar.make(
                            b.binding.passwordRow,
                            b.resources.getString(R.string.enter_your_name),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else if (b.districtRequired && AppUtils.isEmpty(
                            district
                        )
                    ) {
                        Snackbar.make(
                            b.binding.passwordRow,
                            b.resources.getString(R.string.enter_district),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else if (b.binding.spinnerHolder.selectedItemPosition == 0 && b.stateRequired) {
                        Snackbar.make(
                            b.binding.passwordRow,
                            b.resources.getString(R.string.please_select_state),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        // The button is disabled before the request so repeated taps cannot send
                        // it twice.
                        b.binding.progressBar.visibility = View.VISIBLE
                        b.binding.submitButton.setEnabled(false)
                        b.binding.submitButton.setClickable(false)

                        val params = HashMap<String, String>()
                        params["userid"] = b.session.getUserId()
                        params["name"] = b.binding.signupText.text.toString().trim()
                        params["phone"] =
                            b.binding.webHolder.text.toString().trim()
                        // The email key is added only when the field has text, so the request may
                        // omit it entirely.
                        if (!AppUtils.isEmpty(
                                b.binding.consentView.text.toString().trim()
                            )
                        ) {
                            params["email"] =
                                b.binding.consentView.text.toString().trim()
                        }

                        params["password"] =
                            b.binding.overlayView.text.toString().trim()
                        // When no state is required, an empty string is sent rather than leaving
                        // the key out.
                        val state =
                            if (b.stateRequired)
                                b.binding.spinnerHolder.selectedItem.toString()
                            else
                                ""

                        params["state"] = state
                        params["info_1"] = b.binding.termsView.text.toString().trim()
                        params["info_2"] = b.binding.footerView.text.toString().trim()

                        // The district key is present only when the district is required, matching
                        // the check above.
                        if (b.districtRequired) {
                            params["district"] =
                                b.binding.emailInput.text.toString().trim()
                        }

                        params["update_type"] = "SIGNUP"
                        b.profileViewModel.updateProfileThroughOTP(params, b)
                    }
                }
            }

            18 -> {
                val b = target as NewOTPSignUpDropdownAcitivty
                var isValid = true

                if (!NetworkUtils.isConnected(b)) {
                    Snackbar.make(
                        b.binding.root,
                        b.resources.getString(R.string.no_internet_connection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    isValid = false
                } else {
                    val password = b.binding.passwordInput.text.toString().trim()

                    val isValidPassword = if (b.usesStrictPassword) {
                        !AppUtils.isEmpty(password) && b.passwordPattern.matcher(
                            password
                        ).matches()
                    } else {
                        !AppUtils.isEmpty(password) && password.length >= 6
                    }

                    // Each check only blocks the sign-up when its field is shown; otherwise the next check runs.
                    // A password that was typed is checked even when the form does not ask for one.
                    if (!isValidPassword && (b.binding.passwordError.visibility == View.VISIBLE || password.isNotEmpty())) {
                        val message =
                            if (b.usesStrictPassword) b.resources.getString(R.string.password_validation_extra)
                            else b.resources.getString(R.string.password_validation)
                        Toast.makeText(
                            b, message, Toast.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(b.binding.nameInput.text.toString().trim())) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_your_name),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.isValidPhone(b.binding.phoneInput.text.toString().trim())) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.please_enter_your_phone_number_validation),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.isValidEmail(b.binding.emailInput.text.toString().trim())
                        && b.binding.emailRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.please_enter_your_email_id),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if ((!InputValidator.hasValue(b.info1) || b.info1 == "Program")
                        && b.binding.programRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_program),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if ((!InputValidator.hasValue(b.info2) || b.info2 == "College Year")
                        && b.binding.collegeYearRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_college_year),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(b.info3)
                        && b.binding.countryRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_country),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(b.state)
                        && b.binding.stateRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_state),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(b.district)
                        && b.binding.districtRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_district),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if (!InputValidator.hasValue(b.info4)
                        && b.binding.collegeNameRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_college_name),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    } else if ((!InputValidator.hasValue(b.info5) || b.info5 == "Batch")
                        && b.binding.batchRow.visibility == View.VISIBLE
                    ) {
                        Snackbar.make(
                            b.binding.root,
                            b.resources.getString(R.string.enter_batch),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        isValid = false
                    }
                }
                // The connection is checked a second time here, so a connection lost during
                // validation shows the snackbar instead of sending.
                if (isValid) {
                    if (NetworkUtils.isConnected(b)) {
                        b.binding.progressBar.visibility = View.VISIBLE
                        b.binding.submitButton.setEnabled(false)
                        b.binding.submitButton.setClickable(false)

                        // Every key is sent, including values whose rows are hidden and were never
                        // checked above.
                        val params = HashMap<String, String>()

                        params["userid"] = b.session.getUserId()

                        params["name"] = b.binding.nameInput.text.toString().trim()

                        params["phone"] = b.binding.phoneInput.text.toString().trim()

                        params["email"] = b.binding.emailInput.text.toString().trim()

                        params["password"] =
                            b.binding.passwordInput.text.toString().trim()
                        params["state"] = b.state
                        params["info_1"] = b.info1
                        params["info_2"] = b.info2
                        params["info_3"] = b.info3
                        params["info_4"] = b.info4
                        params["info_5"] = b.info5
                        params["district"] = b.district

                        params["update_type"] = "SIGNUP"
                        b.profileViewModel.updateProfileThroughOTP(params, b)
                    } else {
                        Snackbar.make(
                            b.binding.root, b.resources.getString(
                                R.string.no_internet_connection
                            ), Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }

            19 -> {
                submitSignUp()
            }

            20 -> {
                val b = target as OTPSignUpActivity
                b.onBackPressed()
            }

            21 -> {
                val b = target as OnBoardingActivity
                val i = Intent(b, OpeningActivity::class.java)
                b.startActivity(i)
                // Finishing removes this screen from the back stack, so back from the opening
                // screen does not return here.
                b.finish()
            }

            22 -> {
                // No action on this click
                target as PreferenceCategoryActivity
            }

            23 -> {
                val b = target as ReferralActivity
                val shareIntent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, b.shareMessage)
                shareIntent.setType("text/plain")
                b.startActivity(shareIntent)
            }

            24 -> {
                val b = target as SearchActivity
                b.showFolders(true)
            }

            25 -> {
                val activity = target as SliderCourseListener
                // The purchase notification is sent before the purchase starts, with the same
                // course fields.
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

            26 -> {
                (target as StockTrackerActivity).reload()
            }

            27 -> {
                val b = target as StoreSearchActivity
                b.onBackPressed()
            }

            28 -> {
                (target as TeacherDetailsActivity).progressView.visibility = View.VISIBLE
            }

            else -> {
                // Reached for every label not matched above, not only one reserved value.
                submitTestimonial()
            }
        }
    }
}
