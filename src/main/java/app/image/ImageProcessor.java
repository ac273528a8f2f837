package app.image;

/**
 * The SDK components' image processor (StateObjectProvider slot 15).
 */
public final class ImageProcessor {
}
