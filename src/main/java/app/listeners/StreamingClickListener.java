/*
 * Dispatches the streaming screen's taps by a mode number given at construction, and each mode
 * reads and changes state held on the streaming activity. The modes fetch a quiz, mark the video
 * completed, check storage access, hand the video to a web-view player, fill and open the settings
 * dialog, reveal the content, handle fullscreen, relay a tap, open the quality list, or close the
 * bottom dialog. The settings mode attaches new instances of this class in modes 8 and 7 to its
 * quality row and secondary row.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.google.android.exoplayer2.BasePlayer;
import com.google.gson.Gson;
import com.rv.manushi.study.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.adapter.OptionListAdapter;
import app.logging.Logger2;
import app.utils.AppUtils;

public final class StreamingClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: values 0 to 8 have their own cases, and any other value
     * dismisses the bottom dialog.
     */
    public final int type;
    public final StreamingActivity activity;

    public StreamingClickListener(StreamingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StreamingActivity streamingActivity = this.activity; streamingActivity.quizViewModel.fetchQuizByTitleId(streamingActivity, streamingActivity.videoModel.getQuizTitleId()); return;
            case 1:
                // Completion is reported through the activity's completion listener, but the
                // button is hidden and the toast shown right away, without waiting for that
                // listener.
                StreamingActivity streamingActivity2 = this.activity; AppUtils.markVideoCompleted(streamingActivity2.videoModel, streamingActivity2, streamingActivity2.completionListener);
                streamingActivity2.binding.markCompleteButton.setVisibility(View.GONE);
                Toast.makeText(streamingActivity2, "Mark as Completed Done", Toast.LENGTH_SHORT).show(); return;
            case 2:
                // pendingAction is set to 2 before any permission check, so it is already recorded
                // whether the flow continues now or after a permission result.
                StreamingActivity streamingActivity4 = this.activity; streamingActivity4.pendingAction = "2";
                int sdkInt = Build.VERSION.SDK_INT;

                // On API 33 and above the read-external-storage check is skipped and the flow
                // continues directly.
                if (sdkInt >= 33) {
                    streamingActivity4.continueWithStorage();
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(streamingActivity4, "android.permission.READ_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {
                    streamingActivity4.continueWithStorage();
                } else {
                    // When a rationale should be shown, only a toast appears and no request is
                    // made, so the user has to tap again. Otherwise the system request is made
                    // with code 10011, and the activity's permission-result handling must match
                    // that code.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(streamingActivity4, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(streamingActivity4, streamingActivity4.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityCompat.requestPermissions(streamingActivity4, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    }
                } return;
            case 3:
                StreamingActivity streamingActivity3 = this.activity;

                // Local playback is stopped so the player does not keep running while the web-view
                // player opens.
                if (((BasePlayer) streamingActivity3.player).isPlaying()) {
                    streamingActivity3.player.stop();
                }

                // Stays empty if URL encoding throws; in that case an empty embed URL is still
                // saved and the web-view player still opens.
                String embedUrl = "";

                // With DRM, the URL carries the chosen quality's secured path and the video's
                // secured key, each URL-encoded. If no quality is chosen, the method returns after
                // a toast and nothing is saved or launched.
                if (streamingActivity3.drmEnabled) {
                    if (streamingActivity3.qualityModel != null) {
                        Logger2.log("Model : %s", streamingActivity3.videoModel.toString());
                        Logger2.log("qualityModel : %s", streamingActivity3.qualityModel.toString());
                        try {
                            StringBuilder sb = new StringBuilder("https://drm-player.vendor.example/drm-player?src=");
                            sb.append(URLEncoder.encode(streamingActivity3.qualityModel.getPathSecured(), "UTF-8"));
                            sb.append("&video_key=");
                            sb.append(URLEncoder.encode(streamingActivity3.videoModel.getVideoKeySecured(), "UTF-8"));
                            embedUrl = sb.toString();
                        }

                        catch (UnsupportedEncodingException e) {
                            Logger2.log("UnsupportedEncodingException : %s", e.toString());
                        }
                    } else {
                        Toast.makeText(streamingActivity3, "Quality is empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Without DRM, the video's current URL goes into the embed page's url
                    // parameter.
                    StringBuilder builder = android.support.v4.media.LayoutHelpers.builderOf("https://cms.stream-host.example/embed?url=");
                    // Encoded as the DRM source is, since the URL travels as a query parameter.
                    builder.append(AppUtils.urlEncode(streamingActivity3.videoModel.getCurrentUrl()));
                    embedUrl = builder.toString();
                }

                Logger2.log("webUrl : %s", embedUrl);
                // The embed URL is set on the video model before serialisation, so the saved JSON
                // includes it.
                streamingActivity3.videoModel.setEmbedUrl(embedUrl);

                String modelJson = new Gson().toJson(streamingActivity3.videoModel);

                AppUtils.saveVideoJson(streamingActivity3, modelJson);
                Intent intent = new Intent(streamingActivity3,
                        WebViewPlayerActivity.class);
                intent.putExtra("hide_download_buttons", true);
                streamingActivity3.startActivity(intent); return;

            case 4:
                // The settings dialog is refilled each time it opens: the summary label first,
                // then the quality row, which is shown only when quality data exists and displays
                // the option at the spinner's selected index.
                StreamingActivity streamingActivity5 = this.activity; ((TextView) streamingActivity5.settingsBinding.summaryText).setText(streamingActivity5.summaryLabel);

                if (!AppUtils.isNullOrEmpty(streamingActivity5.qualityData)) {
                    ((LinearLayout) streamingActivity5.settingsBinding.qualityRow).setVisibility(View.VISIBLE);
                    List<String> qualityOptions = streamingActivity5.qualityOptions;

                    // If the option list is null, the row is still shown but its text keeps
                    // whatever it held before.
                    if (qualityOptions != null) {
                        ((TextView) streamingActivity5.settingsBinding.qualityText).setText(qualityOptions.get(streamingActivity5.binding.qualitySpinner.getSelectedIndex()));
                    }
                } else {
                    ((LinearLayout) streamingActivity5.settingsBinding.qualityRow).setVisibility(View.GONE);
                }
                ((LinearLayout) streamingActivity5.settingsBinding.qualityRow).setOnClickListener(new StreamingClickListener(streamingActivity5, 8));
                ((LinearLayout) streamingActivity5.settingsBinding.secondaryRow).setOnClickListener(new StreamingClickListener(streamingActivity5, 7));
                // Fresh listeners are attached to the two rows on every open, replacing the
                // earlier ones, before the dialog is shown.
                streamingActivity5.settingsDialog.show(); return;
            case 5:
                StreamingActivity streamingActivity6 = this.activity; streamingActivity6.binding.contentLayout.setVisibility(View.VISIBLE);
                streamingActivity6.binding.overlayLayout.getRoot().setVisibility(View.GONE); return;
            case 6:
                StreamingActivity streamingActivity7 = this.activity;

                // Three outcomes: if already fullscreen, it exits; otherwise, when askOrientation
                // is set, a dialog offers portrait or landscape; otherwise fullscreen is entered
                // directly.
                if (streamingActivity7.isFullscreen) {
                    streamingActivity7.exitFullscreen();
                } else if (streamingActivity7.askOrientation) {
                    Dialog dialog = new Dialog(streamingActivity7);
                    dialog.setContentView(R.layout.select_fullscreen_view);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View portraitButton = (Button) dialog.findViewById(R.id.potrait);
                    View landscapeButton = (Button) dialog.findViewById(R.id.landscape);
                    View closeButton = (ImageView) dialog.findViewById(R.id.close);
                    // Both choice buttons receive the close button along with the activity, and
                    // the close button dismisses this dialog.
                    portraitButton.setOnClickListener(new ClickDispatcher(streamingActivity7, closeButton, 12));
                    landscapeButton.setOnClickListener(new ClickHandler(streamingActivity7, closeButton, 10));
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 4));
                    dialog.show();
                } else {
                    streamingActivity7.enterFullscreen();
                } return;
            case 7:
                // Relays the tap as a click on the options button, so whatever handles that button
                // runs.
                this.activity.binding.optionsButton.performClick(); return;
            case 8:
                StreamingActivity streamingActivity8 = this.activity;
                // The settings dialog closes first; if the option list is null, nothing more
                // happens and neither dialog is left open.
                streamingActivity8.settingsDialog.dismiss();
                List<String> qualityNames = streamingActivity8.qualityOptions;

                if (qualityNames != null) {
                    ((TextView) streamingActivity8.qualityBinding.currentQualityText).setText(qualityNames.get(streamingActivity8.binding.qualitySpinner.getSelectedIndex()));
                    // A new adapter and layout manager are built on each open, so the list shows
                    // the current qualityOptions.
                    OptionListAdapter adapter = new OptionListAdapter(streamingActivity8.qualityOptions, -1, false, streamingActivity8);
                    ((RecyclerView) streamingActivity8.qualityBinding.qualityList).setLayoutManager(new LinearLayoutManager(streamingActivity8));
                    ((RecyclerView) streamingActivity8.qualityBinding.qualityList).setAdapter(adapter);
                    streamingActivity8.qualityDialog.show();
                } return;
            default:
                // Any mode without its own case closes the bottom dialog.
                this.activity.bottomDialog.dismiss();
                return;
        }
    }
}
