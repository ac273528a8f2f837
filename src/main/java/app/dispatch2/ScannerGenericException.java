package app.dispatch2;

/**
 * Holds no message or fields; the type alone marks an unknown scanner failure.
 */
public final class ScannerGenericException extends Exception {
}
