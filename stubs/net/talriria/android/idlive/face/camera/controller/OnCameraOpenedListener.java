// Stand-in for the face-liveness vendor SDK's camera-opened listener (net.talriria idlive face camera; not served by a registry).
package net.talriria.android.idlive.face.camera.controller;

/** Told on the main thread once the vendor's camera is open. */
public interface OnCameraOpenedListener {
    void onCameraOpened();
}
