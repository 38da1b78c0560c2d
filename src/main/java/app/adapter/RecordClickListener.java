/*
 * Handles taps on a record entry inside the download dialog. Kind 0 notifies the dialog's
 * callback, stores the record and opens VideoDownloadActivity; any other kind logs the record and
 * starts a download of both its links. Both paths first tap closeView, whose own listener runs at
 * once.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;

import app.logging.Logger2;

public final class RecordClickListener
implements View.OnClickListener {
    // 0 opens the downloads screen, anything else starts a download
    public final int kind;
    public final DownloadDialog host;
    public final AllRecordModel model;
    public final ImageView closeView;

    /**
     * Parameter order alone selects the action: this order gives kind 0, the other constructor
     * kind 1.
     */
    public RecordClickListener(DownloadDialog host, AllRecordModel model, ImageView closeView) {
        this.kind = 0;
        this.host = host;
        this.model = model;
        this.closeView = closeView;
    }

    public RecordClickListener(AllRecordModel model, ImageView closeView, DownloadDialog host) {
        this.kind = 1;
        this.model = model;
        this.closeView = closeView;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The callback is optional; without it the record is still saved and the screen
                // still opens.
                if (this.host.callback != null) {
                    this.host.callback.onVideoSelected(this.model.getId(), this.model.getYtFlag());
                }
                this.host.recordStore.save(this.model);
                this.closeView.callOnClick();
                this.host.context.startActivity(new Intent(this.host.context, VideoDownloadActivity.class));
                return;
            default:
                Logger2.log(this.model.toString());
                this.closeView.callOnClick();
                this.host.startDownload(this.model, this.model.getDownloadLink(), this.model.getDownloadLink2(), true);
                return;
        }
    }
}
