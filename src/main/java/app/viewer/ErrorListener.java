package app.viewer;

/** The PDF viewer's error listener under the name its implementers use. */
public interface ErrorListener extends r6.b_2 {
}
