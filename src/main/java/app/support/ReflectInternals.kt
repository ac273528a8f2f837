package app.support

import java.lang.reflect.InvocationTargetException

/**
 * Reaches the kotlin-reflect and library members that DispatchLambda's merged lambdas were
 * written against but that the library keeps private, protected or package-private. Exceptions
 * thrown by the called member pass through unchanged.
 */
internal object ReflectInternals {

    /** Calls the method [name] declared by [owner] (or a superclass) with [args] on [target]. */
    fun call(owner: Class<*>, name: String, target: Any?, vararg args: Any?): Any? {
        var type: Class<*>? = owner
        while (type != null) {
            val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size }
            if (method != null) {
                method.isAccessible = true
                try {
                    return method.invoke(target, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause ?: e
                }
            }
            type = type.superclass
        }
        throw NoSuchMethodException(owner.name + "." + name)
    }

    /** The value of the field [name] declared by [owner] on [target]. */
    fun get(owner: Class<*>, name: String, target: Any?): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

    /** Sets the field [name] declared by [owner] on [target]. */
    fun set(owner: Class<*>, name: String, target: Any?, value: Any?) {
        owner.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
    }
}
