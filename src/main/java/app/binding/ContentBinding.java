/*
 * Holds the views of two different screen layouts in one set of fields, with one constructor per
 * layout. Field types are the widest type both layouts share (View, ViewGroup or Object), so each
 * constructor can store its own widget class in the same slot. Nothing records which constructor
 * ran. Code reading a View, ViewGroup or Object field must know which layout built the instance
 * and cast to the matching type, or a ClassCastException follows.
 */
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

public final class ContentBinding {
  /**
   * View because one layout stores a TextInputEditText here and the other an ImageView.
   */
  public final View passwordInput;
  public final ImageView logoView;
  /**
   * An EditText in the first layout, a RelativeLayout in the second.
   */
  public final View consentView;
  public final LinearLayout buttonRow;
  public final ProgressBar progressBar;
  public final Button submitButton;
  /**
   * Object: an EditText in the first layout, a RatingDialogBinding in the second, so it must be
   * cast before use.
   */
  public final Object webHolder;
  /**
   * An EditText in the first layout, a PlayerView in the second.
   */
  public final View termsView;
  public final TextView errorText;
  public final LinearLayout formLayout;
  /**
   * Object: a TextView in the first layout, a VideoDownloadBinding in the second.
   */
  public final Object captchaHolder;
  public final TextView forgotText;
  public final TextView linkText;
  /**
   * A LoginButton in the first layout, an ImageView in the second.
   */
  public final View facebookButton;
  public final View footerView;
  public final RelativeLayout passwordRow;
  public final LinearLayout nameRow;
  public final LinearLayout emailRow;
  public final View hintView;
  public final View dividerOne;
  /**
   * A TextView in the first layout, an ImageView in the second.
   */
  public final View signupRow;
  public final LinearLayout phoneRow;
  /**
   * Object: a LinearLayout in the first layout, an OptionItemBinding in the second.
   */
  public final Object socialHolder;
  public final EditText emailInput;
  /**
   * ViewGroup covering a Spinner in the first layout and a WebViewPlayerView in the second.
   */
  public final ViewGroup stateSpinner;
  /**
   * A LinearLayout in the first layout, a Button in the second.
   */
  public final View googleRow;
  public final TextView signupText;

  /**
   * Each view lands in the field of its name. facebookButton holds a LoginButton, stateSpinner a
   * Spinner, and webHolder an EditText. captchaHolder holds a TextView, socialHolder a
   * LinearLayout, and passwordInput a TextInputEditText.
   */
  public ContentBinding(RelativeLayout passwordRow, LinearLayout formLayout, TextView errorText, EditText emailInput, LinearLayout emailRow, EditText consentView, LinearLayout nameRow, LinearLayout phoneRow, LoginButton facebookButton, ImageView logoView, EditText termsView, LinearLayout buttonRow, EditText footerView, LinearLayout hintView, TextView linkText, EditText signupText, EditText webHolder, TextView forgotText, TextInputEditText passwordInput, LinearLayout socialHolder, LinearLayout dividerOne, ProgressBar progressBar, Button submitButton, LinearLayout googleRow, Spinner stateSpinner, TextView signupRow, TextView captchaHolder) {
    // Parameter order differs from field order, and several neighbouring parameters share a type
    // (six EditTexts, many LinearLayouts). A swapped argument still compiles and silently puts a
    // view in the wrong field.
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
  public ContentBinding(LinearLayout formLayout, Button submitButton, ImageView logoView, ImageView hintView, LinearLayout emailRow, RelativeLayout passwordRow, EditText emailInput, OptionItemBinding socialHolder, ImageView dividerOne, Button googleRow, Button forgotText, LinearLayout nameRow, ImageView signupRow, LinearLayout phoneRow, TextView errorText, VideoDownloadBinding captchaHolder, RelativeLayout consentView, PlayerView termsView, ProgressBar progressBar, RelativeLayout footerView, Button signupText, TextView linkText, LinearLayout buttonRow, RatingDialogBinding webHolder, ImageView facebookButton, ImageView passwordInput, WebViewPlayerView stateSpinner) {
    // The parameter order here matches neither the field list nor the first constructor.
    // passwordRow, consentView and footerView are all RelativeLayouts, so mixing them up compiles
    // without error.
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.logoView = logoView;
    this.hintView = hintView;
    this.emailRow = emailRow;
    this.passwordRow = passwordRow;
    this.emailInput = emailInput;
    this.socialHolder = socialHolder;
    this.dividerOne = dividerOne;
    this.googleRow = googleRow;
    this.forgotText = forgotText;
    this.nameRow = nameRow;
    this.signupRow = signupRow;
    this.phoneRow = phoneRow;
    this.errorText = errorText;
    this.captchaHolder = captchaHolder;
    this.consentView = consentView;
    this.termsView = termsView;
    this.progressBar = progressBar;
    this.footerView = footerView;
    this.signupText = signupText;
    this.linkText = linkText;
    this.buttonRow = buttonRow;
    this.webHolder = webHolder;
    this.facebookButton = facebookButton;
    this.passwordInput = passwordInput;
    this.stateSpinner = stateSpinner;
  }
}
