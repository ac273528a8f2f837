package docscanner

/**
 * A screen that runs a document recognition session; it receives the session's results through
 * the ScannerSession's events.
 */
interface ScannerListener
