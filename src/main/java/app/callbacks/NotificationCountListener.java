package app.callbacks;

/** A screen that shows the unread notification count. */
public interface NotificationCountListener {
}
