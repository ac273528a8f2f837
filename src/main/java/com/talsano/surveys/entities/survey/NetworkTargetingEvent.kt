/*
 * Moshi-mapped targeting event with a name, a type string and an optional list of property names.
 */
package com.talsano.surveys.entities.survey

import com.squareup.moshi.Json

data class NetworkTargetingEvent(
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "properties")
    val properties: List<String>?,
) {
    companion object {
        /**
         * Type value that marks a mobile event.
         */
        const val TYPE_MOBILE: String = "mobile"
    }
}
