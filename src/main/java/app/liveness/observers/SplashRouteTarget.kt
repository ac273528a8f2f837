package app.liveness.observers

/** A screen that routes on the value observed through ObserverRouter kind 0. */
interface SplashRouteTarget {
    fun handle(value: Any?)
}
