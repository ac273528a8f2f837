package com.talsano.surveys.infrastructure.network

/** Where an answer was given: the language the survey was shown in. */
class VisitData {
    var languageCode: String? = null
}
