package app.listeners;

import android.widget.ImageView;
import com.tornevo.core.activity.RecordedPlayerActivity;
import com.tornevo.core.model.AllRecordModel;

/** PDF chooser of a recorded class: opens its second PDF and closes the chooser. */
public final class SecondPdfButtonClickListener extends PdfButtonClickListener {
    public SecondPdfButtonClickListener(ImageView close, Object activity, AllRecordModel model, int kind) {
        super(close, activity, model, kind);
    }

    @Override
    protected void open(RecordedPlayerActivity player) {
        player.openPdf(model.getPdfLink2(), model.getPdf2EncryptionKey());
    }
}
