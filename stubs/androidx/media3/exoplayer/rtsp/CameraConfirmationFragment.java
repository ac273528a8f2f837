// Stand-in for a lambda of Media3's RtspMediaPeriod (media3-exoplayer-rtsp, not served): kind 1 runs
// maybeFinishPrepare() on the period's handler after a track's format changed.
package androidx.media3.exoplayer.rtsp;

public class CameraConfirmationFragment implements Runnable {
    private final SessionChannel channel;
    private final int kind;

    public CameraConfirmationFragment(SessionChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                channel.maybeFinishPrepare();
                break;
        }
    }
}
