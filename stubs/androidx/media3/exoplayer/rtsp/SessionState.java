// Stand-in for Media3's RtspMediaPeriod.RtpLoadInfo (media3-exoplayer-rtsp, not served): one track's loadable and
// the URI it loads.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public class SessionState {
    public final SessionChannel channel;
    public final ChildView track;
    public final PacketHolder loadable;

    public SessionState(SessionChannel channel, ChildView track) {
        this.channel = channel;
        this.track = track;
        this.loadable = new PacketHolder(track);
    }

    public Uri getUri() {
        return track.uri;
    }
}
