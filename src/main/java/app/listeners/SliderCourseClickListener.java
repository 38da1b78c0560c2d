/*
 * Click handler for the slider course screen with three behaviours chosen by action. Action 0
 * closes the info dialog, and action 1 toggles the video player between fullscreen and its normal
 * layout. Any other action checks the phone number typed in the demo dialog before asking the view
 * model to request a demo.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.tornevo.core.activity.SliderCourseActivity;
import com.rv.manushi.study.R;

public final class SliderCourseClickListener implements View.OnClickListener {
    public final int action;
    public final SliderCourseActivity activity;

    public SliderCourseClickListener(SliderCourseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.infoDialog.dismiss();
                break;
            case 1:
                // Leaving fullscreen is delegated to the activity, while entering it is done here.
                // isFullscreen is set last, so the next tap takes the exit path.
                if (activity.isFullscreen) {
                    activity.exitFullscreen();
                } else {
                    activity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_combined_shape_4));
                    if (activity.getSupportActionBar() != null)
                        activity.getSupportActionBar().hide();
                    // Immersive sticky combined with fullscreen and hide-navigation hides the
                    // status and navigation bars. A swipe from the edge shows them briefly, and
                    // they hide again on their own.
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    // Fixed-height resizing scales the video to fill the height, so in landscape
                    // the width follows the aspect ratio.
                    activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) activity.playerView.getLayoutParams();
                    param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    activity.playerView.setLayoutParams(param);
                    // The container's params are changed in place, which does not trigger a layout
                    // by itself, hence the requestLayout.
                    activity.playerContainer.getLayoutParams().height = ViewGroup.LayoutParams.FILL_PARENT;
                    activity.playerContainer.requestLayout();
                    activity.isFullscreen = true;
                }
                break;
            default:
                // An empty field asks for a phone number, and a non-empty one must be exactly 10
                // characters after trimming. A value such as "12345" gets the 10-digit message,
                // while a 10-character value closes the dialog and sends the request with the
                // course id.
                if (!android.support.v4.media.session.TextHelpers.isEmpty(activity.demoNumberInput))
                    if (android.support.v4.media.session.TextHelpers.trimmedLength(activity.demoNumberInput) == 10) {
                        activity.requestDemoDialog.dismiss();
                        activity.courseViewModel.requestDemo(activity.requestDemoListener, activity.courseModel.getId(), activity.demoNumberInput.getText().toString());
                    } else {
                        Toast.makeText(activity.context, activity.context.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                    }
                else
                    Toast.makeText(activity.context, activity.context.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
