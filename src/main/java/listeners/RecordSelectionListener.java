package listeners;

/** Told which record row was picked. */
public interface RecordSelectionListener {
    void onRecordSelected(int position);
}
