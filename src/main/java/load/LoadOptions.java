package load;

/** Options of an image load. */
public final class LoadOptions {
}
