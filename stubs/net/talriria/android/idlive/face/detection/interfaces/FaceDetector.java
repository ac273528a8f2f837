// Stand-in for the face-liveness vendor SDK's face detector interface (net.talriria idlive face detection; not served by a registry).
package net.talriria.android.idlive.face.detection.interfaces;

/**
 * Finds the face in one input image and returns what it found.
 */
public interface FaceDetector<InputT, OutputT> {
    OutputT detect(InputT input);
}
