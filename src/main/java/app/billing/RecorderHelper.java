/*
 * Holds at most one MediaRecorder, which records the microphone as AMR-NB audio into a 3GP file at
 * the given path.
 */
package app.billing;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.io.IOException;

/** Records voice messages to a 3GP file. */
public class RecorderHelper {
    private final Context context;
    private MediaRecorder recorder;

    public RecorderHelper(Context context) {
        this.context = context;
    }

    public void startRecording(String path) throws IOException {
        // Releases any earlier recorder first, so only one holds the microphone.
        stopRecording();
        recorder = Build.VERSION.SDK_INT >= 31 ? new MediaRecorder(context) : new MediaRecorder();
        // MediaRecorder needs this order (source, format, encoder, file, prepare, start), or it
        // throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(path);
        recorder.prepare();
        recorder.start();
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() throws when nothing was recorded yet
        }
        recorder.release();
        // Nulled so that a second stopRecording returns at once.
        recorder = null;
    }
}
