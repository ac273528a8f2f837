package resultdata;

/**
 * What goes with a document image that the camera screen hands on: how the photo was taken
 * (app.results.PhotoResult) or, for a recognised document, its crop and data
 * (app.results.CapturedBitmapResult).
 */
public abstract class ScanResultData {
}
