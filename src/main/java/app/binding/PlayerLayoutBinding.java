/*
 * Holds the views of two player screen layouts in shared fields. The first constructor sets kind
 * to 0 and the second sets it to 1, which tells a reader what each View or Object field holds.
 * Both layouts share a LinearLayout root and a nested toolbar RatingDialogBinding. Kind 0 nests
 * ActivityDialogClickListener, ControlBinding and SeekBinding holders and keeps a seek bar in
 * playerView. Kind 1 nests ScrollView, OptionItemBinding and VideoDownloadBinding parts and keeps
 * a YTubePlayerView there.
 */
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
    /**
     * An ActivityDialogClickListener for kind 0, a ScrollView for kind 1.
     */
    public final Object headerHolder;
    public final View thumbnailTwo;
    /**
     * A ControlBinding for kind 0, a Button for kind 1.
     */
    public final Object controlHolder;
    /**
     * A SeekBinding for kind 0, a Button for kind 1.
     */
    public final Object seekHolder;
    public final View actionBar;
    /**
     * An AppCompatSeekBar for kind 0, a YTubePlayerView for kind 1, so player calls need a kind
     * check first.
     */
    public final View playerView;
    public final TextView titleText;
    /**
     * A CardView for kind 0, a VideoDownloadBinding for kind 1.
     */
    public final Object cardHolder;
    public final TextView captionText;
    public final TextView labelText;
    public final RatingDialogBinding toolbarBinding;
    /**
     * A TextView for kind 0, an OptionItemBinding for kind 1.
     */
    public final Object subtitleHolder;
    /**
     * 0 or 1, fixed by whichever constructor ran; check it before casting any View or Object
     * field.
     */
    public final int kind;

    public PlayerLayoutBinding(LinearLayout rootLayout, ActivityDialogClickListener headerHolder, LinearLayout contentLayout, TextView labelText, TextView titleText, ImageView imageOne, ImageView imageTwo, CardView cardHolder, LinearLayout footerLayout, ControlBinding controlHolder, SeekBinding seekHolder, LinearLayout sidePanel, LinearLayout buttonRow, ImageView imageThree, ImageView bannerView, LinearLayout listLayout, ImageView thumbnailOne, ImageView thumbnailTwo, AppCompatSeekBar playerView, ImageView extraView, TextView subtitleHolder, LinearLayout actionBar, TextView captionText, RatingDialogBinding toolbarBinding) {
        // Kind 0: bannerView, thumbnails and extraView are ImageViews, and actionBar is a
        // LinearLayout.
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.headerHolder = headerHolder;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.cardHolder = cardHolder;
        this.footerLayout = footerLayout;
        this.controlHolder = controlHolder;
        this.seekHolder = seekHolder;
        this.sidePanel = sidePanel;
        this.buttonRow = buttonRow;
        this.imageThree = imageThree;
        this.bannerView = bannerView;
        this.listLayout = listLayout;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.playerView = playerView;
        this.extraView = extraView;
        this.subtitleHolder = subtitleHolder;
        this.actionBar = actionBar;
        this.captionText = captionText;
        this.toolbarBinding = toolbarBinding;
    }

    public PlayerLayoutBinding(LinearLayout rootLayout, Button actionBar, LinearLayout contentLayout, ImageView imageOne, ImageView imageTwo, LinearLayout footerLayout, ScrollView headerHolder, EditText titleText, OptionItemBinding subtitleHolder, Button captionText, Button bannerView, LinearLayout sidePanel, LinearLayout buttonRow, RelativeLayout thumbnailOne, RelativeLayout thumbnailTwo, Button extraView, TextView labelText, LinearLayout listLayout, VideoDownloadBinding cardHolder, Button controlHolder, Button seekHolder, RatingDialogBinding toolbarBinding, ImageView imageThree, YTubePlayerView playerView) {
        // Kind 1: titleText is an EditText, and actionBar, bannerView, captionText and extraView
        // are Buttons.
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.footerLayout = footerLayout;
        this.headerHolder = headerHolder;
        this.titleText = titleText;
        this.subtitleHolder = subtitleHolder;
        this.captionText = captionText;
        this.bannerView = bannerView;
        this.sidePanel = sidePanel;
        this.buttonRow = buttonRow;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.extraView = extraView;
        this.labelText = labelText;
        this.listLayout = listLayout;
        this.cardHolder = cardHolder;
        this.controlHolder = controlHolder;
        this.seekHolder = seekHolder;
        this.toolbarBinding = toolbarBinding;
        this.imageThree = imageThree;
        this.playerView = playerView;
    }
}
