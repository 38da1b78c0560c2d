package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tornevo.core.view.WebViewPlayerView;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;

import ui.RatingDialogBinding;

/**
 * Two layouts share this class, and it has no kind field. The Object, View and ViewGroup fields
 * hold different types depending on which constructor was used.
 */
public final class ContentBinding {
  public final View overlayView;
  public final ImageView logoView;
  public final View consentView;
  public final LinearLayout buttonRow;
  public final ProgressBar progressBar;
  public final Button submitButton;
  public final Object webHolder;
  public final View termsView;
  public final TextView errorText;
  public final LinearLayout formLayout;
  public final Object captchaHolder;
  public final TextView forgotText;
  public final TextView linkText;
  public final View playerContainer;
  public final View footerView;
  public final RelativeLayout passwordRow;
  public final LinearLayout nameRow;
  public final LinearLayout emailRow;
  public final View hintView;
  public final View dividerOne;
  public final View signupRow;
  public final LinearLayout phoneRow;
  public final Object socialHolder;
  public final EditText emailInput;
  public final ViewGroup spinnerHolder;
  public final View dividerTwo;
  public final TextView signupText;

  /**
   * Go by parameter types, not names. playerContainer holds a LoginButton, spinnerHolder a
   * Spinner, and webHolder an EditText. captchaHolder holds a TextView, socialHolder a
   * LinearLayout, and overlayView a TextInputEditText.
   */
  public ContentBinding(RelativeLayout rlTappable, LinearLayout signupLayout, TextView continueButton, EditText orSignInLink, LinearLayout emailLayout, EditText signinLayout, LinearLayout editTapLayout, LinearLayout phoneLayout, LoginButton ivPhone, ImageView etEmail, EditText hideLayout, LinearLayout tappableLayout, EditText signInButton, LinearLayout password, TextView rlPassword, EditText signInWithGoogleText, EditText etPassword, TextView orSignUpLink, TextInputEditText tvTapText, LinearLayout signInText, LinearLayout signinWithLayout, ProgressBar signinWithGoogle, Button linkOpenId, LinearLayout signinWithGoogleText1, Spinner signinWithFacebook, TextView radioButton, TextView llSigninWithFacebook) {
    this.passwordRow = rlTappable;
    this.formLayout = signupLayout;
    this.errorText = continueButton;
    this.emailInput = orSignInLink;
    this.emailRow = emailLayout;
    this.consentView = signinLayout;
    this.nameRow = editTapLayout;
    this.phoneRow = phoneLayout;
    this.playerContainer = ivPhone;
    this.logoView = etEmail;
    this.termsView = hideLayout;
    this.buttonRow = tappableLayout;
    this.footerView = signInButton;
    this.hintView = password;
    this.linkText = rlPassword;
    this.signupText = signInWithGoogleText;
    this.webHolder = etPassword;
    this.forgotText = orSignUpLink;
    this.overlayView = tvTapText;
    this.socialHolder = signInText;
    this.dividerOne = signinWithLayout;
    this.progressBar = signinWithGoogle;
    this.submitButton = linkOpenId;
    this.dividerTwo = signinWithGoogleText1;
    this.spinnerHolder = signinWithFacebook;
    this.signupRow = radioButton;
    this.captchaHolder = llSigninWithFacebook;
  }

  /**
   * In this layout, socialHolder, captchaHolder and webHolder are nested bindings. termsView is a
   * PlayerView and spinnerHolder a WebViewPlayerView.
   */
  public ContentBinding(LinearLayout linearLayout, Button button, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, RelativeLayout relativeLayout, EditText editText, OptionItemBinding optionItemBinding, ImageView imageView3, Button button2, Button button3, LinearLayout linearLayout3, ImageView imageView4, LinearLayout linearLayout4, TextView textView, VideoDownloadBinding videoDownloadBinding, RelativeLayout relativeLayout2, PlayerView playerView, ProgressBar progressBar, RelativeLayout relativeLayout3, Button button4, TextView textView2, LinearLayout linearLayout5, RatingDialogBinding ratingDialogBinding, ImageView imageView5, ImageView imageView6, WebViewPlayerView webViewPlayerView) {
    this.formLayout = linearLayout;
    this.submitButton = button;
    this.logoView = imageView;
    this.hintView = imageView2;
    this.emailRow = linearLayout2;
    this.passwordRow = relativeLayout;
    this.emailInput = editText;
    this.socialHolder = optionItemBinding;
    this.dividerOne = imageView3;
    this.dividerTwo = button2;
    this.forgotText = button3;
    this.nameRow = linearLayout3;
    this.signupRow = imageView4;
    this.phoneRow = linearLayout4;
    this.errorText = textView;
    this.captchaHolder = videoDownloadBinding;
    this.consentView = relativeLayout2;
    this.termsView = playerView;
    this.progressBar = progressBar;
    this.footerView = relativeLayout3;
    this.signupText = button4;
    this.linkText = textView2;
    this.buttonRow = linearLayout5;
    this.webHolder = ratingDialogBinding;
    this.playerContainer = imageView5;
    this.overlayView = imageView6;
    this.spinnerHolder = webViewPlayerView;
  }
}
