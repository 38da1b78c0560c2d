package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import com.tornevo.core.youtube.YTubePlayerView;

import ui.RatingDialogBinding;

/**
 * Two layouts share this class, and kind (0 or 1) records which constructor filled the fields. The
 * Object fields must be cast according to kind. Field names do not follow view types: for example,
 * titleText holds an EditText when kind is 1.
 */
public final class PlayerLayoutBinding {
    public final View bannerView;
    public final LinearLayout contentLayout;
    public final View extraView;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final LinearLayout listLayout;
    public final LinearLayout buttonRow;
    public final LinearLayout sidePanel;
    public final LinearLayout rootLayout;
    public final View thumbnailOne;
    public final LinearLayout footerLayout;
    public final Object headerHolder;
    public final View thumbnailTwo;
    public final Object controlHolder;
    public final Object seekHolder;
    public final View actionBar;
    public final View playerView;
    public final TextView titleText;
    public final Object cardHolder;
    public final TextView captionText;
    public final TextView labelText;
    public final RatingDialogBinding toolbarBinding;
    public final Object subtitleHolder;
    public final int kind;

    /**
     * In kind 0, headerHolder is an ActivityDialogClickListener, controlHolder and seekHolder are
     * nested bindings, and playerView is an AppCompatSeekBar.
     */
    public PlayerLayoutBinding(LinearLayout linearLayout, ActivityDialogClickListener activityDialogClickListener, LinearLayout linearLayout2, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, CardView cardView, LinearLayout linearLayout3, ControlBinding controlBinding, SeekBinding seekBinding, LinearLayout linearLayout4, LinearLayout linearLayout5, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout6, ImageView imageView5, ImageView imageView6, AppCompatSeekBar appCompatSeekBar, ImageView imageView7, TextView textView3, LinearLayout linearLayout7, TextView textView4, RatingDialogBinding ratingDialogBinding) {
        this.kind = 0;
        this.rootLayout = linearLayout;
        this.headerHolder = activityDialogClickListener;
        this.contentLayout = linearLayout2;
        this.labelText = textView;
        this.titleText = textView2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.cardHolder = cardView;
        this.footerLayout = linearLayout3;
        this.controlHolder = controlBinding;
        this.seekHolder = seekBinding;
        this.sidePanel = linearLayout4;
        this.buttonRow = linearLayout5;
        this.imageThree = imageView3;
        this.bannerView = imageView4;
        this.listLayout = linearLayout6;
        this.thumbnailOne = imageView5;
        this.thumbnailTwo = imageView6;
        this.playerView = appCompatSeekBar;
        this.extraView = imageView7;
        this.subtitleHolder = textView3;
        this.actionBar = linearLayout7;
        this.captionText = textView4;
        this.toolbarBinding = ratingDialogBinding;
    }

    /**
     * In kind 1, headerHolder is a ScrollView and controlHolder and seekHolder are Buttons.
     * cardHolder and subtitleHolder are nested bindings, and playerView is a YTubePlayerView.
     */
    public PlayerLayoutBinding(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout3, ScrollView scrollView, EditText editText, OptionItemBinding optionItemBinding, Button button2, Button button3, LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, Button button4, TextView textView, LinearLayout linearLayout6, VideoDownloadBinding videoDownloadBinding, Button button5, Button button6, RatingDialogBinding ratingDialogBinding, ImageView imageView3, YTubePlayerView yTubePlayerView) {
        this.kind = 1;
        this.rootLayout = linearLayout;
        this.actionBar = button;
        this.contentLayout = linearLayout2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.footerLayout = linearLayout3;
        this.headerHolder = scrollView;
        this.titleText = editText;
        this.subtitleHolder = optionItemBinding;
        this.captionText = button2;
        this.bannerView = button3;
        this.sidePanel = linearLayout4;
        this.buttonRow = linearLayout5;
        this.thumbnailOne = relativeLayout;
        this.thumbnailTwo = relativeLayout2;
        this.extraView = button4;
        this.labelText = textView;
        this.listLayout = linearLayout6;
        this.cardHolder = videoDownloadBinding;
        this.controlHolder = button5;
        this.seekHolder = button6;
        this.toolbarBinding = ratingDialogBinding;
        this.imageThree = imageView3;
        this.playerView = yTubePlayerView;
    }
}
