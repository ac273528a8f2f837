/*
 * Produces a circle-cropped copy of a loaded drawable. It reuses the drawable's own bitmap when
 * that bitmap's config passes the ConfigLookup check, and otherwise renders the drawable with the
 * decode options. It then crops once per entry of transformations and wraps the result in a
 * BitmapDrawable that keeps the input's sampling flag, source and cache key.
 */
package image.transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import app.image.util.UtilsKt
import coroutines.Scopes
import coroutines.TaskScope
import crop.CircleCrop
import imaging.DrawableConverter
import lookup.ConfigLookup
import pipeline.PipelineListener
import request.DecodeOptions
import request.LoadRequest
import kotlin.math.min

/**
 * Turns the result's drawable into a bitmap and crops it to a circle once for every
 * transformation. Each crop is a square whose side is the shorter side of the bitmap.
 */
class CircleCropTransform(
    val engine: CameraFragment,
    val drawableState: DateHolderResult,
    val options: DecodeOptions,
    val transformations: List<*>,
    val callback: PipelineListener,
    val contextHolder: LoadRequest,
) : suspend (TaskScope) -> DateHolderResult {

    /**
     * Crops the drawable of [drawableState] to a circle.
     *
     * @return A result holding the transformed [BitmapDrawable].
     */
    override suspend fun invoke(scope: TaskScope): DateHolderResult {

        val input = drawableState.drawable

        var bitmap: Bitmap

        if (input is BitmapDrawable) {
            val bitmapDrawable = (input as BitmapDrawable)
            bitmap = bitmapDrawable.bitmap
            // A bitmap that reports no config is checked as ARGB_8888.
            if (!ConfigLookup.contains(bitmap.config ?: Bitmap.Config.ARGB_8888, UtilsKt.DEFAULT_CONFIG)) {
                bitmap = DrawableConverter.drawableToBitmap(input, options.config, options.size, options.scale, options.allowInexactSize)
            }
        } else {
            bitmap = DrawableConverter.drawableToBitmap(input, options.config, options.size, options.scale, options.allowInexactSize)
        }

        for (index in transformations.indices) {
            // The cast throws for any entry that is not a CircleCrop; the entry's own fields are
            // not used.
            transformations[index] as CircleCrop
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // For a 300×200 bitmap, the side is 200 and the radius is 100, and the bitmap is drawn
            // at (−50, 0), so it stays centered and 50 pixels are cut from each side.
            val shorterDimension = min(bitmap.width, bitmap.height)
            val circleRadius = shorterDimension / 2f
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            val smallBitmap = Bitmap.createBitmap(shorterDimension, shorterDimension, config)
            Canvas(smallBitmap).apply {
                drawCircle(circleRadius, circleRadius, circleRadius, paint)

                // The circle must be drawn first: SRC_IN then keeps bitmap pixels only where the
                // circle already covers the canvas.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                drawBitmap(
                    bitmap,
                    circleRadius - bitmap.width / 2f,
                    circleRadius - bitmap.height / 2f,
                    paint
                )
            }

            // Later entries crop this square again, which keeps its size.
            bitmap = smallBitmap
            Scopes.checkActive(scope)
        }

        val resources: Resources = contextHolder.context.resources
        return DateHolderResult(
            BitmapDrawable(resources, bitmap),
            drawableState.isSampled,
            drawableState.source,
            drawableState.cacheKey
        )
    }
}
