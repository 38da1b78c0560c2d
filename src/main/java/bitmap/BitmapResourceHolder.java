/*
 * Wraps a bitmap together with the store it came from, and get hands that same bitmap back.
 */
package bitmap;

import android.graphics.Bitmap;

import engine.ResourceHolder;
import pool.BitmapStore;

/** A bitmap resource taken from a bitmap store. */
public final class BitmapResourceHolder implements ResourceHolder {
    private final Bitmap bitmap;
    private final BitmapStore store;

    private BitmapResourceHolder(Bitmap bitmap, BitmapStore store) {
        this.bitmap = bitmap;
        this.store = store;
    }

    public static BitmapResourceHolder obtain(Bitmap bitmap, BitmapStore store) {
        // A null bitmap gives a null holder rather than an empty one, so callers must check the
        // result.
        return bitmap == null ? null : new BitmapResourceHolder(bitmap, store);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
