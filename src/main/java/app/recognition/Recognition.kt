package app.recognition

import app.capture2.CapturedBitmap
import docengine.IdResult

/**
 * What the document scanner session's events carry to the camera screen: a recognised document
 * ([RecognitionSuccess]), or the session's failure (scanstate.ScannerFailure, here
 * [RecognitionFailed]).
 */
typealias RecognitionResult = Any

typealias RecognitionFailed = scanstate.ScannerFailure

/** A recognised document: the engine's result, the whole captured image and the data read from it. */
class RecognitionSuccess(
    @JvmField val idResult: IdResult,
    @JvmField val image: CapturedBitmap,
    @JvmField val documentData: Any?
)
