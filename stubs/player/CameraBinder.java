// Stand-in for Media3's ExoPlayerImpl component listener (androidx.media3:media3-exoplayer, not served by Maven Central).
package player;

/** Forwards a renderer's events to the player (controller). */
public class CameraBinder {
    public final CameraController controller;

    public CameraBinder(CameraController controller) {
        this.controller = controller;
    }
}
