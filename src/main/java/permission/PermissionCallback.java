package permission;

/** Asked before voice recording starts: true when the permission is already granted. */
public interface PermissionCallback {
    boolean b();
}
