/*
 * Opens a recorded class's PDF, with its encryption key, in the player, then closes the chooser by
 * clicking its close button.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import com.tornevo.core.activity.RecordedPlayerActivity;
import com.tornevo.core.model.AllRecordModel;

/** PDF chooser of a recorded class: opens its first PDF and closes the chooser. */
public class PdfButtonClickListener implements View.OnClickListener {
    public final ImageView close;
    public final Object activity;
    public final AllRecordModel model;
    public final int kind;

    public PdfButtonClickListener(ImageView close, Object activity, AllRecordModel model, int kind) {
        this.close = close;
        this.activity = activity;
        this.model = model;
        this.kind = kind;
    }

    /**
     * Protected so a subclass can open the document another way while onClick keeps the close
     * step.
     */
    protected void open(RecordedPlayerActivity player) {
        player.openPdf(model.getPdfLink(), model.getPdfEncryptionKey());
    }

    @Override
    public void onClick(View view) {
        open((RecordedPlayerActivity) activity);
        // Clicking close reuses whatever its own listener does to dismiss the chooser.
        close.performClick();
    }
}
