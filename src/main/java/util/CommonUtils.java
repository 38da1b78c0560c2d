package util;

/** Null checks and child-view lookup under the app's copied name; the members live in g3.y_2. */
public final class CommonUtils extends g3.y_2 {
}
