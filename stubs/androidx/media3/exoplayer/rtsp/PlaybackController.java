// Stand-in for the RTSP period's error thrower (media3-exoplayer-rtsp, not served): the loader whose error is thrown
// first, then the playback error the period holds.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.upstream.Loader;

public class PlaybackController {
    public final Loader source;
    public PlaybackException error;

    public PlaybackController(Loader source) {
        this.source = source;
    }
}
