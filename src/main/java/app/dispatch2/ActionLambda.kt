/*
 * Bundles many unrelated one-argument callbacks into one Function1 that picks its behaviour from
 * caseIndex and reads its inputs from three captured values, whose types differ per case and are
 * only known through the casts inside each branch. Cases run barcode frame filtering with optional
 * YUV-to-PNG capture, stream serialization of an analytics batch, step-list progression, ID-scan
 * verification requests, upload and selection completions, and many Compose effects, semantics and
 * key handlers. The class keeps no mutable state of its own, so any memory between calls, such as
 * last seen values, lives in the captured objects. The only order it relies on is that the
 * constructor fixes caseIndex and captures before invoke is called, and each call reads them
 * again. Some cases move work to helper methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch2

import analytics.BatchApi

import analyticsconfig.AnalyticsConfig

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.showCharacterPalette
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerState
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection

import camerasession.PreviewController

import kotlin.text.Charsets

import com.facetec.sdk.FaceTecIDScanResult
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaUserFlowController
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.CountrySetRequest
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.DocumentTypeRequest
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.PdfUploadModel
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessIdCheckStatus
import com.brimelio.internal.BrimeLioBatchEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

import countryselection.CountryRepository

import dialogs.ValidationDialog

import documentselection.DocumentRepository

import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

import http.ContentTypes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import idcheck.IdCheckInteractor

import idcheckmapping.IdCheckResultMapper

import java.util.regex.Pattern

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Intrinsics

import listutils.ListOps

import kotlin.math.roundToInt

import navigation.FlowNavigator

import org.json.JSONException
import org.json.JSONObject

import upload.PdfUploadRepository

import photovalidation.ValidationFailure

import androidx.datastore.core.SimpleActor

import recording.IdScanRecording


import scanning.DetectedCode

import scanoptions.DuplicateFilter

import serialization.TypeCapture


import steps.StepAdapter
import steps.StepAdapter.Item as StepItem
import steps.StepAdapter.Result as StepResult
import steps.StepAdapter.Source as StepSource

import textbuild.MessageBuilders

import utils.Buffers
import utils.Converters
import extensions.RxExtensions
import utils.YuvToRgbConverter

/**
 * Each instance is fixed to one case at construction, and a mismatched capture or argument type
 * only fails at invoke time with a ClassCastException from the casts.
 */
