package engine;

/** A loaded resource of the image loader. */
public interface ResourceHolder {
    Object get();
}
