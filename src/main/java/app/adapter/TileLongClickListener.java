package app.adapter;

import android.view.View;
import com.tornevo.core.model.Tile;

/** A tap on the other view of a home tile (root or card) reaches the adapter's listener. */
public final class TileLongClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final Tile tile;
    public final int theme;

    public TileLongClickListener(HomeAdapter adapter, Tile tile, int theme) {
        this.adapter = adapter;
        this.tile = tile;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onTileClick(tile);
        }
    }
}
