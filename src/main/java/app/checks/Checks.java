package app.checks;

/** Null checks and fragment replacement under the app's copied name; the members live in g3.y_2. */
public final class Checks extends g3.y_2 {
}
