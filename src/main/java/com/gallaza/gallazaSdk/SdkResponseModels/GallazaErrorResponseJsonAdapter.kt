package com.gallaza.gallazaSdk.SdkResponseModels

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class GallazaErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GallazaErrorResponse>() {

    /**
     * Lookup result is cached; concurrent first calls may each look it up, which only repeats the
     * same result.
     */
    @Volatile
    private var constructorRef: Constructor<GallazaErrorResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("GallazaErrorResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GallazaErrorResponse {
        // All bits start set; bit 0 stands for identifier and bit 1 for message, each cleared once
        // its key is read.
        var mask0 = -1
        var identifier: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits cleared. Example: JSON with only identifier leaves mask0
        // at -2, so the defaults constructor runs and message gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GallazaErrorResponse(identifier, message)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = GallazaErrorResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            identifier,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GallazaErrorResponse?) {
        // A null value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
