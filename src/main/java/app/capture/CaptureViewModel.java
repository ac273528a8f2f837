package app.capture;

import androidx.lifecycle.ViewModel;

import camera.cropping.RectangleCoordinates;

/**
 * The document capture screen's view model as the overlay layout sees it: the rectangle that the
 * overlay draws (in the preview parent's pixels), set each time the frame is laid out; null before
 * the first layout.
 */
public class CaptureViewModel extends ViewModel {
    public RectangleCoordinates rectangle;
}
