// Stand-in for the face-liveness vendor SDK's detection error listener (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera.detection.result;

/** Told when the vendor's face check fails on a frame. */
public interface OnDetectionErrorListener {
    void onDetectionError(Exception exception);
}
