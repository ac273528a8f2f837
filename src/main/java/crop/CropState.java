package crop;

import camera.cropping.CroppingArea;

/** The capture screen's cropping area (a CroppingArea), recomputed from the overlay when it is laid out. */
public final class CropState {
    public Object area = new CroppingArea();
}
