/*
 * Packs three unrelated single-argument callbacks into one class, and an integer kind fixed by
 * each public constructor selects which one runs. Kind 0 handles a failure result by dismissing a
 * loading dialog and showing an error dialog. Kind 1 draws content and then a text cursor line.
 * Kind 2 is a disposable-effect body that shows a popup and tears it down on dispose. The
 * constructors store their arguments in five generic slots whose meaning depends on the kind, and
 * invoke casts them back to the types that branch expects.
 */
package instruction

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.j0
import app.activity.bridge.ProviderFactory
import app.camera.results.FailureResult
import app.confirmation.ui.DispatchFunction2
import androidx.appcompat.app.AlertDialog
import app.lambda.Lambda0
import app.lambda.Lambda1
import app.lambda.Lambda2
import app.liveness.observers.SdkController
import kotlin.ranges.coerceIn
import kotlin.jvm.internal.Lambda
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaCallbackController

/**
 * The primary constructor is private, so kind is only ever 0, 1 or 2, as set by the three
 * constructors below. A slot holding an unexpected type fails with ClassCastException when invoke
 * casts it. The arity of 1 matches the single argument of invoke.
 */
class ComposeLambda private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?
) : Lambda<Any>(1), Lambda1 {

    constructor(
        animatable: Animatable<*, *>,
        mapping: OffsetMapping,
        value: TextFieldValue,
        fieldState: TextFieldState,
        brush: Brush
    ) : this(
        kind = 1,
        primary = animatable,
        secondary = mapping,
        tertiary = value,
        quaternary = fieldState,
        quinary = brush
    )

    /**
     * The dismiss callback is stored in the quinary slot, not the secondary one, because invoke
     * reads it from quinary as the first argument of updateParameters.
     */
    constructor(
        popupLayout: PopupLayout,
        onDismissRequest: Lambda0,
        popupProperties: PopupProperties,
        s: String,
        layoutDirection: LayoutDirection
    ) : this(
        kind = 2,
        primary = popupLayout,
        secondary = popupProperties,
        tertiary = s,
        quaternary = layoutDirection,
        quinary = onDismissRequest
    )

    /**
     * The last slot is always filled with ProviderFactory.TOKEN_PROVIDER, which invoke passes as
     * the final argument of showErrorDialog.
     */
    constructor(
        view: j0,
        fm: FragmentManager,
        secondBiometricController: SdkController,
        dispatchFunction: DispatchFunction2
    ) : this(
        kind = 0,
        primary = view,
        secondary = fm,
        tertiary = secondBiometricController,
        quaternary = dispatchFunction,
        quinary = ProviderFactory.TOKEN_PROVIDER
    )

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // A null argument passes this cast and then has no effect. A non-null value of
                // another type throws here.
                val failureResult = o as FailureResult?
                val callbackController = GallazaCallbackController
                // Nothing happens unless an identification results handler is registered on the
                // shared callback controller.
                if (callbackController.gallazaInProcessIdentificationResultsHandler != null) {
                    // The error dialog is shown only when a fragment tagged AuthenticationFragment
                    // exists and is visible and the failure is non-null.
                    val authenticationFragment = (secondary as FragmentManager).findFragmentByTag("AuthenticationFragment")
                    if (!(authenticationFragment == null || !authenticationFragment.isVisible || failureResult == null || failureResult !is FailureResult)) {
                        // Any loading dialog kept in the controller's extra slot is dismissed
                        // first, so the error dialog does not open on top of it.
                        val loadingDialogHandler = (tertiary as SdkController).extra as AlertDialog?
                        loadingDialogHandler?.dismiss()
                        // Forwards the failure's message, continue and retry flags, identifier and
                        // step type, together with the stored dispatch function and token
                        // provider.
                        SdkController.showErrorDialog(
                            tertiary as SdkController,
                            failureResult.errorMessage,
                            failureResult.canContinue,
                            failureResult.canRetry,
                            failureResult.errorIdentifier,
                            failureResult.photoValidationStepType,
                            quaternary as Lambda2,
                            quinary as Lambda0
                        )
                    }
                }
                return Unit
            }

            1 -> {
                // Content is drawn first so the cursor line lands on top of the text.
                val drawScope = o as ContentDrawScope
                drawScope.drawContent()
                // The animatable's value, clamped to 0..1, is the cursor alpha. At exactly 0 the
                // cursor is not drawn at all.
                val alphaDrask = ((primary as Animatable<*, *>).value as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alphaDrask != 0.0f) {
                    // The selection start is an offset in the untransformed text, so it is mapped
                    // through the offset mapping before the layout is asked for a cursor
                    // rectangle.
                    val offset =
                        (secondary as OffsetMapping).originalToTransformed(
                            (tertiary as TextFieldValue).selection.start
                        )
                    val textLayoutResultState = (quaternary as TextFieldState).layoutResult
                    // Without a layout result the cursor falls back to an empty rectangle at the
                    // origin, which draws a zero-length line.
                    val cursorRect: Rect = textLayoutResultState?.value?.getCursorRect(offset) ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    val pxThicknessDrask = with(drawScope) { DefaultCursorThickness.toPx() }
                    // The x position is the cursor's left edge shifted right by half the stroke,
                    // capped at half a stroke from the right edge so the line stays inside the
                    // bounds. Example: thickness 4 px, left 198, width 200 gives min(200, 198) =
                    // 198.
                    val intrinsicSizeCosh =
                        minOf(
                            pxThicknessDrask / 2 + cursorRect.left,
                            drawScope.size.width - pxThicknessDrask / 2
                        )
                    // Draws a vertical line from the cursor's top to its bottom, with the clamped
                    // animated alpha.
                    drawScope.drawLine(
                        brush = quinary as Brush,
                        start = Offset(intrinsicSizeCosh, cursorRect.top),
                        end = Offset(intrinsicSizeCosh, cursorRect.bottom),
                        strokeWidth = pxThicknessDrask,
                        alpha = alphaDrask
                    )
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 and 1 lands here. Because the primary constructor is
                // private, that means only kind 2.
                val disposableEffectScope = o as DisposableEffectScope
                val popupLayout = primary as PopupLayout
                // Shows the popup, then applies the stored dismiss callback, properties, string
                // and layout direction to it.
                popupLayout.show()
                popupLayout.updateParameters(
                    quinary as Lambda0,
                    secondary as PopupProperties,
                    tertiary as String,
                    quaternary as LayoutDirection
                )
                // The returned result runs when the effect leaves composition or restarts. It
                // disposes the popup's composition before dismissing it.
                return disposableEffectScope.onDispose {
                    popupLayout.disposeComposition()
                    popupLayout.dismiss()
                }
            }
        }
    }
}
