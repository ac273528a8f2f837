/*
 * Shares a file through a system chooser and serializes a CameraX ImageProxy into nested JSON for
 * export. ImageProxy.toJson builds the top object and delegates to the Rect, PlaneProxy and
 * ImageInfo converters, and ImageInfo calls the Matrix one, so the output nests the same way.
 * Plane conversion copies each plane's pixel bytes as Base64 text, so the JSON grows with the
 * frame size.
 */
package net.talriria.android.idlive.face.iad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri

import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy

import java.util.Base64

import org.json.JSONArray
import org.json.JSONObject

/**
 * Grants read and write access on the URI to each package found for the chooser intent, then
 * throws IllegalStateException if no activity resolves the plain send intent, leaving those grants
 * in place; otherwise it opens the chooser.
 */
@SuppressLint("QueryPermissionsNeeded")
fun Activity.sendFileByEmailApp(
    file: Uri,
    subject: String,
) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "application/octet-stream"
        putExtra(Intent.EXTRA_STREAM, file)
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    val chooserIntent = Intent.createChooser(intent, "123123")

    for (resInfo in (this.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY))) {
        this.grantUriPermission(
            resInfo.activityInfo.packageName,
            file,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    if (intent.resolveActivity(this.packageManager) == null) {
        throw IllegalStateException("Can't find application for sending")
    } else {
        this.startActivity(chooserIntent)
    }
}

fun ImageProxy.toJson(): JSONObject {
    return JSONObject().apply {
        put("height", this@toJson.height)
        put("width", this@toJson.width)
        put("cropRect", this@toJson.cropRect.toJson())
        put("format", this@toJson.format)
        put(
            "planes", JSONArray().apply {
                // Planes keep their order, so index i in the array is plane i.
                this@toJson.planes.forEach {
                    put(it.toJson())
                }
            }
        )
        put("imageInfo", this@toJson.imageInfo.toJson())
    }
}

fun ImageInfo.toJson(): JSONObject {
    return JSONObject().apply {
        put("rotationDegrees", this@toJson.rotationDegrees)
        put("timestamp", this@toJson.timestamp)
        put("sensorToBufferTransformMatrix", this@toJson.sensorToBufferTransformMatrix.toJson())
    }
}

fun Matrix.toJson(): JSONObject {
    return JSONObject().apply {
        put("isAffine", this@toJson.isAffine)
        put("isIdentity", this@toJson.isIdentity)
        put(
            "values",
            FloatArray(9).run {
                // Values come out row by row as a string, not a JSON array; the identity matrix
                // gives [1.0, 0.0, 0.0][0.0, 1.0, 0.0][0.0, 0.0, 1.0].
                this@toJson.getValues(this)
                StringBuffer("[")
                    .append(this[0])
                    .append(", ").append(this[1])
                    .append(", ").append(this[2])
                    .append("][").append(this[3])
                    .append(", ").append(this[4])
                    .append(", ").append(this[5])
                    .append("][").append(this[6])
                    .append(", ").append(this[7])
                    .append(", ").append(this[8])
                    .append("]")
                    .toString()
            }
        )
    }
}

fun ImageProxy.PlaneProxy.toJson(): JSONObject {
    return JSONObject().apply {
        // Rewinding to 0 encodes everything up to the limit even if the buffer was read before;
        // the read leaves the position at the limit.
        this@toJson.buffer.position(0)
        val bytes = ByteArray(this@toJson.buffer.remaining())
        this@toJson.buffer.get(bytes)
        put("buffer", String(Base64.getEncoder().encode(bytes)))

        put("pixelStride", this@toJson.pixelStride)
        put("rowStride", this@toJson.rowStride)
    }
}

fun Rect.toJson(): JSONObject {
    return JSONObject().apply {
        put("bottom", this@toJson.bottom)
        put("left", this@toJson.left)
        put("top", this@toJson.top)
        put("right", this@toJson.right)
    }
}
