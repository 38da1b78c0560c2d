/*
 * Reuses the player-choice layout as a two-choice dialog: player1 becomes watch offline, player2
 * becomes download, player3 is hidden, and the close icon goes to a SearchClickListener in mode
 * 21. Both choice buttons get a RecordClickListener holding the record, the close view and this
 * dialog, told apart by argument order. selectRecord overrides DialogHolder and saves the record
 * as JSON through RecordStore. startDownload queues the file with the platform DownloadManager.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import app.billing.DialogHolder;
import app.course.ui.SearchClickListener;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;

/** The download choice of a recorded video: watch it in the downloads screen, or download it. */
public final class DownloadDialog extends DialogHolder {
    public final Context context;
    public final VideoSelectedCallback callback;
    /**
     * An inner class, so it reads context from this DownloadDialog.
     */
    public final RecordStore recordStore = new RecordStore();

    public interface VideoSelectedCallback {
        void onVideoSelected(String id, int ytFlag);
    }

    /** Keeps the chosen record for the downloads screen. */
    public final class RecordStore {
        public void save(AllRecordModel model) {
            AppUtils.saveVideoJson(context, new Gson().toJson(model));
        }
    }

    public DownloadDialog(Context context, VideoSelectedCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Picking a record keeps it for the downloads screen. */
    @Override
    public void selectRecord(AllRecordModel record) {
        recordStore.save(record);
    }

    public void show(AllRecordModel model) {
        // Each show builds a new Dialog and stores it in the inherited dialog field.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.select_player_layout);
        Button watch = dialog.findViewById(R.id.player1);
        Button download = dialog.findViewById(R.id.player2);
        ImageView close = dialog.findViewById(R.id.close);
        dialog.findViewById(R.id.player3).setVisibility(View.GONE);
        watch.setText(R.string.watch_offline);
        download.setText(R.string.download);
        close.setOnClickListener(new SearchClickListener(this, 21));
        // The same class and arguments in a different order select the two behaviours: (this,
        // model, close) for watch and (model, close, this) for download.
        watch.setOnClickListener(new RecordClickListener(this, model, close));
        download.setOnClickListener(new RecordClickListener(model, close, this));
        dialog.show();
    }

    /** Queues the video with the system download manager, the second (high) link when asked and present. */
    public void startDownload(AllRecordModel model, String link, String link2, boolean preferSecond) {
        // Uses link2 only when preferred and non-empty; for example, preferSecond true with an
        // empty link2 falls back to link. When the chosen URL is empty, nothing is queued and
        // nothing is reported.
        String url = preferSecond && !AppUtils.isNullOrEmpty(link2) ? link2 : link;
        if (AppUtils.isNullOrEmpty(url)) {
            return;
        }
        // Saves the file in the app-specific external Movies directory, named by the record id
        // plus .mp4 and titled by the record. The notification stays visible after completion.
        // enqueue returns at once, and the system service runs the download.
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(model.getTitle())
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MOVIES, model.getId() + ".mp4")
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
