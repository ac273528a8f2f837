package com.gallaza.gallazaSdk.SdkResponseModels

import P9.D_2
import P9.M_2
import P9.r
import P9.v_2
import P9.x_2

import Q9.f_2

import Ud.E_2

import java.lang.reflect.Constructor

class GallazaErrorResponseJsonAdapter(
    moshi: M_2,
) : r<GallazaErrorResponse>() {

    /**
     * Lookup result is cached; concurrent first calls may each look it up, which only repeats the
     * same result.
     */
    @Volatile
    private var constructorRef: Constructor<GallazaErrorResponse>? = null

    private val options: v_2 = v_2.a("identifier", "message")
    private val nullableStringAdapter: r<String?> = moshi.b(String::class.java, E_2.b, "identifier")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("GallazaErrorResponse").append(')')
        }
    }

    override fun fromJson(reader: x_2): GallazaErrorResponse {
        // All bits start set; bit 0 stands for identifier and bit 1 for message, each cleared once
        // its key is read.
        var mask0 = -1
        var identifier: String? = null
        var message: String? = null
        reader.t()
        while (reader.x()) {
            when (reader.n0(this.options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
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
        reader.v()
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
                f_2.c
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

    override fun toJson(writer: D_2, value_: GallazaErrorResponse?) {
        // A null value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.t()
        writer.z("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.z("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.w()
    }
}
