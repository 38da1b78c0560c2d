package app.callbacks;

/** Helper that a timetable screen hands to its adapter. */
public interface TimetableHelper {
}
