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
  public final View passwordInput;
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
  public final View facebookButton;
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
  public final ViewGroup stateSpinner;
  public final View googleRow;
  public final TextView signupText;

  /**
   * Each view lands in the field of its name. facebookButton holds a LoginButton, stateSpinner a
   * Spinner, and webHolder an EditText. captchaHolder holds a TextView, socialHolder a
   * LinearLayout, and passwordInput a TextInputEditText.
   */
  public ContentBinding(RelativeLayout passwordRow, LinearLayout formLayout, TextView errorText, EditText emailInput, LinearLayout emailRow, EditText consentView, LinearLayout nameRow, LinearLayout phoneRow, LoginButton facebookButton, ImageView logoView, EditText termsView, LinearLayout buttonRow, EditText footerView, LinearLayout hintView, TextView linkText, EditText signupText, EditText webHolder, TextView forgotText, TextInputEditText passwordInput, LinearLayout socialHolder, LinearLayout dividerOne, ProgressBar progressBar, Button submitButton, LinearLayout googleRow, Spinner stateSpinner, TextView signupRow, TextView captchaHolder) {
    this.passwordRow = passwordRow;
    this.formLayout = formLayout;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.emailRow = emailRow;
    this.consentView = consentView;
    this.nameRow = nameRow;
    this.phoneRow = phoneRow;
    this.facebookButton = facebookButton;
    this.logoView = logoView;
    this.termsView = termsView;
    this.buttonRow = buttonRow;
    this.footerView = footerView;
    this.hintView = hintView;
    this.linkText = linkText;
    this.signupText = signupText;
    this.webHolder = webHolder;
    this.forgotText = forgotText;
    this.passwordInput = passwordInput;
    this.socialHolder = socialHolder;
    this.dividerOne = dividerOne;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.googleRow = googleRow;
    this.stateSpinner = stateSpinner;
    this.signupRow = signupRow;
    this.captchaHolder = captchaHolder;
  }

  /**
   * In this layout, socialHolder, captchaHolder and webHolder are nested bindings. termsView is a
   * PlayerView and stateSpinner a WebViewPlayerView.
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
    this.googleRow = button2;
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
    this.facebookButton = imageView5;
    this.passwordInput = imageView6;
    this.stateSpinner = webViewPlayerView;
  }
}
