package app.pipeline;

/** A first frame rendered to output, at renderTimeMs. */
public final class PipelineEvent {
    public final CameraRequest request;
    public final Object output;
    public final long renderTimeMs;

    public PipelineEvent(CameraRequest request, Object output, long renderTimeMs) {
        this.request = request;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
