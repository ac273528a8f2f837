package app.identity2;

/**
 * What runs the manual identification's requests: subscribe() starts them (IdentificationRequestManager).
 */
public interface IdentificationRequestHandler {
    void subscribe();
}
