// Stand-in for the face-liveness vendor SDK's camera error listener (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera.controller;

/** Told on the main thread when the vendor's camera fails. */
public interface OnCameraErrorListener {
    void onCameraError(Exception exception);
}
