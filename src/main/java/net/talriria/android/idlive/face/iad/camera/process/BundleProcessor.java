package net.talriria.android.idlive.face.iad.camera.process;

/** Receives each encrypted liveness bundle that the camera controller produces. */
public interface BundleProcessor {
    void process(byte[] bundle);
}
