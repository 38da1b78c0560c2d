/*
 * Controller visibility listener shared by two streaming screens, with mode choosing how the
 * stored owner is cast: mode 0 expects a NewStreamingActivity, and any other mode a
 * StreamingActivity. When the controller becomes visible, it calls showController on that screen's
 * player view.
 */
package app.listeners;

import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final int mode;
    public final HostActivity owner;

    public PlayerVisibilityListener(HostActivity host, int mode) {
        this.mode = mode;
        this.owner = host;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        switch (mode) {
            case 0: {
                // A mode that does not match the owner's real class throws ClassCastException on
                // the first visibility change.
                NewStreamingActivity activity = (NewStreamingActivity) this.owner;
                // 0 == View.VISIBLE
                if (visibility == 0) {
                    ((PlayerView) activity.binding.playerView).showController();
                }
                return;
            }
            default: {
                StreamingActivity activity = (StreamingActivity) this.owner;
                if (visibility == 0) {
                    activity.binding.playerView.showController();
                }
                return;
            }
        }
    }
}
