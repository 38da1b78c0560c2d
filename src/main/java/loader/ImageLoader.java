package loader;

/** The chat list's image loader under the name its implementers use. */
public interface ImageLoader extends r6.c_2 {
}
