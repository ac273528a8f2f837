// Stand-in for Media3's BandwidthMeter (androidx.media3:media3-exoplayer): the current bitrate estimate in bits per
// second.
package upstream;

public interface BandwidthEstimator {
    long getBitrateEstimate();
}
