/*
 * Decides for a DiffUtil-driven list whether two home tiles are the same entry and whether a
 * redraw is needed.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.Tile;
import java.util.Objects;

/** Diff callback for the home tiles of HomeAdapter. */
public final class TileDiffCallback extends DiffUtil.ItemCallback<Tile> {
    @Override
    public boolean areItemsTheSame(Tile oldItem, Tile newItem) {
        // Title alone identifies a tile, so two tiles with equal titles count as the same item.
        // Objects.equals lets two null titles match.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public boolean areContentsTheSame(Tile oldItem, Tile newItem) {
        // Equal contents first require the same title, then the same image, text colour and
        // background colour.
        return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.getImage(), newItem.getImage())
                && Objects.equals(oldItem.getTextColor(), newItem.getTextColor())
                && Objects.equals(oldItem.getBackgroundColor(), newItem.getBackgroundColor());
    }
}
