package functions

import io.reactivex.functions.Function

/** Maps every value to true: the check it follows has passed. */
class ConstantMapper(val id: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = true
}
