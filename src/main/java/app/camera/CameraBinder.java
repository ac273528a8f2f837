package app.camera;

/** Forwards renderer callbacks to the player that owns it. */
public final class CameraBinder {
    public final CameraController controller;

    public CameraBinder(CameraController controller) {
        this.controller = controller;
    }
}
