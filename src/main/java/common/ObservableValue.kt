package common

/**
 * A value that screens read and watch while it changes, e.g. the manual review state and the
 * waiting time. Each observer gets the current value when it subscribes and every later one.
 */
class ObservableValue(initialValue: Any? = null) {

    private val observers = mutableListOf<(Any?) -> Unit>()

    var value: Any? = initialValue
        set(newValue) {
            field = newValue
            observers.toList().forEach { it(newValue) }
        }

    fun observe(observer: (Any?) -> Unit) {
        observers.add(observer)
        observer(value)
    }
}
