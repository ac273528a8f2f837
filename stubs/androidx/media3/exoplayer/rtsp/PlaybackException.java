// Stand-in for Media3's RtspMediaSource.RtspPlaybackException (media3-exoplayer-rtsp, not served).
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public class PlaybackException extends IOException {
    public PlaybackException(String message) {
        super(message);
    }

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
