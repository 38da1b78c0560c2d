package app.callbacks;

/** Marker for the callbacks that an adapter hands its row events to. */
public interface AdapterCallback {
}
