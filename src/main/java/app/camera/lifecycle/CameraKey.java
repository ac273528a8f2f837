package app.camera.lifecycle;

/**
 * The key of one camera binding in the lifecycle camera registry; LifecycleCameraKey is its one
 * kind (a lifecycle owner and a camera id), compared by value.
 */
public abstract class CameraKey {
}
