package app.liveness;

/**
 * The liveness side's service as SdkComponents.getLivenessService() hands it out; the component's
 * context helper (app.context.ContextHelper) is the one it holds.
 */
public interface LivenessService {
}
