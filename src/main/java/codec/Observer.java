package codec;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

/**
 * Queues input buffers into a MediaCodec for a decoder renderer (the role Media3 keeps in its
 * package-private MediaCodecBufferEnqueuer): start and flush around use, checkError() rethrows an error
 * seen while queueing, and the queue calls take the buffer index, size or crypto data, time and flags.
 */
public interface Observer {
    void start();

    void flush();

    void checkError();

    void setParameters2(Bundle params);

    void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer2(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags);
}
