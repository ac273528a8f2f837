package com.talsano.surveys.entities.survey.audience

/** How the conditions of an audience rule are joined. */
enum class AudienceRelation {
    AND,
    OR,
}
