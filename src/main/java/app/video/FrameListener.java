package app.video;

/** Told when the video output shows its first frame and when a frame is dropped. */
public interface FrameListener {
    void onFirstFrameRendered();

    void onFrameDropped();
}
