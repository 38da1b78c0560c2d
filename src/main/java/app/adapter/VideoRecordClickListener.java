/*
 * Handles taps on a recorded class item of AllRecordYoutubeAdapter. actionType 0 picks one route
 * in order, stopping at the first that fits: a VIEW intent for the YouTube watch page for a
 * YouTube adapter, a web view or the adapter's listener for Vimeo links, the streaming screen for
 * download links, and otherwise a player-choice dialog. Any other actionType hands the item to
 * AllRecordYoutubeAdapter.openRecord.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.listeners.ClickHandler;
import app.listeners.ViewClickHandler;
import app.utils.AppUtils;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.rv.manushi.study.R;

public final class VideoRecordClickListener implements View.OnClickListener {
    public final int actionType;
    public final AllRecordYoutubeAdapter.ItemClickListener listener;
    public final AllRecordYoutubeClassModel model;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                final AllRecordYoutubeAdapter adapter = listener.adapter;
                // The file link goes through AppUtils.urlEncode and is appended as the v parameter
                // of the watch page, then opened with an ACTION_VIEW intent; nothing else is
                // checked.
                if (adapter.isYoutube) {
                    String watchUrl = "https://www.youtube.com/watch?v=" + AppUtils.urlEncode(model.getFile_link());
                    wd.DebugLog.debug(watchUrl);
                    adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(watchUrl)));
                    return;
                }

                // This route and the next need adapter.listener: with no listener, a Vimeo link
                // falls through to the dialog.
                if (adapter.listener != null &&
                        model.getFile_link() != null &&
                        model.getFile_link().contains("vimeo.com")) {

                    // Vimeo links containing "event" open in WebViewActivity with is_notification
                    // false and the rotate extra set to true; other Vimeo links go to
                    // onVideoClick.
                    if (model.getFile_link().contains("event")) {
                        Intent intent = new Intent(adapter.context, WebViewActivity.class);
                        intent.putExtra("url", model.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        adapter.context.startActivity(intent);
                    } else {
                        adapter.listener.onVideoClick(model);
                    }
                    return;
                }

                // So are download links: without a listener to hand the record to, the player
                // choice below opens it.
                if (adapter.listener != null && model.getDownload_link() != null && !model.getDownload_link().isEmpty()) {
                    // The record wraps the model with its download link, an empty string and its
                    // thumbnail.
                    AllRecordModel record = new AllRecordModel(
                            model,
                            model.getDownload_link(),
                            "",
                            model.getThumbnail()
                    );
                    // The streaming intent carries no extras, so the record is handed over only
                    // through onStreamRequested, which runs before the activity is started.
                    adapter.listener.onStreamRequested(record);
                    adapter.context.startActivity(new Intent(adapter.context, StreamingActivity.class));
                } else {
                    // The adapter's one dialog is reused: its content view is inflated again on
                    // each tap, so the buttons below are fresh views.
                    adapter.dialog.setContentView(R.layout.select_player_layout);
                    // A transparent window background leaves only the layout's own background
                    // drawn.
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    Button player1 = adapter.dialog.findViewById(R.id.player1);
                    Button player2 = adapter.dialog.findViewById(R.id.player2);
                    Button player3 = adapter.dialog.findViewById(R.id.player3);
                    ImageView close = adapter.dialog.findViewById(R.id.close);
                    player3.setVisibility(View.GONE);

                    player1.setOnClickListener(
                            new DemoPdfListener(
                                    adapter,
                                    model,
                                    3
                            )
                    );

                    player2.setOnClickListener(
                            new ClickHandler(
                                    adapter,
                                    model,
                                    28
                            )
                    );

                    close.setOnClickListener(new ViewClickHandler(adapter, 25));
                    adapter.dialog.show();
                }
                return;

            case 1:
                AllRecordYoutubeAdapter.openRecord(listener.adapter, model);
                return;

            // Any value but 0 and 1 opens the record the same way as 1.
            default:
                AllRecordYoutubeAdapter.openRecord(listener.adapter, model);
        }
    }

    public VideoRecordClickListener(AllRecordYoutubeAdapter.ItemClickListener listener,
                                    AllRecordYoutubeClassModel model,
                                    int actionType) {
        this.actionType = actionType;
        this.listener = listener;
        this.model = model;
    }
}
