/*
 * Handles the two MaterialSpinner menus of ExoLiveActivity. Kind 0 sets the player's playback
 * speed from the chosen speed entry. Any other kind selects a video quality, with the first entry
 * meaning the activity's default quality.
 */
package app.listeners;

import com.tornevo.core.activity.ExoLiveActivity;

public final class SpinnerItemListener implements com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener {
    public final ExoLiveActivity activity;
    public final int kind;

    public SpinnerItemListener(ExoLiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(com.jaredrummler.materialspinner.MaterialSpinner view, int position, long id, Object item) {
        switch (kind) {
            case 0: {
                ExoLiveActivity exoLiveActivity = activity;
                int i = ExoLiveActivity.initMarker;
                // Speed entries look like "1.5x"; the number before "x" is the playback speed
                exoLiveActivity.player.setPlaybackParameters(new com.google.android.exoplayer2.PlaybackParameters(
                        Float.parseFloat(((String) exoLiveActivity.speedOptions.get(position)).split("x")[0])
                ));
                break;
            }
            default: {
                ExoLiveActivity exoLiveActivity = activity;
                int i = ExoLiveActivity.initMarker;
                // Entry 0 stands for the default quality; any later entry is resolved through
                // getQualityAt with the same position.
                if (position == 0) {
                    exoLiveActivity.selectQuality(exoLiveActivity.defaultQuality);
                } else {
                    exoLiveActivity.selectQuality(exoLiveActivity.getQualityAt(position));
                }
                break;
            }
        }
    }
}
