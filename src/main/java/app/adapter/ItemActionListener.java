package app.adapter;

/** Receives the item of a tapped row. */
public interface ItemActionListener {
    void onItemSelected(Object item);
}
