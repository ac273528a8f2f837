package app.network

/** The NFC screens' name for the request preparation helper. */
typealias SingleRequests = helpers.RequestWrapper
