package survey.locale

/** The device's language, as the audience rules read it (the default locale). */
class LocaleProvider
