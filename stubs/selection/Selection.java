// Stand-in for Media3's ExoTrackSelection (androidx.media3:media3-exoplayer; its factories use package-private and
// private members): the tracks chosen from one track group.
package selection;

public interface Selection {
    Object getTrackGroup();

    int length();

    int getIndexInTrackGroup(int index);
}
