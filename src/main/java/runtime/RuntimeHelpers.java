package runtime;

/** Null checks and fragment display under the app's copied name; the members live in g3.y_2. */
public final class RuntimeHelpers extends g3.y_2 {
}
