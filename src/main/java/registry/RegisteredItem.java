package registry;

/** An entry kept in a registry by id. */
public interface RegisteredItem {
}
