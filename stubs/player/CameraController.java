// Stand-in for Media3's ExoPlayerImpl as a video renderer's listener (androidx.media3:media3-exoplayer, not served by Maven Central).
package player;

import media.OutputConfig;
import request.CameraStateHolder;

/** The player: its current video input format and the analytics it reports to. */
public class CameraController {
    public OutputConfig outputConfig;
    public CameraStateHolder stateHolder = new CameraStateHolder();
}
