package callbacks

/** An Rx callback around a Kotlin function: the same class as support.ConsumerAdapter. */
typealias ActionCallback = support.ConsumerAdapter
