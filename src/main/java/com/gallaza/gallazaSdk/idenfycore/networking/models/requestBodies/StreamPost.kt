/*
 * Request body that posts an image string for a named step, together with a skipAnalysis flag, a
 * video zip and a bundle. Every argument must be passed, though each may be null.
 */
package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json

class StreamPost(
    @field:Json(name = "authToken")
    var authToken: String?,
    @field:Json(name = "image")
    var image: String?,
    @field:Json(name = "step")
    var step: String?,
    @field:Json(name = "skipAnalysis")
    var skipAnalysis: Boolean?,
    @field:Json(name = "videoZip")
    var videoZip: String?,
    @field:Json(name = "bundle")
    var bundle: String?
) {
    /**
     * Prints every field, authToken included, with each value wrapped in single quotes. The
     * closing quote comes from '\''.toString().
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
