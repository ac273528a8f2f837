// Stand-in for Media3's analytics listener event for a new video input format (androidx.media3:media3-exoplayer, not served by Maven Central).
package request;

import media.OutputConfig;
import player.OutputEvaluation;

/** The "video input format changed" event for the listeners: its time, the format and the decoder evaluation. */
public final class CameraRequestCallback {
    public final CameraRequest eventTime;
    public final OutputConfig format;
    public final OutputEvaluation evaluation;
    public final int kind;

    public CameraRequestCallback(CameraRequest eventTime, OutputConfig format, OutputEvaluation evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }
}
