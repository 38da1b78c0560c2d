/*
 * Robolectric tests that build HomeAdapter directly for a chosen theme, with a listener that
 * records every tapped tile, and feed it two tiles parsed from JSON. Holders are created and bound
 * outside any RecyclerView, so each test controls the exact order of binds. The first tile has red
 * text, and the second has an empty colour to exercise the fallback colour. Assertions cover the
 * title text and colour, card elevation, the holder type chosen for each theme and whether a click
 * hands the listener the same Tile instance.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.model.Tile;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home tiles in the themes other than the dashboard's theme 1 (HomeAdapter): their views, colours and image taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {
    /**
     * A plain set-up Activity supplies the themed context that holder layouts are inflated with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Filled by the adapter's click listener through tapped::add, in the order the clicks happen.
     */
    private final List<Tile> tapped = new ArrayList<>();
    /**
     * "Courses" carries #FF0000 and "Live" carries an empty text_color, and both have empty
     * images.
     */
    private final List<Tile> tiles = new Gson().fromJson("[{\"title\":\"Courses\",\"text_color\":\"#FF0000\",\"image\":\"\"},"
            + "{\"title\":\"Live\",\"text_color\":\"\",\"image\":\"\"}]", new TypeToken<List<Tile>>() { }.getType());

    /**
     * Each call makes a fresh adapter on the shared tile list, submitted through the adapter's
     * differ.
     */
    private HomeAdapter adapter(int theme) {
        HomeAdapter adapter = new HomeAdapter(theme, tapped::add);
        adapter.differ.submitList(tiles);
        return adapter;
    }

    @Test
    public void theme16TileHasNoElevationAndItsImageTapOpensTheTile() {
        HomeAdapter adapter = adapter(16);
        HomeAdapter.ThemeSixteenViewHolder courses = (HomeAdapter.ThemeSixteenViewHolder) adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(courses, 0);
        assertEquals("Courses", courses.binding.title.getText().toString());
        // 0xFFFF0000 is the opaque ARGB form of the tile's "#FF0000".
        assertEquals(0xFFFF0000, courses.binding.title.getCurrentTextColor());
        assertEquals(0f, courses.binding.lytParent.getCardElevation(), 0f);
        courses.binding.image.performClick();
        assertEquals(1, tapped.size());
        // assertSame requires the listener to receive the list's own Tile object rather than an
        // equal copy.
        assertSame(tiles.get(0), tapped.get(0));
    }

    @Test
    public void theme18ResetsAPlainTileToBlackAndItsImageTapOpensTheTile() {
        HomeAdapter adapter = adapter(18);
        HomeAdapter.ThemeEighteenViewHolder holder = (HomeAdapter.ThemeEighteenViewHolder) adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        // Binding the red tile first and then the plain tile checks that the holder does not keep
        // the red from its earlier bind.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("Live", holder.binding.title.getText().toString());
        // An empty text_color resolves to the black colour resource.
        assertEquals(activity.getColor(R.color.black), holder.binding.title.getCurrentTextColor());
        holder.binding.image.performClick();
        assertSame(tiles.get(1), tapped.get(tapped.size() - 1));
    }

    /** Each other theme's layout holds its holder's views: the tile shows its title in its colour, and both its image and its card open it. */
    @Test
    public void eachThemesTileShowsItsTitleAndOpensFromImageAndCard() {
        // Each listed theme is checked in turn, and the "theme N" message names the theme that
        // failed.
        for (int theme : new int[] {2, 3, 4, 5, 6, 7, 8, 9, 11, 12}) {
            HomeAdapter adapter = adapter(theme);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
            adapter.bindViewHolder(holder, 0);
            // Views are found by id on the item view because each theme has its own holder type.
            android.widget.TextView title = holder.itemView.findViewById(com.razorpay.R.id.title);
            assertEquals("theme " + theme, "Courses", title.getText().toString());
            assertEquals("theme " + theme, 0xFFFF0000, title.getCurrentTextColor());
            // Cleared so the list holds only this theme's two clicks.
            tapped.clear();
            holder.itemView.findViewById(com.razorpay.R.id.image).performClick();
            holder.itemView.performClick();
            // Two entries, both tile 0: one from the image click and one from the card click.
            assertEquals("theme " + theme, java.util.Arrays.asList(tiles.get(0), tiles.get(0)), tapped);
        }
    }

    @Test
    public void anUnlistedThemeUsesTheGridTile() {
        HomeAdapter adapter = adapter(42);
        // Theme 42 is not among the themes tested above, and the adapter falls back to the grid
        // holder, ThemeThreeViewHolder.
        Object holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        assertTrue(holder instanceof HomeAdapter.ThemeThreeViewHolder);
        adapter.bindViewHolder((HomeAdapter.ThemeThreeViewHolder) holder, 1);
        assertEquals("Live", ((HomeAdapter.ThemeThreeViewHolder) holder).binding.title.getText().toString());
    }
}
