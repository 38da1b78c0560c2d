package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.EncryptedRecordModel;
import java.util.Objects;

/** Diff callback for the quality rows of QualityAdapter. */
public final class DiffConfig extends DiffUtil.ItemCallback<EncryptedRecordModel> {
    @Override
    public boolean areItemsTheSame(EncryptedRecordModel a, EncryptedRecordModel b) {
        return Objects.equals(a.getQuality(), b.getQuality());
    }

    @Override
    public boolean areContentsTheSame(EncryptedRecordModel a, EncryptedRecordModel b) {
        return a.equals(b);
    }
}
