package language

/** The language the user picked; null keeps the device language. */
class LanguageSelection {
    var selectedLocale: String? = null
}
