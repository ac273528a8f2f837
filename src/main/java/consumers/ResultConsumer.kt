package consumers

/** Takes the values a collected flow gives, one at a time, in the order given. */
fun interface ResultConsumer {
    fun accept(value: Any?)
}
