/*
 * DiffUtil callback for EncryptedRecordModel lists. Two items count as the same row when their
 * quality values are equal, compared null-safely through Objects.equals. Their contents count as
 * unchanged when equals says so.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.EncryptedRecordModel;
import java.util.Objects;

/** Diff callback for the quality rows of QualityAdapter. */
public final class DiffConfig extends DiffUtil.ItemCallback<EncryptedRecordModel> {
    @Override
    public boolean areItemsTheSame(EncryptedRecordModel oldItem, EncryptedRecordModel newItem) {
        return Objects.equals(oldItem.getQuality(), newItem.getQuality());
    }

    @Override
    public boolean areContentsTheSame(EncryptedRecordModel oldItem, EncryptedRecordModel newItem) {
        return oldItem.equals(newItem);
    }
}
