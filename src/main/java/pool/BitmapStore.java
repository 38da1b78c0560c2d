package pool;

/** Keeps bitmaps for reuse. */
public interface BitmapStore {
}
