package app.listeners;

import android.content.DialogInterface;

/** "No" of the submit-test dialog: closes it and the test goes on. */
public final class TestSubmitNoListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
