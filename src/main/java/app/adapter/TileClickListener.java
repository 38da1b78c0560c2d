package app.adapter;

import android.view.View;
import com.tornevo.core.model.Tile;

/** A tap on a home tile's root or card reaches the adapter's listener. */
public final class TileClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final Tile tile;
    public final int theme;

    public TileClickListener(HomeAdapter adapter, Tile tile, int theme) {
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
