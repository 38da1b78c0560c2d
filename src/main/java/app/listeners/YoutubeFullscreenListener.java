/*
 * Moves the player's fullscreen view into and out of the activity's fullscreen container as the
 * YouTube player library reports fullscreen changes. Entering hides the embedded player, the
 * title, the details and the list, shows the container holding the supplied view, sets the
 * window's system UI flags, hides the action bar and requests sensor landscape. Exiting reverses
 * each step in the same order, clears the UI flags to 0 and requests portrait. The activity's
 * isFullscreen field is updated first in each callback, so it already holds the new state if a
 * later step throws.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.ActivityBinding2;

/**
 * Swaps the embedded YouTube player between the normal page and a fullscreen container; onEnterFullscreen() enters
 * and onExitFullscreen() exits, each undoing the other.
 */
public final class YoutubeFullscreenListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {

    /**
     * The activity whose binding, window, action bar and orientation both callbacks change.
     */
    public final YoutubePlayer2Activity activity;

    public YoutubeFullscreenListener(YoutubePlayer2Activity youtubePlayer2Activity) {
        this.activity = youtubePlayer2Activity;
    }

    /**
     * view must be non-null; it is checked before anything changes, so a null view leaves
     * isFullscreen untouched.
     */
    @Override
    public final void onEnterFullscreen(View view, kotlin.jvm.functions.Function0<kotlin.Unit> exitAction) {
        // The fullscreen view supplied by the player is hosted in the container; it is removed
        // again by removeAllViews in onExitFullscreen().
        Intrinsics.checkNotNullParameter(view, "fullscreenView");
        YoutubePlayer2Activity youtubePlayer2Activity = this.activity;
        // Set before the binding is read, so a null binding still leaves the field at true.
        youtubePlayer2Activity.isFullscreen = true;
        ActivityBinding2 activityBinding2 = youtubePlayer2Activity.binding;

        // binding is read again from the activity before each view change, and each read must be
        // non-null; a null at any step throws an uninitialised-property exception and leaves the
        // views changed so far as they are.
        if (activityBinding2 != null) {
            ((YouTubePlayerView) activityBinding2.youtubePlayerView).setVisibility(View.GONE);
            ActivityBinding2 activityBinding22 = this.activity.binding;
            if (activityBinding22 != null) {
                ((TextView) activityBinding22.titleText).setVisibility(View.GONE);
                ActivityBinding2 activityBinding23 = this.activity.binding;
                if (activityBinding23 != null) {
                    activityBinding23.detailsLayout.setVisibility(View.GONE);
                    ActivityBinding2 activityBinding24 = this.activity.binding;
                    if (activityBinding24 != null) {
                        ((RecyclerView) activityBinding24.recyclerView).setVisibility(View.GONE);
                        ActivityBinding2 activityBinding25 = this.activity.binding;
                        if (activityBinding25 != null) {
                            ((FrameLayout) activityBinding25.fullscreenContainer).setVisibility(View.VISIBLE);
                            ActivityBinding2 activityBinding26 = this.activity.binding;
                            if (activityBinding26 != null) {
                                ((FrameLayout) activityBinding26.fullscreenContainer).addView(view);
                                // The flags are set only after the view is added;
                                // onExitFullscreen() resets them to 0, not to the value held
                                // before entering.
                                this.activity.getWindow().getDecorView().setSystemUiVisibility(4102);


                                // The action bar is hidden only when the activity has one;
                                // otherwise this step is skipped.
                                if (this.activity.getSupportActionBar() != null) {
                                    androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
                                    Intrinsics.checkNotNull(actionBar);
                                    actionBar.hide();
                                }

                                // Orientation is forced while fullscreen; onExitFullscreen() restores a fixed
                                // value, not the orientation in use before.
                                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when binding is null at the first read; by then only isFullscreen has changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onExitFullscreen() {
        YoutubePlayer2Activity youtubePlayer2Activity = this.activity;
        // Cleared before the binding is read, so a null binding still leaves the field at false.
        youtubePlayer2Activity.isFullscreen = false;
        ActivityBinding2 activityBinding2 = youtubePlayer2Activity.binding;

        // The views are restored in the order they were hidden on entry, and the container is
        // hidden before its views are removed.
        if (activityBinding2 != null) {
            ((YouTubePlayerView) activityBinding2.youtubePlayerView).setVisibility(View.VISIBLE);
            ActivityBinding2 activityBinding22 = this.activity.binding;
            if (activityBinding22 != null) {
                ((TextView) activityBinding22.titleText).setVisibility(View.VISIBLE);
                ActivityBinding2 activityBinding23 = this.activity.binding;
                if (activityBinding23 != null) {
                    activityBinding23.detailsLayout.setVisibility(View.VISIBLE);
                    ActivityBinding2 activityBinding24 = this.activity.binding;
                    if (activityBinding24 != null) {
                        ((RecyclerView) activityBinding24.recyclerView).setVisibility(View.VISIBLE);
                        ActivityBinding2 activityBinding25 = this.activity.binding;
                        if (activityBinding25 != null) {
                            ((FrameLayout) activityBinding25.fullscreenContainer).setVisibility(View.GONE);
                            ActivityBinding2 activityBinding26 = this.activity.binding;
                            if (activityBinding26 != null) {
                                ((FrameLayout) activityBinding26.fullscreenContainer).removeAllViews();
                                // Setting 0 clears every system UI flag, including any that were
                                // set before fullscreen was entered.
                                this.activity.getWindow().getDecorView().setSystemUiVisibility(0);

                                // Matches the entry check: show() is called only when an action
                                // bar exists.
                                if (this.activity.getSupportActionBar() != null) {
                                    androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
                                    Intrinsics.checkNotNull(actionBar);
                                    actionBar.show();
                                }

                                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when binding is null at the first read; by then only isFullscreen has changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
