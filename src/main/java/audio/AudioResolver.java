package audio;

import android.util.Range;

import androidx.camera.video.AudioSpec;
import androidx.camera.video.internal.config.AudioConfigUtil;

import app.identity.LibraryInternals;

/**
 * Reaches CameraX's package-private audio config helpers (AudioConfigUtil) for the default audio
 * settings resolver: the audio source and source format an AudioSpec asks for, and the sample rate
 * nearest to the wanted one that the device supports.
 */
public final class AudioResolver {
    private AudioResolver() {
    }

    public static int resolveEncoding(AudioSpec audioSpec) {
        return (Integer) LibraryInternals.invoke(AudioConfigUtil.class, "resolveAudioSource", null, new Class<?>[]{AudioSpec.class}, audioSpec);
    }

    public static int resolveBitDepth(AudioSpec audioSpec) {
        return (Integer) LibraryInternals.invoke(AudioConfigUtil.class, "resolveAudioSourceFormat", null, new Class<?>[]{AudioSpec.class}, audioSpec);
    }

    public static int resolveSampleRate(Range<Integer> sampleRateRange, int channelCount, int sourceFormat, int wantedSampleRate) {
        return (Integer) LibraryInternals.invoke(AudioConfigUtil.class, "selectSampleRateOrNearestSupported", null,
                new Class<?>[]{Range.class, int.class, int.class, int.class}, sampleRateRange, channelCount, sourceFormat, wantedSampleRate);
    }
}
