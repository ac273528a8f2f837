// Stand-in for com.google.mlkit:face-detection (FaceDetection), which Maven Central does not serve.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes face detectors, as ML Kit's FaceDetection does. The stand-in has no detection model: a
 * face is the frame's skin-toned region (YCbCr: Y over 60, Cb 77-127, Cr 133-173), found when it
 * covers at least the options' minimum face size across the frame and half of its own bounding
 * box; its box is that region's, upright as the frame's rotation turns it. A dark or single-colour
 * frame of another tone holds no face. Eyes are not classified.
 */
public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            private boolean closed;

            @Override
            public Task<List<Face>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("This detector is already closed!"));
                }
                return Tasks.forResult(detect(image, options.getMinFaceSize()));
            }

            @Override
            public void close() {
                closed = true;
            }

            @Override
            public String toString() {
                return "FaceDetector(minFaceSize=" + options.getMinFaceSize() + ", closed=" + closed + ")";
            }
        };
    }

    private static List<Face> detect(InputImage input, float minFaceSize) {
        Image image = input.image;
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        int left = width, top = height, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = sample(planes[0], x, y);
                int cb = sample(planes[1], x / 2, y / 2);
                int cr = sample(planes[2], x / 2, y / 2);
                if (luma > 60 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173) {
                    count++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        List<Face> faces = new ArrayList<>();
        if (count == 0 || right - left < minFaceSize * width || count * 2 < (right - left) * (bottom - top)) {
            return faces;
        }
        faces.add(new Face(upright(new Rect(left, top, right, bottom), width, height, input.rotationDegrees), null, null));
        return faces;
    }

    private static int sample(Image.Plane plane, int x, int y) {
        ByteBuffer buffer = plane.getBuffer();
        return buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
    }

    /** The box in the frame as it is seen once turned upright by its rotation (clockwise degrees). */
    private static Rect upright(Rect box, int width, int height, int rotation) {
        switch (rotation) {
            case 90: return new Rect(height - box.bottom, box.left, height - box.top, box.right);
            case 180: return new Rect(width - box.right, height - box.bottom, width - box.left, height - box.top);
            case 270: return new Rect(box.top, width - box.right, box.bottom, width - box.left);
            default: return box;
        }
    }
}
