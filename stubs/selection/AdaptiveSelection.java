// Stand-in for Media3's AdaptiveTrackSelection (androidx.media3:media3-exoplayer; its checkpoint helper is private
// there): picks among the tracks by the measured bandwidth. Tracks are taken as ordered from the highest bitrate.
package selection;

import com.google.common.collect.ImmutableList;

public final class AdaptiveSelection extends BaseSelection {
    public final int type;
    public final upstream.BandwidthEstimator bandwidthEstimator;
    public final long minDurationForQualityIncreaseMs;
    public final long maxDurationForQualityDecreaseMs;
    public final long minDurationToRetainAfterDiscardMs;
    public final ImmutableList checkpoints;

    public AdaptiveSelection(Object group, int[] tracks, int type, upstream.BandwidthEstimator bandwidthEstimator,
            long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs, ImmutableList checkpoints) {
        super(group, tracks);
        this.type = type;
        this.bandwidthEstimator = bandwidthEstimator;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
        this.checkpoints = checkpoints;
    }

    /**
     * One list of checkpoints per definition (empty: no per-bitrate allocation is known here), so the
     * list can be read at the same index as the definitions.
     */
    public static ImmutableList checkpoints(SelectionDefinition[] definitions) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < definitions.length; i++) {
            builder.add(ImmutableList.of());
        }
        return builder.build();
    }

}
