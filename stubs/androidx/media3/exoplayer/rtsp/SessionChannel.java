// Stand-in for Media3's RtspMediaPeriod (androidx.media3:media3-exoplayer-rtsp, not served), under the name the
// merged dispatcher gives it: the state its RTSP listener reads and changes, and the calls it makes.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionChannel {
    /** What the media source hears from the period. */
    public interface Listener {
        void onSeekUnsupported();

        void onTracksReady(Factory timing);
    }

    /** Opens the data channel of one track. */
    public interface DataChannelFactory {
    }

    /** The RTSP client's side of the session; state 1 is "ready" (not playing). */
    public static final class Client {
        public int state;
    }

    private static final long TIME_UNSET = -9223372036854775807L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List tasks = new ArrayList();
    public final List selectedTracks = new ArrayList();
    public final Client client = new Client();
    public final Listener listener;
    public final DataChannelFactory dataChannelFactory;
    public boolean prepared;
    public boolean usingTcp;
    public boolean discontinuity;
    public int bindRetryCount;
    public IOException preparationError;
    public PlaybackException playbackError;
    public long pendingSeekUs = TIME_UNSET;
    public long requestedSeekUs = TIME_UNSET;
    public long tcpRetrySeekUs = TIME_UNSET;
    public long bufferedPositionUs;

    public SessionChannel(Listener listener, DataChannelFactory dataChannelFactory) {
        this.listener = listener;
        this.dataChannelFactory = dataChannelFactory;
    }

    public static List getSelectedTracks(SessionChannel channel) {
        return channel.selectedTracks;
    }

    public static Listener getListener(SessionChannel channel) {
        return channel.listener;
    }

    public static boolean isSeekPending(SessionChannel channel) {
        return channel.pendingSeekUs != TIME_UNSET;
    }

    public static void markDiscontinuity(SessionChannel channel) {
        channel.discontinuity = true;
    }

    public static void clearPendingSeek(SessionChannel channel) {
        channel.pendingSeekUs = TIME_UNSET;
    }

    public static void clearRequestedSeek(SessionChannel channel) {
        channel.requestedSeekUs = TIME_UNSET;
    }

    public static void clearTcpRetrySeek(SessionChannel channel) {
        channel.tcpRetrySeekUs = TIME_UNSET;
    }

    public static long getPendingSeekUs(SessionChannel channel) {
        return channel.pendingSeekUs;
    }

    public static long getRequestedSeekUs(SessionChannel channel) {
        return channel.requestedSeekUs;
    }

    public static long getTcpRetrySeekUs(SessionChannel channel) {
        return channel.tcpRetrySeekUs;
    }

    public static boolean isUsingTcp(SessionChannel channel) {
        return channel.usingTcp;
    }

    public static DataChannelFactory getDataChannelFactory(SessionChannel channel) {
        return channel.dataChannelFactory;
    }

    public static List getTasks(SessionChannel channel) {
        return channel.tasks;
    }

    /** The loadable of the selected track whose URI is uri, or null. */
    public static PacketHolder findLoadable(SessionChannel channel, Uri uri) {
        for (int i = 0; i < channel.tasks.size(); i++) {
            TrackTask task = (TrackTask) channel.tasks.get(i);
            if (!task.canceled && task.loadInfo.getUri().equals(uri)) {
                return task.loadInfo.loadable;
            }
        }
        return null;
    }

    /** Interleaved TCP is the fallback when UDP fails: the loaders restart on it from where playback is. */
    public static void retryWithTcp(SessionChannel channel) {
        channel.usingTcp = true;
        channel.tcpRetrySeekUs = channel.bufferedPositionUs;
        for (int i = 0; i < channel.tasks.size(); i++) {
            ((TrackTask) channel.tasks.get(i)).cancel();
        }
    }

    public void seekToUs(long positionUs) {
        this.pendingSeekUs = positionUs;
        this.requestedSeekUs = positionUs;
        this.bufferedPositionUs = positionUs;
    }

    public long getBufferedPositionUs() {
        return bufferedPositionUs;
    }

    /** Prepared once every track has a task; a load error seen before that stays as the preparation error. */
    public void maybeFinishPrepare() {
        if (!prepared && preparationError == null && !tasks.isEmpty()) {
            prepared = true;
        }
    }
}
