package g3;

/** Kotlin's Intrinsics under the app's copied name; the members live in y_2. */
public final class Intrinsics extends g3.y_2 {
}
