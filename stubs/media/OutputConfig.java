// Stand-in for Media3's Format of a video input (androidx.media3:media3-common, not served by Maven Central).
package media;

/** A video input format: its sample type, width, height and frame rate. */
public final class OutputConfig {
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final float frameRate;

    public OutputConfig(String sampleMimeType, int width, int height, float frameRate) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
