/*
 * Extends FaceDetector with a flag saying whether the last image suits capturing.
 */
package net.talriria.android.idlive.face.detection.interfaces

interface AutocaptureFaceDetector<InputT, OutputT> :
    FaceDetector<InputT, OutputT> {

    val isLastImageSuitableForCapturing: Boolean
}
