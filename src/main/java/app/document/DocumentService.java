package app.document;

/**
 * The document side's service as SdkComponents.getDocumentService() hands it out; the component's
 * device check (app.devicecheck.DeviceCheckHandler) is the one it holds.
 */
public interface DocumentService {
}
