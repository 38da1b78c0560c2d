/*
 * Static helpers that draw a home tile: Glide loads its picture, and the card takes the tile's own
 * background colour.
 */
package app.billing;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.rv.manushi.study.R;
import com.tornevo.core.model.Tile;

/** A home tile's picture and card colour; theme is the home theme's tag ("t1", "t2", ...). */
public final class TileImageLoader {
    private TileImageLoader() {
    }

    public static void loadTileImage(ImageView imageView, Context context, Tile tile, String theme) {
        // The app logo shows while the image loads and when loading fails.
        Glide.with(context).load(tile.getImage()).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(imageView);
    }

    public static void styleTileCard(CardView cardView, Context context, Tile tile, String theme) {
        String color = tile.getBackgroundColor();
        // A null or blank colour leaves the card's colour unchanged. Other text goes to
        // Color.parseColor, which accepts forms such as "#RRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        if (color != null && !color.trim().isEmpty()) {
            cardView.setCardBackgroundColor(Color.parseColor(color.trim()));
        }
    }
}