class ActionLambda(val capturedFirst: Any?, val capturedSecond: Any?, val capturedThird: Any?, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Builds the popup-attach case, storing the popup, its dismiss callback and the layout direction
   * as the three captures.
   */
  constructor(popup: AbstractComposeView, onDismiss: Function0<Any?>, label: String, direction: LayoutDirection) : this(popup, onDismiss, direction, 17)
  /**
   * Case 21 always receives DataStore's undelivered-update handler as its third capture.
   */
  constructor(onFailure: androidx.compose.ui.graphics.m_2, pending: Any) : this(onFailure, pending, writeActorUndelivered(), 21)

  /**
   * A single when on caseIndex routes the argument to its branch, and every index outside the
   * listed cases falls through to the PDF-upload result handling at the end.
   */
  override fun invoke(value: Any?): Any? {
    when (this.caseIndex) {
      0 -> {
        val list = value as List<*>
        // With the no-duplicates filter, a frame whose normalized raw values equal the last stored
        // set is dropped entirely; frames [A], [A] deliver only once, and with [A], [], [A] the
        // empty set is never stored, so the third frame still matches [A] and is dropped.
        if ((capturedFirst as CodeAnalyzer).duplicateFilter == DuplicateFilter.NO_DUPLICATES) {
          val iterable = list as Iterable<*>
          val rawValues = java.util.ArrayList<String>()
          for (code in iterable as Iterable<DetectedCode>) {
            val s = code.source.rawValue()
            if (s != null) {
              rawValues.add(s)
            }
          }
          val normalizedValues = ListOps.normalized(rawValues)
          if (Intrinsics.areEqual(normalizedValues, (capturedFirst as CodeAnalyzer).lastValues)) {
            return Unit
          }
          // An empty set is not stored, so an empty frame does not reset the duplicate memory.
          if (!(normalizedValues as Collection<*>).isEmpty()) {
            (capturedFirst as CodeAnalyzer).lastValues = normalizedValues
          }
        }
        val results = java.util.ArrayList<Any?>()
        for (code in list as List<DetectedCode>) {
          // Without a scan area every detected code is accepted, including codes with no bounding
          // box.
          val scanArea = (capturedFirst as CodeAnalyzer).scanArea
          if (scanArea == null) {
            results.add(Converters.toResult(code))
            continue
          }
          val imageProxy = capturedSecond as androidx.camera.core.ImageProxy
          val box: android.graphics.Rect? = code.boundingBox
          val contains: Boolean
          if (box != null) {
            // Codes must lie fully inside the area; Kotlin's roundToInt throws
            // IllegalArgumentException on NaN, so a NaN fraction makes the code count as outside
            // instead of failing the frame.
            contains = try {
              val height = imageProxy.height
              val width = imageProxy.width
              // The area holds four fractions, with left and right scaled by the frame height and
              // top and bottom by its width; for [0.1, 0.2, 0.9, 0.8] on a 640x480 frame this
              // gives Rect(48, 128, 432, 512).
              val floatValue = (scanArea[0] as Number).toFloat()
              val heightF = height.toFloat()
              val left = (floatValue * heightF).roundToInt()
              val floatValue1 = (scanArea[1] as Number).toFloat()
              val widthF = width.toFloat()
              val top = (floatValue1 * widthF).roundToInt()
              val right = ((scanArea[2] as Number).toFloat() * heightF).roundToInt()
              val bottom = ((scanArea[3] as Number).toFloat() * widthF).roundToInt()
              android.graphics.Rect(left, top, right, bottom).contains(box)
            } catch (e: IllegalArgumentException) {
              false
            }
          } else {
            // When an area is set, a code without a bounding box is always rejected.
            contains = false
          }
          if (contains) {
            results.add(Converters.toResult(code))
          }
        }
        // The callback only fires when at least one code passed, so empty frames report nothing.
        if (!results.isEmpty()) {
          val binding = (capturedFirst as CodeAnalyzer).cameraBinding
          val cameraInfo: androidx.camera.core.CameraInfo? = binding?.let { it.camera.cameraInfo }
          val sensorRotationDegrees = cameraInfo?.sensorRotationDegrees ?: 0
          // Rotations of 0 or 180 keep the image dimensions, while 90 or 270 swap them; a 640x480
          // image on a sensor rotated 90 is reported as 480 wide and 640 high, and a missing
          // camera binding counts as rotation 0.
          val sameOrientation = if (sensorRotationDegrees % 180 == 0) 1 else 0
          val analyzer = capturedFirst as CodeAnalyzer
          // Without image capture the callback receives null in place of image bytes, so no
          // conversion work is done.
          if (!analyzer.captureImage) {
            val callback = analyzer.onCodesDetected
            val image = capturedThird as android.media.Image
            callback.invoke(
              results, null,
              if (sameOrientation != 0) image.width else image.height,
              if (sameOrientation != 0) (capturedThird as android.media.Image).height else (capturedThird as android.media.Image).width
            )
          } else {
            // The bitmap takes the unrotated frame size because the RGBA output is copied into it
            // pixel for pixel before rotation.
            val bitmap = android.graphics.Bitmap.createBitmap(
              (capturedThird as android.media.Image).width,
              (capturedThird as android.media.Image).height, android.graphics.Bitmap.Config.ARGB_8888
            )
            val applicationContext: android.content.Context = (capturedFirst as CodeAnalyzer).context.applicationContext
            val converter = YuvToRgbConverter()
            val script = android.renderscript.RenderScript.create(applicationContext)
            converter.renderScript = script
            converter.yuvToRgbScript = android.renderscript.ScriptIntrinsicYuvToRGB.create(script, android.renderscript.Element.U8_4(script))
            converter.yuvBytes = ByteArray(0)
            val image = capturedThird as android.media.Image
            // Packs the Y, U and V planes into one buffer and converts it to RGBA with RenderScript
            synchronized(converter) {
              // The buffer is reused only if it already exists and is large enough, writable and
              // direct; otherwise a fresh direct buffer is allocated below.
              var yuvBuffer = converter.yuvBuffer as java.nio.ByteBuffer?
              val width = image.width
              val height = image.height
              val yPlane = image.planes[0]
              val yBuffer = yPlane.buffer
              val yRowStride = yPlane.rowStride
              val yPixelStride = yPlane.pixelStride
              val halfWidth = width / 2
              val halfHeight = height / 2
              val uPlane = image.planes[1]
              val uBuffer = uPlane.buffer
              val uRowStride = uPlane.rowStride
              val uPixelStride = uPlane.pixelStride
              val vPlane = image.planes[2]
              val vBuffer = vPlane.buffer
              val vRowStride = vPlane.rowStride
              val vPixelStride = vPlane.pixelStride
              // The copy logic below needs tightly packed luma, chroma planes sharing one layout,
              // and chroma pixel stride 1 or 2; any other layout throws IllegalArgumentException
              // inside the synchronized block.
              if (yPixelStride != 1) {
                val s = ("Pixel stride for Y plane must be 1 but got " + yPixelStride
                  + " instead.").toString()
                throw IllegalArgumentException(s)
              }
              if (uPixelStride != vPixelStride || uRowStride != vRowStride) {
                val s = ("U and V planes must have the same pixel and row strides but got pixel="
                  + uPixelStride + " row=" + uRowStride + " for U and pixel="
                  + vPixelStride + " and row=" + vRowStride + " for V").toString()
                throw IllegalArgumentException(s)
              }
              if (uPixelStride != 1 && uPixelStride != 2) {
                val s = "Supported pixel strides for U and V planes are 1 and 2"
                throw IllegalArgumentException(s)
              }
              // 35 is ImageFormat.YUV_420_888, 17 is ImageFormat.NV21
              val format = if (uPixelStride == 1) 35 else 17
              val imageWidth = image.width
              // Holds full-resolution luma plus two quarter-size chroma planes; a 640x480 frame
              // needs 307200 + 2 * 76800 = 460800 bytes.
              val bufferSize = image.height * imageWidth * 3 / 2
              if (yuvBuffer == null || (yuvBuffer.capacity() < bufferSize || yuvBuffer.isReadOnly || !yuvBuffer.isDirect)) {
                yuvBuffer = java.nio.ByteBuffer.allocateDirect(bufferSize)
              }
              (yuvBuffer as java.nio.Buffer).rewind()
              val ySize = width * height
              val chromaSize = halfWidth * halfHeight
              // When rows carry padding, each row is copied by slicing its first width bytes, so
              // with width 640 and row stride 704 the 64 trailing bytes of every row are skipped;
              // unpadded planes are copied in one bulk put.
              if (yRowStride > width) {
                if (yPixelStride != 1) {
                  val s = "use removePaddingCompact with pixelStride == 1"
                  throw IllegalArgumentException(s)
                }
                (yuvBuffer as java.nio.Buffer).position(0)
                for (row in 0 until height) {
                  yuvBuffer.put(Buffers.slice(yBuffer, row * yRowStride, width))
                }
              } else {
                (yuvBuffer as java.nio.Buffer).position(0)
                yuvBuffer.put(yBuffer)
              }
              // The planar layout places U right after luma and V after U; for 640x480, U starts
              // at 307200 and V at 384000.
              if (format == 35) {
                // Padded chroma rows are trimmed to halfWidth bytes each, the same way as luma
                // rows.
                if (uRowStride > halfWidth) {
                  if (uPixelStride != 1) {
                    val s = "use removePaddingCompact with pixelStride == 1"
                    throw IllegalArgumentException(s)
                  }
                  (yuvBuffer as java.nio.Buffer).position(ySize)
                  for (row in 0 until halfHeight) {
                    yuvBuffer.put(Buffers.slice(uBuffer, row * uRowStride, halfWidth))
                  }
                  val vStart = ySize + chromaSize
                  if (vPixelStride != 1) {
                    val s = "use removePaddingCompact with pixelStride == 1"
                    throw IllegalArgumentException(s)
                  }
                  (yuvBuffer as java.nio.Buffer).position(vStart)
                  for (row in 0 until halfHeight) {
                    yuvBuffer.put(Buffers.slice(vBuffer, row * vRowStride, halfWidth))
                  }
                } else {
                  (yuvBuffer as java.nio.Buffer).position(ySize)
                  yuvBuffer.put(uBuffer)
                  (yuvBuffer as java.nio.Buffer).position(ySize + chromaSize)
                  yuvBuffer.put(vBuffer)
                }
              } else {
                // With pixel stride 2 the chroma samples are interleaved, so one chroma row spans
                // halfWidth * 2 bytes, written starting after the luma data.
                val chromaRowLength = halfWidth * 2
                if (uRowStride > chromaRowLength) {
                  if (uPixelStride != 2) {
                    val s = "use removePaddingNotCompact pixelStride == 2"
                    throw IllegalArgumentException(s)
                  }
                  (yuvBuffer as java.nio.Buffer).position(ySize)
                  val lastRow = halfHeight - 1
                  for (row in 0 until lastRow) {
                    yuvBuffer.put(Buffers.slice(vBuffer, row * uRowStride, chromaRowLength))
                  }
                  yuvBuffer.put(Buffers.slice(uBuffer, lastRow * uRowStride - 1, chromaRowLength))
                } else {
                  (yuvBuffer as java.nio.Buffer).position(ySize)
                  val interleavedLength = halfHeight * vRowStride - 1
                  yuvBuffer.put(if (vBuffer.capacity() > interleavedLength) Buffers.slice(vBuffer, 0, interleavedLength) else vBuffer)
                  val lastU = uBuffer.get(uBuffer.capacity() - 1)
                  yuvBuffer.put(yuvBuffer.capacity() - 1, lastU)
                }
              }
              (yuvBuffer as java.nio.Buffer).rewind()
              converter.yuvBuffer = yuvBuffer
              val inputAllocation = converter.activeHandle as android.renderscript.Allocation?
              // Rebuilds the RenderScript allocations for this frame
              if (!(inputAllocation != null && inputAllocation.type.x == image.width
                  && (converter.activeHandle as android.renderscript.Allocation).type.y == image.height
                  && (converter.activeHandle as android.renderscript.Allocation).type.yuv == format
                  && (converter.yuvBytes as ByteArray).size != yuvBuffer.capacity())) {
                // The input allocation is typed with the frame size and YUV format, and the output
                // allocation with RGBA_8888 at the same size, matching the bitmap created above.
                val renderScript = converter.renderScript as android.renderscript.RenderScript
                val element = android.renderscript.Element.U8(renderScript)
                val builder = android.renderscript.Type.Builder(renderScript, element).setX(image.width)
                  .setY(image.height).setYuvFormat(format)
                converter.activeHandle = android.renderscript.Allocation.createTyped(converter.renderScript as android.renderscript.RenderScript, builder.create(), 1)
                converter.yuvBytes = ByteArray(yuvBuffer.capacity())
                val outputRenderScript = converter.renderScript as android.renderscript.RenderScript
                val outputElement = android.renderscript.Element.RGBA_8888(outputRenderScript)
                val outputBuilder = android.renderscript.Type.Builder(outputRenderScript, outputElement).setX(image.width)
                  .setY(image.height)
                converter.outputAllocation = android.renderscript.Allocation.createTyped(converter.renderScript as android.renderscript.RenderScript, outputBuilder.create(), 1)
              }
              yuvBuffer.get(converter.yuvBytes as ByteArray)
              (converter.activeHandle as android.renderscript.Allocation).copyFrom(converter.yuvBytes as ByteArray)
              (converter.activeHandle as android.renderscript.Allocation).copyFrom(converter.yuvBytes as ByteArray)
              (converter.yuvToRgbScript as android.renderscript.ScriptIntrinsicYuvToRGB).setInput(converter.activeHandle as android.renderscript.Allocation)
              (converter.yuvToRgbScript as android.renderscript.ScriptIntrinsicYuvToRGB).forEach(converter.outputAllocation as android.renderscript.Allocation)
              (converter.outputAllocation as android.renderscript.Allocation).copyTo(bitmap)
              // The converter is this frame's own, so its allocations, script and context go with it.
              converter.activeHandle?.destroy()
              converter.outputAllocation?.destroy()
              converter.yuvToRgbScript?.destroy()
              script.destroy()
            }
            val rotationBinding = (capturedFirst as CodeAnalyzer).cameraBinding
            val rotationInfo: androidx.camera.core.CameraInfo? = rotationBinding?.let { it.camera.cameraInfo }
            // Without a camera binding the bitmap is rotated by 90 degrees.
            val rotation: Float = rotationInfo?.sensorRotationDegrees?.toFloat() ?: 90.0F
            val matrix = android.graphics.Matrix()
            matrix.postRotate(rotation)
            // The rotation matrix turns the bitmap into display orientation, and the reported
            // width and height come from the rotated bitmap, so a 90-degree turn swaps them.
            val rotatedBitmap = android.graphics.Bitmap.createBitmap(
              bitmap, 0, 0, bitmap.width,
              bitmap.height, matrix, true
            )
            val stream = java.io.ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect on the output size.
            rotatedBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()
            val width = rotatedBitmap.width
            val height = rotatedBitmap.height
            // The bitmap is recycled only after its width and height are read, and the PNG bytes
            // already live in their own array.
            rotatedBitmap.recycle()
            (capturedFirst as CodeAnalyzer).onCodesDetected.invoke(results, bytes, width, height)
          }
        }
        return Unit
      }
      1 -> {
        val stream = value as java.io.OutputStream
        val api = capturedSecond as BatchApi
        // The send time is stamped from the configured date provider before the batch is prepared,
        // so prepareBatch already sees it.
        val date: java.util.Date = (api.config as AnalyticsConfig).dateProvider.currentDate()
        val batch = capturedFirst as BrimeLioBatchEvent
        batch.sentAt = date
        api.prepareBatch(batch, capturedThird as String)
        val serializer = (api.config as AnalyticsConfig).serializer()
        val charset = Charsets.UTF_8
        // Text is encoded as UTF-8 through an 8192-character buffer on top of the caller's stream.
        val writer: java.io.Writer = java.io.OutputStreamWriter(stream, charset)
        val bufferedWriter: java.io.Writer = if (writer is java.io.BufferedWriter) writer else java.io.BufferedWriter(writer, 8192)
        serializer.engine.write(batch, TypeCapture().type, bufferedWriter)
        // Flushing pushes the buffered characters into the stream; the stream itself stays open
        // because the caller owns it.
        bufferedWriter.flush()
        return Unit
      }
      2 -> {
        val result = value as StepResult
        val source = capturedSecond as StepSource
        val adapter = capturedFirst as StepAdapter
        // The source's result is applied first, and the chosen value is then stored on the
        // captured item.
        StepAdapter.applyResult(adapter, source)
        val resultValue = result.value
        val item = capturedThird as StepItem
        item.selectedValue = resultValue
        val editing = item.isEditing
        val items = adapter.items
        // An item being edited keeps its active state and does not advance the flow; otherwise it
        // is deactivated and the first later item without a current value is started.
        if (!editing) {
          val indexOf = items.indexOf(item)
          item.isActive = false
          adapter.notifyItemChanged(indexOf)
          var index = items.indexOf(item) + 1
          val size = items.size
          // The search stops at the first empty item; with items [A, B, C] where B already has a
          // value, finishing A starts C, and if no later item is empty nothing starts.
          while (index < size) {
            val next = items.get(index) as StepItem
            if (next.currentValue() == null) {
              adapter.startStep(next)
              break
            }
            index++
          }
        }
        // The item is refreshed again after the advance so its stored value shows in both paths.
        adapter.notifyItemChanged(items.indexOf(item))
        val onStepsChanged = adapter.onStepsChanged
        // The steps-changed listener is optional and runs after the list is updated.
        if (onStepsChanged != null) {
          onStepsChanged.invoke()
        }
        return Unit
      }
      3 -> {
        val cause = value as Throwable
        val watcher = capturedFirst as coil.size.ViewSizeResolver<*>
        watcher.javaClass
        val observer = capturedSecond as android.view.ViewTreeObserver
        val alive = observer.isAlive
        val listener = capturedThird as android.view.ViewTreeObserver.OnPreDrawListener
        // A ViewTreeObserver that is no longer alive throws when used, so the listener is removed
        // from the view's current observer instead.
        if (alive) {
          observer.removeOnPreDrawListener(listener)
        } else {
          watcher.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        return Unit
      }
      4 -> {
        val status = value as LivenessIdCheckStatus
        val interactor = capturedFirst as IdCheckInteractor
        val repository = interactor.repository
        val sessionData = interactor.sessionData
        val authToken = (sessionData.settings as GallazaSettingsV2).authToken
        val externalRefId = capturedThird as String
        val recordIdentification = (sessionData.partnerInfo as PartnerInfo).recordIdentification
        repository.javaClass
        val scanResult = capturedSecond as FaceTecIDScanResult
        // The payload carries the external reference, the ID scan and only the first front and
        // back image, each image key added only when that side has images.
        val idScanBase64 = scanResult.idScanBase64
        val payload = JSONObject()
        try {
          payload.put("externalDatabaseRefID", externalRefId)
          payload.put("idScan", idScanBase64)
          val frontImagesCompressedBase64 = scanResult.frontImagesCompressedBase64
          val backImagesCompressedBase64 = scanResult.backImagesCompressedBase64
          if (frontImagesCompressedBase64.size > 0) {
            payload.put("idScanFrontImage", frontImagesCompressedBase64[0])
          }
          if (backImagesCompressedBase64.size > 0) {
            payload.put("idScanBackImage", backImagesCompressedBase64[0])
          }
        } catch (e: JSONException) {
          e.printStackTrace()
        }
        // The auth token is added outside the try block, so it is present even when an earlier put
        // failed.
        payload.put("authToken", authToken)
        val pattern: Pattern = ContentTypes.PATTERN
        // The body is sent as UTF-8 JSON text built from the payload.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), payload.toString())
        // Only when the partner info asks for record identification is the raw scan result handed
        // to the recorder, and this happens before the request is built.
        if (recordIdentification) {
          val recording = IdScanRecording(scanResult)
          repository.recorder.record(recording)
        }
        val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
        // A start event is logged before the request is created, pairing with the finished events
        // logged by the upload and selection handlers.
        repository.logger.logEvent(tag, "started - liveliness/verify-id/v3")
        val request = RxExtensions.withNetworkHandling(repository.api.verifyId(body), false)
        interactor.resultMapper.javaClass
        // Unlike most cases, this returns the mapped request to the caller instead of Unit.
        return request.map(IdCheckResultMapper.DEFAULT)
      }
      5 -> {
        val failure = value as ValidationFailure?
        if (failure != null && failure is ValidationFailure) {
          val dialog = (capturedFirst as PreviewController).activeHandle as ValidationDialog?
          dialog?.dismiss()
          val errorIdentifier = failure.errorIdentifier
          val retryOption = failure.retryOption
          // The retry and dismissal callbacks come from the second and third captures and are
          // passed through unchanged.
          PreviewController.showValidationError(capturedFirst as PreviewController, failure.title, failure.message, failure.hint, errorIdentifier, retryOption, capturedSecond as Function2<Any?, Any?, Any?>, capturedThird as Function0<Any?>)
        }
        return Unit
      }
      6 -> {
        val scope = value as DisposableEffectScope
        val targetState = capturedSecond
        val transitionScope = capturedThird as AnimatedContentTransitionScopeImpl<*>
        val currentStates = capturedFirst as SnapshotStateList<*>
        // The disposal handle from the helper is returned so the effect can clean up on dispose.
        return animatedContentDisposal(currentStates, targetState, transitionScope)
      }
      7 -> {
        val scope = value as GraphicsLayerScope
        // Reading the states inside the layer block means new values only update the layer and do
        // not recompose.
        scope.alpha = (capturedFirst as State<Float>).value
        val scaleState = capturedSecond as State<*>
        // X and Y scale read the same state, so the scaling is always uniform.
        scope.scaleX = (scaleState as State<Float>).value
        scope.scaleY = scaleState.value
        scope.transformOrigin = (capturedThird as State<TransformOrigin>).value
        return Unit
      }
      8 -> {
        val floatValue = (value as Number).toFloat()
        // The sign flip maps the animation delta into a scroll direction, and multiplying the
        // consumed amount by it maps back. When not reversed, a delta of 10 scrolls by -10. If -4
        // is consumed, then 4 < 10 and the task is cancelled; a delta of -10 with 4 consumed
        // compares the sizes alike.
        val direction: Float = if (reverseDirectionOf(capturedFirst as ContentInViewNode)) 1.0F else -1.0F
        val requested = direction * floatValue
        val consumed = (capturedSecond as ScrollScope).scrollBy(requested) * direction
        if (Math.abs(consumed) < Math.abs(floatValue)) {
          val s = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
            floatValue + ")"
          // The exception text records the consumed and requested amounts, and cancelling the
          // captured job stops the animation that drives these deltas.
          val cancellation = java.util.concurrent.CancellationException(s)
          cancellation.initCause(null)
          (capturedThird as Job).cancel(cancellation)
        }
        return Unit
      }
      9 -> {
        val intValue = (value as Number).toInt()
        // The provider is fetched again on every call, so the bounds check uses the current item
        // count.
        val provider = (capturedFirst as Function0<Any?>).invoke() as LazyLayoutItemProvider
        // Valid indexes are 0 through itemCount - 1; with 5 items, index 4 is accepted and index 5
        // throws.
        if (intValue < 0 || intValue >= provider.itemCount) {
          val s = MessageBuilders.surround(intValue, "Can't scroll to index ", ", it is out of bounds [0, ")
            .append(provider.itemCount).append(')').toString()
          throw IllegalArgumentException(s)
        }
        val semanticState = capturedThird as LazyLayoutSemanticState
        (capturedSecond as CoroutineScope).launch { semanticState.scrollToItem(intValue) }
        return true
      }
      10 -> {
        val value2 = value as TextFieldValue
        (capturedSecond as MutableState<TextFieldValue>).value = value2
        val lastText = capturedThird as MutableState<String>
        val changed = !Intrinsics.areEqual(lastText.value, value2.text)
        lastText.value = value2.text
        // The text callback fires only when the text differs from the last text seen; moving the
        // cursor in "abc" changes the value but not the text, so nothing is reported.
        if (changed) {
          (capturedFirst as Function1<Any?, Any?>).invoke(value2.text)
        }
        return Unit
      }
      11 -> {
        val unboxed = (value as Offset).packedValue
        val offset = clickableTextOffset(capturedThird as MutableState<*>, unboxed)
        val lastOffset = capturedFirst as Ref.ObjectRef<Any?>
        // The shared ref keeps the last offset across calls, so the callback fires only when the
        // mapped offset changes.
        if (!Intrinsics.areEqual(lastOffset.element, offset)) {
          lastOffset.element = offset
          (capturedSecond as Function1<Any?, Any?>).invoke(offset)
        }
        return Unit
      }
      12 -> return applyKeyCommand(value)
      13 -> {
        val receiver = value as SemanticsPropertyReceiver
        receiver.paneTitle = capturedFirst as String
        val drawerState = capturedSecond as BottomDrawerState
        // The dismiss action is only exposed while the drawer is open; it closes the drawer in a
        // launched coroutine and returns true right away.
        if (drawerState.isOpen) {
          val scope = capturedThird as CoroutineScope
          receiver.dismiss(action = { scope.launch { drawerState.close() }; true })
        }
        return Unit
      }
      14 -> return setPaneTitleAndDismiss(value)
      15 -> return applyDropdownMenuTransform(value)
      16 -> return startDrag(value)
      17 -> return attachPopupView(value)
      18 -> return registerSaveableProvider(value)
      19 -> return onCountrySelected(value)
      20 -> return onDocumentSelected(value)
      21 -> return handleFailure(value)
      else -> {
        // Every case index not listed above lands here, treating the argument as a PDF upload
        // result.
        val model = value as PhotoUploadResultModel
        // The upload is marked as done before logging and navigation read the model.
        model.isImageUploaded = true
        val repository = capturedFirst as PdfUploadRepository
        repository.loggingHandler.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - storage/store/pdf-v2")
        val step = (capturedSecond as PdfUploadModel).getStep()
        // A successful upload always uses Success, while a failed one uses the skip value supplied
        // as the third capture.
        val skipAnalysis = if (model.success) SkipAnalysisEnum.Success else capturedThird as SkipAnalysisEnum
        (repository.navigator as FlowNavigator).onPdfUploaded(model, step, skipAnalysis)
        return Unit
      }
    }
  }

  /**
   * Runs the key command on the prepared selection or the key input's selection manager; copy,
   * paste and cut go through the manager, while cursor moves and selections change the prepared
   * selection.
   */
  private fun applyKeyCommand(value: Any?): Any? {
    val selection = value as TextFieldPreparedSelection
    val ordinal = (capturedFirst as KeyCommand).ordinal
    val keyInput = capturedSecond as TextFieldKeyInput
    // Commands are matched by their KeyCommand ordinal
    when (ordinal) {
      16 -> keyInput.selectionManager.copy(false)
      17 -> keyInput.selectionManager.paste()
      18 -> keyInput.selectionManager.cut()
      0 -> selection.collapseLeftOr(moveLeftChar)
      1 -> selection.collapseRightOr(moveRightChar)
      3 -> selection.moveCursorLeftByWord()
      2 -> selection.moveCursorRightByWord()
      5 -> selection.moveCursorPrevByParagraph()
      4 -> selection.moveCursorNextByParagraph()
      10 -> selection.moveCursorUpByLine()
      11 -> selection.moveCursorDownByLine()
      12 -> selection.moveCursorUpByPage()
      13 -> selection.moveCursorDownByPage()
      6 -> selection.moveCursorToLineStart()
      7 -> selection.moveCursorToLineEnd()
      8 -> selection.moveCursorToLineLeftSide()
      9 -> selection.moveCursorToLineRightSide()
      14 -> selection.moveCursorToHome()
      15 -> selection.moveCursorToEnd()
      19 -> {
        // Each delete runs only if deleteIfSelectedOr returns commands, and a null result leaves
        // the text unchanged.
        val commands: List<EditCommand>? = selection.deleteIfSelectedOr(deletePrevChar)
        if (commands != null) {
          applyEdits(keyInput, commands)
        }
      }
      20 -> {
        val commands: List<EditCommand>? = selection.deleteIfSelectedOr(deleteNextChar)
        if (commands != null) {
          applyEdits(keyInput, commands)
        }
      }
      21 -> {
        val commands: List<EditCommand>? = selection.deleteIfSelectedOr(deletePrevWord)
        if (commands != null) {
          applyEdits(keyInput, commands)
        }
      }
      22 -> {
        val commands: List<EditCommand>? = selection.deleteIfSelectedOr(deleteNextWord)
        if (commands != null) {
          applyEdits(keyInput, commands)
        }
      }
      23 -> {
        val commands: List<EditCommand>? = selection.deleteIfSelectedOr(deleteFromLineStart)
        if (commands != null) {
          applyEdits(keyInput, commands)
        }
      }
      24 -> {
        val commands: List<EditCommand>? = selection.deleteIfSelectedOr(deleteToLineEnd)
        if (commands != null) {
          applyEdits(keyInput, commands)
        }
      }
      43 -> {
        // Multi-line fields insert a newline, while single-line fields run the IME action callback
        // with the field's configured action.
        if (!keyInput.singleLine) {
          applyEdit(keyInput, CommitTextCommand("\n", 1))
        } else {
          keyInput.state.onImeActionPerformed.invoke(imeActionOf(keyInput))
        }
      }
      44 -> {
        // Multi-line fields insert a tab, while single-line fields only set the shared flag from
        // the third capture to false.
        if (!keyInput.singleLine) {
          applyEdit(keyInput, CommitTextCommand("\t", 1))
        } else {
          (capturedThird as Ref.BooleanRef).element = false
        }
      }
      25 -> selection.selectAll()
      26 -> selection.moveCursorLeft().selectMovement()
      27 -> selection.moveCursorRight().selectMovement()
      34 -> selection.moveCursorLeftByWord().selectMovement()
      35 -> selection.moveCursorRightByWord().selectMovement()
      37 -> selection.moveCursorPrevByParagraph().selectMovement()
      36 -> selection.moveCursorNextByParagraph().selectMovement()
      38 -> selection.moveCursorToLineStart().selectMovement()
      39 -> selection.moveCursorToLineEnd().selectMovement()
      40 -> selection.moveCursorToLineLeftSide().selectMovement()
      41 -> selection.moveCursorToLineRightSide().selectMovement()
      28 -> selection.moveCursorUpByLine().selectMovement()
      29 -> selection.moveCursorDownByLine().selectMovement()
      30 -> selection.moveCursorUpByPage().selectMovement()
      31 -> selection.moveCursorDownByPage().selectMovement()
      32 -> selection.moveCursorToHome().selectMovement()
      33 -> selection.moveCursorToEnd().selectMovement()
      42 -> selection.deselect()
      45 -> {
        // The current value is snapshotted before undo so the undo manager holds it for a later
        // redo.
        keyInput.undoManager?.makeSnapshot(selection.value)
        val undone = keyInput.undoManager?.undo()
        // A null result from undo, including when there is no undo manager, leaves the value
        // unchanged.
        if (undone != null) {
          onValueChangeOf(keyInput).invoke(undone)
        }
      }
      46 -> {
        // Redo applies only when the manager returns a value, passing it to the same value-change
        // callback as undo.
        val redone = keyInput.undoManager?.redo()
        if (redone != null) {
          onValueChangeOf(keyInput).invoke(redone)
        }
      }
      47 -> showCharacterPalette()
    }
    return Unit
  }

  /**
   * Does the same as the bottom drawer semantics case, but for a DrawerState: sets the pane title
   * and offers dismiss only while the drawer is open.
   */
  private fun setPaneTitleAndDismiss(value: Any?): Any? {
    val receiver = value as SemanticsPropertyReceiver
    receiver.paneTitle = capturedFirst as String
    val drawerState = capturedSecond as DrawerState
    if (drawerState.isOpen) {
      receiver.dismiss(action = { (capturedThird as CoroutineScope).launch { drawerState.close() }; true })
    }
    return Unit
  }

  /**
   * Applies the same layer properties as the graphics layer case, but with a different capture
   * order: scale from the second, alpha from the third and transform origin from the first.
   */
  private fun applyDropdownMenuTransform(value: Any?): Any? {
    val scope = value as GraphicsLayerScope
    val scaleState = capturedSecond as State<*>
    scope.scaleX = (scaleState as State<Float>).value
    scope.scaleY = scaleState.value
    scope.alpha = (capturedThird as State<Float>).value
    scope.transformOrigin = (capturedFirst as MutableState<*>).value as TransformOrigin
    return Unit
  }

  /**
   * Runs one drag with UserInput priority that moves by zero, then calls the gesture-end callback
   * with 0 in the same coroutine, so the end callback runs only after the drag block finishes.
   */
  private fun startDrag(value: Any?): Any? {
    value as Offset
    val draggableState = capturedSecond as DraggableState
    val gestureEndAction = capturedThird as State<(Float) -> Unit>
    (capturedFirst as CoroutineScope).launch {
      draggableState.drag(MutatePriority.UserInput) { dragBy(0f) }
      gestureEndAction.value.invoke(0f)
    }
    return Unit
  }

  /**
   * Adds the popup to the window manager with its layout parameters, updates the parameters with
   * the dismiss callback and direction, and returns the popup's disposal so the effect can remove
   * it later.
   */
  private fun attachPopupView(value: Any?): Any? {
    val scope = value as DisposableEffectScope
    val popup = capturedFirst as AbstractComposeView
    val params: android.view.WindowManager.LayoutParams = popupParams(popup)
    popupWindowManager(popup).addView(popup, params)
    val direction = capturedThird as LayoutDirection
    updatePopupParameters(popup, capturedSecond as Function0<Unit>, direction)
    return popupDisposal(popup)
  }

  /**
   * Registers a saveable-state holder under its key for the life of the effect, and the returned
   * disposal handles cleanup.
   */
  private fun registerSaveableProvider(value: Any?): Any? {
    val scope = value as DisposableEffectScope
    val holder = capturedFirst!!
    val registryHolders = registriesOf(holder)
    val key = capturedSecond
    // The duplicate check runs before any change, so a repeated key throws without discarding the
    // saved state of the first owner.
    if (registryHolders.containsKey(key)) {
      val s = "Key " + key + " was used multiple times "
      throw IllegalArgumentException(s)
    }
    // The saved state for the key is removed as the holder takes the key.
    savedStatesOf(holder).remove(key)
    val holders = registriesOf(holder)
    val registryHolder = capturedThird as SaveableStateRegistryWrapper
    holders.put(key, registryHolder)
    return saveableStateDisposal(holder, key, registryHolder)
  }

  /**
   * Completes the country selection: logs the finished request, reports the country, tells the
   * navigator, and then runs the completion callback in that order.
   */
  private fun onCountrySelected(value: Any?): Any? {
    val response = value as ResponseBody
    val repository = capturedFirst as CountryRepository
    repository.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/set/country")
    // A request without a country throws here, before navigation or the callback run.
    GallazaUserFlowController.onIssuingCountrySelected((capturedSecond as CountrySetRequest).getCountry()!!)
    (repository.navigator as FlowNavigator).onCountrySet()
    (capturedThird as Function0<Any?>).invoke()
    return Unit
  }

  /**
   * Completes the document selection; a missing document type skips the flow controller, but
   * navigation and the callback still run.
   */
  private fun onDocumentSelected(value: Any?): Any? {
    val response = value as ResponseBody
    val repository = capturedFirst as DocumentRepository
    repository.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - document/set")
    val request = capturedSecond as DocumentTypeRequest
    if (request.getDocumentType() != null) {
      GallazaUserFlowController.onDocumentSelected(request.getDocumentType()!!)
    }
    (repository.navigator as FlowNavigator).onDocumentSet()
    (capturedThird as Function0<Any?>).invoke()
    return Unit
  }

  /**
   * Reports the failure to the first callback, closes the message queue with the same cause so
   * nothing new is accepted, and then drains what remains.
   */
  private fun handleFailure(value: Any?): Any? {
    val cause = value as Throwable
    (capturedFirst as Function1<Any?, Any?>).invoke(cause)
    val pending = capturedSecond as SimpleActor<*>
    messageQueueOf(pending).close(cause)
    // Passes every element still queued, together with the cause, to the third callback
    while (true) {
      // tryReceive gives the elements still queued and then fails once the closed queue is empty,
      // and getOrNull turns that into null to end the loop.
      val element = messageQueueOf(pending).tryReceive().getOrNull() ?: break
      (capturedThird as Function2<Any?, Any?, Any?>).invoke(element, cause)
    }
    return Unit
  }
}
