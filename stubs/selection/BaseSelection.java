// Stand-in for Media3's BaseTrackSelection (androidx.media3:media3-exoplayer): a selection of some tracks of a group.
package selection;

public abstract class BaseSelection implements Selection {
    protected final Object group;
    protected final int[] tracks;

    protected BaseSelection(Object group, int[] tracks) {
        this.group = group;
        this.tracks = tracks.clone();
    }

    @Override
    public Object getTrackGroup() {
        return group;
    }

    @Override
    public int length() {
        return tracks.length;
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return tracks[index];
    }
}
