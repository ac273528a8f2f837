// Stand-in for Media3's FixedTrackSelection (androidx.media3:media3-exoplayer): always the one given track.
package selection;

public final class FixedSelection extends BaseSelection {
    public FixedSelection(Object group, int[] tracks) {
        super(group, tracks);
    }
}
