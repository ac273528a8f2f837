// Stand-in for Media3's ExoTrackSelection.Definition (androidx.media3:media3-exoplayer): a track group, the tracks to
// choose from and the selection type.
package selection;

public final class SelectionDefinition {
    public final Object group;
    public final int[] tracks;
    public final int type;

    public SelectionDefinition(Object group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
