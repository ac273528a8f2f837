package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import P9.o_2

/**
 * No defaults: all six values must be given positionally. Any of them may be null.
 */
class StreamPost(
    @field:o_2(name = "authToken")
    var authToken: String?,
    @field:o_2(name = "image")
    var image: String?,
    @field:o_2(name = "step")
    var step: String?,
    @field:o_2(name = "skipAnalysis")
    var skipAnalysis: Boolean?,
    @field:o_2(name = "videoZip")
    var videoZip: String?,
    @field:o_2(name = "bundle")
    var bundle: String?
) {
    /**
     * Prints every field in full, including authToken and image. A null field prints as "null".
     */
    override fun toString(): String {
        return ("StreamPost{" +
                "authToken='" + this.authToken +
                "', image='" + this.image +
                "', step='" + this.step +
                "', skipAnalysis='" + this.skipAnalysis +
                "', videoZip='" + this.videoZip +
                "', bundle='" + this.bundle + '\''.toString() +
                '}'.toString())
    }
}
