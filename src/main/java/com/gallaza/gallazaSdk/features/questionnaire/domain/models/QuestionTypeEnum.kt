package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import androidx.annotation.Keep

/** The input types a questionnaire question can have (the server's type names). */
@Keep
enum class QuestionTypeEnum {
    TEXT,
    TEXT_AREA,
    PASSWORD,
    EMAIL,
    TEL,
    URL,
    INTEGER,
    FLOAT,
    DATE,
    DATETIME,
    TIME,
    COLOR,
    COUNTRY,
    CHECKBOX,
    RADIO,
    SELECT,
    SELECT_MULTI,
    LIST,
    FILE,
}
