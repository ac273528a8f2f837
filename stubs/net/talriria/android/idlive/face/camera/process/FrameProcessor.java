// Stand-in for the face-liveness vendor SDK's frame processor (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera.process;

import androidx.camera.core.ImageProxy;

/** Receives every frame the vendor's camera analyses; the camera closes the frame afterwards. */
public interface FrameProcessor {
    void process(ImageProxy image);
}
