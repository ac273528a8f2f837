package com.talsano.surveys.entities.survey

import P9.o_2

/**
 * name and type must always be present; only properties may be null.
 */
data class NetworkTargetingEvent(
    @o_2(name = "name")
    val name: String,
    @o_2(name = "type")
    val type: String,
    @o_2(name = "properties")
    val properties: List<String>?,
) {
    companion object {
        const val TYPE_MOBILE: String = "mobile"
    }
}
