// Stand-in for Media3's RtpDataLoadable (media3-exoplayer-rtsp, not served): loads one track's RTP packets; here it
// keeps the timing it is given and loads nothing.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.upstream.Loader;

public class PacketHolder implements Loader.Loadable {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final ChildView track;
    public long timestamp = TIME_UNSET;
    public int sequenceNumber = -1;
    public long seekPositionUs = TIME_UNSET;
    public volatile boolean canceled;

    public PacketHolder(ChildView track) {
        this.track = track;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void seekTo(long positionUs, long timestamp) {
        this.seekPositionUs = positionUs;
        this.timestamp = timestamp;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() {
    }
}
