package documentflow;

/**
 * Makes the SDK's document flows. A flow for a fixed document type (the OTHER flow started when
 * the host skips the document list) needs nothing from it beyond its presence.
 */
public final class DocumentFlowFactory {
}
