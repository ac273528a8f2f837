package errors

/**
 * An exception whose details are logged as an error event before the exception itself is
 * reported.
 */
class LoggableException(val details: String) : Exception(details)
