package app.callbacks;

/** Listener that a timetable screen hands to its adapter. */
public interface TimetableListener {
}
