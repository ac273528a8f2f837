package app.video;

import android.view.Surface;

import app.gallaza.ui.CameraTask;

/**
 * The video side of the player: the surface it renders to, the dispatcher that reports render
 * events, and its frame counters.
 */
public class VideoRenderer {
    public Surface outputSurface;
    public CameraTask eventDispatcher;
    public boolean renderedFirstFrame;
    public int droppedFrames;
    public int consecutiveDroppedFrames;
    public int maxConsecutiveDroppedFrames;

    /** Counts dropped frames; a rendered frame (droppedBufferCount 0) ends the run of consecutive drops. */
    public void updateDroppedCounters(int droppedInputCount, int droppedBufferCount) {
        int dropped = droppedInputCount + droppedBufferCount;
        droppedFrames += dropped;
        consecutiveDroppedFrames += dropped;
        maxConsecutiveDroppedFrames = Math.max(maxConsecutiveDroppedFrames, consecutiveDroppedFrames);
        if (droppedBufferCount == 0) {
            consecutiveDroppedFrames = 0;
        }
    }
}
