// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, not served), under the name the tree gives it.
package scanning;

import android.graphics.Point;
import android.graphics.Rect;

/** A barcode found in a frame: what it holds (source) and where it lies in the upright frame. */
public class DetectedCode {
    /** What the code holds; format is one of ML Kit's FORMAT_* values. */
    public interface Source {
        String rawValue();

        byte[] rawBytes();

        int format();
    }

    public final Source source;
    public final Rect boundingBox;
    public final Point[] cornerPoints;

    public DetectedCode(Source source, Rect boundingBox, Point[] cornerPoints) {
        this.source = source;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
    }
}
