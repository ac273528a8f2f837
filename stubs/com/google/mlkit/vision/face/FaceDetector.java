// Stand-in for com.google.mlkit:face-detection (FaceDetector), which Maven Central does not serve.
package com.google.mlkit.vision.face;

import java.io.Closeable;

/** A face detector made by FaceDetection.getClient(options). */
public interface FaceDetector extends Closeable {
    @Override
    void close();

    /** Finds the faces in a frame (see FaceDetection for the stand-in's rule). */
    com.google.android.gms.tasks.Task<java.util.List<Face>> process(com.google.mlkit.vision.common.InputImage image);
}
