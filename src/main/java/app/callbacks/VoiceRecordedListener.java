package app.callbacks;

/** Receives the path of an uploaded recording or image. */
public interface VoiceRecordedListener {
    void onVoiceRecorded(String path);
}
