// Stand-in for Media3's RtspMediaTrack (media3-exoplayer-rtsp, not served): one track the server described.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public class ChildView {
    public final Uri uri;

    public ChildView(Uri uri) {
        this.uri = uri;
    }
}
