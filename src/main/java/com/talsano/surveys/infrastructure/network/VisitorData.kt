package com.talsano.surveys.infrastructure.network

/** Who answers: the visitor's uuid, kept across surveys, and the user id the app set, if any. */
class VisitorData(
    val visitorUuid: String,
    val userId: String? = null,
)
