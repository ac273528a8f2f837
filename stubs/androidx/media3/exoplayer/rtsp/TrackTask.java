// Stand-in for Media3's RtspMediaPeriod.RtspLoaderWrapper (media3-exoplayer-rtsp, not served): runs one track's
// loadable; here start() only marks it started.
package androidx.media3.exoplayer.rtsp;

public class TrackTask {
    public final SessionChannel channel;
    public final int trackId;
    public final SessionChannel.DataChannelFactory dataChannelFactory;
    public final SessionState loadInfo;
    public boolean started;
    public boolean canceled;

    public TrackTask(SessionChannel channel, ChildView track, int trackId, SessionChannel.DataChannelFactory dataChannelFactory) {
        this.channel = channel;
        this.trackId = trackId;
        this.dataChannelFactory = dataChannelFactory;
        this.loadInfo = new SessionState(channel, track);
        channel.selectedTracks.add(loadInfo);
    }

    public void start() {
        started = true;
    }

    public void cancel() {
        if (!canceled) {
            canceled = true;
            loadInfo.loadable.cancelLoad();
        }
    }
}
