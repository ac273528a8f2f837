// Stand-in for the face-liveness vendor SDK's photo processor (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera.process;

import android.util.Size;

/** Receives a photo the vendor's camera took: encoded bytes, their size, format and rotation. */
public interface ImageProcessor {
    void process(byte[] content, Size size, int format, int rotationDegrees);
}
