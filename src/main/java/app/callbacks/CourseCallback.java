package app.callbacks;

/** Base of the listeners that take course card taps. */
public interface CourseCallback {
}
