/*
 * Implements IdentificationSource by holding the IdentificationRequestManager given at
 * construction.
 */
package app.identity2;

public final class IdentificationHolder implements IdentificationSource {
    public final IdentificationRequestManager identificationRequests;

    public IdentificationHolder(IdentificationRequestManager manager) {
        this.identificationRequests = manager;
    }
}
