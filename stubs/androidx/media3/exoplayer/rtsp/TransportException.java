// Stand-in for Media3's RtspMediaSource.RtspUdpUnsupportedTransportException (media3-exoplayer-rtsp, not served):
// the server refused UDP, so the period retries over TCP.
package androidx.media3.exoplayer.rtsp;

public class TransportException extends PlaybackException {
    public TransportException(String message) {
        super(message);
    }
}
