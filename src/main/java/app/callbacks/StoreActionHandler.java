package app.callbacks;

/** Handles the actions on a product row of the store. */
public interface StoreActionHandler {
}
