package app.locale

/**
 * The language selection's locale helper, built with its kind (28); the screen keeps it for its
 * lifetime.
 */
class LocaleHelper(@JvmField val kind: Int)
