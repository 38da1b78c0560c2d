package app.checks;

/** Null checks under the app's copied name; the members live in g3.y_2. */
public final class NullChecks extends g3.y_2 {
}
