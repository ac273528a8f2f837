/*
 * Implements a one-argument function whose behavior is fixed at construction by kind, with
 * receiver holding the object that branch works on. invoke dispatches on kind, casts receiver and
 * the argument to the types that branch expects, and returns that branch's value or Unit, so an
 * object of the wrong type for the kind throws ClassCastException. Any kind without its own branch
 * falls to the LazyListState branch, which negates the delta going in and the result coming out,
 * e.g. 5 becomes onScroll(-5.0) and a returned -5.0 becomes 5.0. SurveyTextFragment installs kind
 * 0 on its text input. The file-level suppressions let the code name library members that Kotlin
 * visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.survey.ui2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.ContentInViewNode as ContentInViewModifier
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.talsano.surveys.entities.models.QuestionValidationState
import app.activity.bridge.BaseActivity
import app.camera.CameraSessionFragment
import app.events.SingleEvent
import app.faceauth.FaceAuthFragment
import androidx.fragment.app.Fragment as FaceAuthStepFragment
import app.faceauth.FaceCameraFragment
import app.gallaza.ui.BooleanStateHolder
import app.gallaza.ui2.ManualFailedFragment
import app.gallaza.ui2.ManualWaitingFragment
import app.gallaza.ui2.SuspectedResultsFragment
import app.identity.DeferredTask as DelayedAction
import app.identity.ProgressDialogController as InputController
import app.measurement.MeasurementManagerRepository
import app.mfa.GeneralFragment
import app.mfa.MfaMethodSelectionFragment
import app.mfa.CaptchaFragment as MfaStartFragment
import app.mfa.ProviderSelectionFragment
import app.preview.PreviewImage
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.math.roundToInt

/** Single-argument callback whose behaviour is selected by [kind], acting on [receiver]. */
class LambdaAdapter(
    val receiver: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 stores the new text, then reports validity to any validation listener: valid when
        // the text has non-whitespace content or the question is optional, e.g. "  " on a
        // mandatory question reports false and "" on an optional one reports true;
        // SurveyTextFragment applies the same rule.
        0 -> {
            val value = p1 as String
            with(receiver as SurveyTextFragment) {
                inputText = value
                validationListener?.let {
                    val mandatory = questionPoint.value.isMandatory()
                    it.onValidationChanged(
                        QuestionValidationState(!inputText.isBlank() || !mandatory, false),
                    )
                }
            }
            Unit
        }

        // Kind 1 builds the repository from the MeasurementManager of the receiver context, not of
        // the argument.
        1 -> {
            p1 as Context
            MeasurementManagerRepository(MeasurementManager.get(receiver as Context))
        }

        // Kind 2: an element that is the collection itself prints as "(this Collection)", so a
        // self-containing collection does not recurse into its own toString.
        2 -> if (p1 === (receiver as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else p1.toString()

        // Kind 3 formats an entry as key=value with the same self-reference guard on each side,
        // e.g. entry (k, m) inside map m gives "k=(this Map)".
        3 -> (receiver as kotlin.collections.AbstractMap<*, *>).let { m -> (p1 as Map.Entry<*, *>).let { e -> (if (e.key === m) "(this Map)" else e.key.toString()) + "=" + (if (e.value === m) "(this Map)" else e.value.toString()) } }

        // Kind 4: setValue updates the LiveData synchronously, so this kind must run on the main
        // thread.
        4 -> {
            val value = p1 as Boolean
            ((receiver as BooleanStateHolder).state as MutableLiveData<Boolean>).setValue(value)
            Unit
        }

        // Kind 5 drops the result of add, so an element a set rejects as a duplicate still returns
        // Unit.
        5 -> {
            (receiver as MutableCollection<Any?>).add(p1)
            Unit
        }

        6 -> {
            (receiver as CameraSessionFragment).previewImage = p1 as PreviewImage
            Unit
        }

        // Kinds 7 and 8 do the same submission from two fragments; the nullable cast passes null
        // when the fragment has no activity, but any other activity type throws.
        7 -> {
            val text = p1 as String
            with(receiver as FaceAuthFragment) {
                dradaVan.submit(activity as FaceAuthenticationActivity?, text, sharedViewModel.faceAuthSettings)
            }
            Unit
        }

        8 -> {
            val text = p1 as String
            with(receiver as FaceCameraFragment) {
                dradaVan.submit(activity as FaceAuthenticationActivity?, text, sharedViewModel.faceAuthSettings)
            }
            Unit
        }

        // Kind 9 requires the fragment to be attached to a BaseActivity, since a null or different
        // activity fails the cast.
        9 -> {
            p1 as View
            with(receiver as FaceAuthStepFragment) {
                (activity as BaseActivity).router().navigateBack()
            }
            Unit
        }

        // Kind 10 asks the module's built-ins for the array type of the receiver primitive; kind
        // 11 ignores the module and returns the receiver type as it is.
        10 -> (p1 as ModuleDescriptor).builtIns.getPrimitiveArrayKotlinType(receiver as PrimitiveType)

        11 -> {
            p1 as ModuleDescriptor
            receiver as KotlinType
        }

        12 -> if (receiver is app.identity.ProgressDialogController) {
            // The liveness session token arrived (ProgressDialogController.attach): the session
            // is launched from the main thread (DeferredTask 0).
            receiver.mainHandler.post(app.identity.DeferredTask(receiver, p1 as String, 0))
            Unit
        } else {
            val text = p1 as String
            val controller = receiver as InputController
            controller.handler.postDelayed(DelayedAction(controller, text, 0), 50L)
            Unit
        }

        // Kinds 13 to 15 close the flow by posting SingleEvent(true) to the shared closeEvent;
        // kind 15 throws NullPointerException when the fragment's viewModel is null.
        13 -> {
            p1 as View
            (receiver as MfaStartFragment).viewModel.flowState.closeEvent.setValue(SingleEvent(true))
            Unit
        }

        14 -> {
            p1 as View
            (receiver as ProviderSelectionFragment).viewModel.flowState.closeEvent.setValue(SingleEvent(true))
            Unit
        }

        15 -> {
            p1 as View
            (receiver as MfaMethodSelectionFragment).viewModel!!.flowState.closeEvent.setValue(SingleEvent(true))
            Unit
        }

        16 -> {
            p1 as View
            GeneralFragment.handleContinue(receiver as GeneralFragment)
            Unit
        }

        // Kinds 17 and 19 share these steps: the fragment's own tag becomes the flow state's
        // screenTag before continueFlow(true) runs.
        17 -> {
            p1 as View
            with(receiver as SuspectedResultsFragment) {
                viewModel.flowState.screenTag = tag
                viewModel.continueFlow(true)
            }
            Unit
        }

        // Kind 18 opens an email chooser addressed to the partner's support email, or to a fixed
        // fallback when partner info, personalisation or the email is missing at any step; if
        // startActivity throws, the failure is logged instead of crashing.
        18 -> {
            p1 as View
            with(receiver as ManualFailedFragment) {
                val email =
                    (viewModel.partnerInfoState?.data as PartnerInfo?)
                        ?.personalisation
                        ?.supportEmail
                        ?: "support@company.example"
                try {
                    startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:".plus(email))), ""),
                    )
                } catch (e: Exception) {
                    viewModel.loggingHandler().logEvent(
                        GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
                        " - ManualFailedIntent",
                    )
                }
            }
            Unit
        }

        19 -> {
            p1 as View
            with(receiver as ManualWaitingFragment) {
                viewModel.flowState.screenTag = tag
                viewModel.continueFlow(true)
            }
            Unit
        }

        // Kind 20 reads the vector as v1 alpha, v2 lightness and v3, v4 the Oklab a and b axes,
        // clamped into Oklab's ranges so overshooting animation values still form a color, e.g.
        // (1.2, 0.5, 0.7, -0.1) becomes alpha 1, L 0.5, a 0.5, b -0.1 before conversion to the
        // receiver space.
        20 -> {
            val vector = p1 as AnimationVector4D
            Color(
                vector.v2.coerceIn(0f, 1f),
                vector.v3.coerceIn(-0.5f, 0.5f),
                vector.v4.coerceIn(-0.5f, 0.5f),
                vector.v1.coerceIn(0f, 1f),
                ColorSpaces.Oklab,
            ).convert(receiver as ColorSpace)
        }

        // Kind 21 refreshes containerSize on every call, but resizes the eight edge effects,
        // invalidates and releases only when the size differs; left and right effects take height
        // and width in swapped order.
        21 -> with(receiver as AndroidEdgeEffectOverscrollEffect) {
            val newSize = p1 as IntSize
            val hasSizeChanged = containerSize != newSize.toSize()
            containerSize = newSize.toSize()
            if (hasSizeChanged) {
                topEffect.setSize(newSize.width, newSize.height)
                bottomEffect.setSize(newSize.width, newSize.height)
                leftEffect.setSize(newSize.height, newSize.width)
                rightEffect.setSize(newSize.height, newSize.width)
                topEffectNegation.setSize(newSize.width, newSize.height)
                bottomEffectNegation.setSize(newSize.width, newSize.height)
                leftEffectNegation.setSize(newSize.height, newSize.width)
                rightEffectNegation.setSize(newSize.height, newSize.width)
                invalidateOverscroll()
                animateToRelease()
            }
            Unit
        }

        22 -> {
            p1 as Offset
            with(receiver as androidx.compose.foundation.AbstractClickableNode) {
                if (isClickEnabled) {
                    performClick()
                }
            }
            Unit
        }

        23 -> {
            p1 as DrawScope
            (receiver as androidx.compose.runtime.MutableState<Unit>).value = Unit
            Unit
        }

        // Kind 24 scrolls by a delta and keeps the fractional part in accumulator between calls.
        // Example: value 10, maxValue 100, accumulator 0.3 and delta 2.4 give target 12.7,
        // consumed 2.7, value 13, accumulator -0.3, and the call returns 2.4; at value 98 with
        // delta 5 the target clamps to 100, so it returns the 2 consumed.
        24 -> with(receiver as ScrollState) {
            val y = (p1 as Number).toFloat()
            val absolute = value + y
            val previous = accumulator
            val newOffset = (previous + absolute)
                .coerceIn(0f, maxValue.toFloat())
            val absoluteDelta = previous + absolute
            val changed = absoluteDelta != newOffset
            val consumed = newOffset - value
            val consumedInt = consumed.roundToInt()
            setScrollValue(value + consumedInt)
            // Carrying the rounding remainder keeps small deltas from being lost, e.g. five deltas
            // of 0.2 starting at 0 leave the value at 1.
            accumulator = consumed - consumedInt
            if (changed) consumed else y
        }

        25 -> with(receiver as ContentInViewModifier) {
            focusedChild = p1 as LayoutCoordinates
        }

        26 -> (receiver as DraggableNode)
            .canDrag
            .invoke((p1 as PointerInputChange).type)

        // Kind 27 writes into slot 0, so the receiver array needs at least one element.
        27 -> {
            (receiver as Array<Placeable>)[0] = p1 as Placeable
            Unit
        }

        28 -> {
            val info = p1 as InspectorInfo
            info.name = "padding"
            info.properties["paddingValues"] = receiver as PaddingValues
            Unit
        }

        else -> -(receiver as LazyListState).onScroll(-(p1 as Number).toFloat())
    }
}
