// Stand-in for Media3's RtspTrackTiming (media3-exoplayer-rtsp, not served): a track's RTP-Info after PLAY.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public class PacketUpdate {
    public final long timestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public PacketUpdate(long timestamp, int sequenceNumber, Uri uri) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }
}
