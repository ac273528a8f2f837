package app.identity2;

/**
 * What the manual identification's requests are kept under (IdentificationHolder holds its manager).
 */
public interface IdentificationSource {
}
