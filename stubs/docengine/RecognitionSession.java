// Stand-in for the native document-recognition engine's session (vendor SDK, served by no registry).
package docengine;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A running recognition session: the mode and document type masks it was spawned with. It has no
 * templates of real documents: a frame's document is its bright region (pixels of luminance above
 * half), whose corners are that region's extreme pixels; a frame without one holds no document.
 */
public class RecognitionSession {
    private final String mode;
    private final Set<String> documentTypes;
    private final String signature;

    public RecognitionSession(String mode, Set<String> documentTypes, String signature) {
        this.mode = mode;
        this.documentTypes = Collections.unmodifiableSet(new LinkedHashSet<>(documentTypes));
        this.signature = signature;
    }

    public String GetMode() {
        return mode;
    }

    public Set<String> GetDocumentTypes() {
        return documentTypes;
    }

    /** Looks for a document of the enabled types in the frame. */
    public IdResult Process(Bitmap frame) {
        List<TemplateDetectionResult> found = new ArrayList<>();
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] topLeft = null, topRight = null, bottomRight = null, bottomLeft = null;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                if (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff) <= 128000) {
                    continue;
                }
                if (topLeft == null) {
                    topLeft = new int[] {x, y};
                    topRight = new int[] {x, y};
                    bottomRight = new int[] {x, y};
                    bottomLeft = new int[] {x, y};
                }
                if (x + y < topLeft[0] + topLeft[1]) topLeft = new int[] {x, y};
                if (x + y > bottomRight[0] + bottomRight[1]) bottomRight = new int[] {x, y};
                if (x - y > topRight[0] - topRight[1]) topRight = new int[] {x, y};
                if (x - y < bottomLeft[0] - bottomLeft[1]) bottomLeft = new int[] {x, y};
            }
        }
        if (topLeft != null && !documentTypes.isEmpty()) {
            found.add(new TemplateDetectionResult(new Quadrangle(point(topLeft), point(topRight), point(bottomRight), point(bottomLeft))));
        }
        return new IdResult(found);
    }

    private static Point point(int[] xy) {
        return new Point(xy[0], xy[1]);
    }
}
