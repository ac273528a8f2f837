/*
 * A member-less checked exception; callers can tell it apart only by its type.
 */
package app.dispatch2;

public final class CameraPermissionPendingException extends Exception {
}
