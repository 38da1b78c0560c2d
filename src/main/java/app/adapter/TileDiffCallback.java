package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.Tile;
import java.util.Objects;

/** Diff callback for the home tiles of HomeAdapter. */
public final class TileDiffCallback extends DiffUtil.ItemCallback<Tile> {
    @Override
    public boolean areItemsTheSame(Tile a, Tile b) {
        return Objects.equals(a.getTitle(), b.getTitle());
    }

    @Override
    public boolean areContentsTheSame(Tile a, Tile b) {
        return areItemsTheSame(a, b) && Objects.equals(a.getImage(), b.getImage())
                && Objects.equals(a.getTextColor(), b.getTextColor())
                && Objects.equals(a.getBackgroundColor(), b.getBackgroundColor());
    }
}
