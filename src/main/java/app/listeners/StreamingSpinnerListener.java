/*
 * Serves a streaming screen in two roles. As a loading callback it hides the loading layout and
 * shows the two control icons. As the quality spinner's listener it switches the stream source.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import callbacks.LoadingCallback;

public final class StreamingSpinnerListener implements MaterialSpinner.OnItemSelectedListener, LoadingCallback {
    public final StreamingActivity activity;

    public StreamingSpinnerListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        StreamingActivity activity = this.activity;
        ((LinearLayout) activity.binding.controls.loadingLayout).setVisibility(View.GONE);
        ((ImageView) activity.binding.controls.primaryIcon).setVisibility(View.VISIBLE);
        ((ImageView) activity.binding.controls.secondaryIcon).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
        StreamingActivity activity = this.activity;
        // position indexes qualityNames, so that list must line up with the spinner items. Only an
        // exact, case-sensitive Low Quality picks lowQualitySource, and any other name picks
        // highQualitySource.
        if (((String) activity.qualityNames.get(position)).equals("Low Quality")) {
            activity.switchQuality(activity.lowQualitySource, true);
        } else {
            activity.switchQuality(activity.highQualitySource, true);
        }
    }
}
