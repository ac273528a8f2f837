/*
 * Runs one of many unrelated single-argument callbacks through one class, with the integer id
 * picking the behaviour when invoke is called. Each branch casts target, and in most cases the
 * argument, to the types that branch expects, so a wrong pairing of id and objects throws
 * ClassCastException at call time rather than at construction. Branches that act only by side
 * effect return Unit, and the others return the value they compute. Several branches reach members
 * by name through ReflectInternals instead of calling them directly. No state is shared between
 * calls: each invoke reads only target, id and its argument.
 */
package app.support

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

import android.app.TimePickerDialog
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser as q0_2

import app.codec.ViewClickBinder

import collect.ItemCollector

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.nfcreading.data.models.NFCReadingKeyValuesModelDTO
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCKeyValuesResponseStatus
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoggedIn
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired

import controllers.InputController
import identification.DisposableHost
import identification.cameraController

import events.Event

import app.survey.form.FormFragment

import ids.IdGenerator

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Lambda

import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType as e0_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor as h_2
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor as v_2

import app.inject.NfcRepository as NfcKeysTask
import nfc.NfcReadingTask
import nfc.NfcStatusPoller

import app.survey.theme2.CountrySelectionFragment

import tasks.DelayedTask

import urjanet.UrjanetLoginCallback
import urjanet.UrjanetLoginViewModel

import questionnaire.ClearableTextViewHolder
import questionnaire.ImageUploadViewHolder

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as V_2

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl as B_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl as y_2

/**
 * Single-argument callback shared by several screens; [id] selects which behaviour
 * runs and [target] holds the object it works on.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The id is fixed at construction, so one instance always runs the same branch; branches 0,
     * 10–13, 16 and 20 ignore the argument entirely.
     */
    override fun invoke(o1: Any?): Any? {
        return when (id) {
            0 -> {
                val fragment = target as SupportFragment
                // The continue event is logged before the flow advances, so the log entry exists
                // even if continueFlow throws; SupportFragment binds this branch to its contact
                // button.
                fragment.viewModel.getLogger().logEvent(GallazaLoggingTypeEnum.ADDITIONALSUPPORT.tag, " - continue")
                fragment.viewModel.continueFlow()
                Unit
            }
            1 -> {
                // The argument is the supertypes holder passed to this callback; the !! throws
                // NullPointerException when it is null.
                val supertypes = o1!!
                val typeConstructor = target as h_2
                ReflectInternals.call(h_2::class.java, "getSupertypeLoopChecker", typeConstructor)
                var types: Collection<*> = ReflectInternals.call(supertypes.javaClass, "getAllSupertypes", supertypes) as Collection<*>
                // When no supertypes were collected, the default supertype becomes a one-element
                // list, or an empty list when that call returns null.
                if (types.isEmpty()) {
                    types = ReflectInternals.call(h_2::class.java, "defaultSupertypeIfEmpty", typeConstructor)?.let { listOf(it) } ?: emptyList<Any?>()
                }
                // A non-List collection is copied into a List before processing, and the processed
                // result is written back onto the same holder through setSupertypesWithoutCycles.
                ReflectInternals.call(supertypes.javaClass, "setSupertypesWithoutCycles", supertypes, ReflectInternals.call(h_2::class.java, "processSupertypesWithoutCycles", typeConstructor, types as? List<*> ?: types.toList()))
                Unit
            }
            // Refines the IntersectionTypeConstructor with the given refiner and builds a type
            // from the refined constructor.
            2 -> (target as v_2).refine(o1 as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner).createType()
            3 -> {
                // Computes the erased upper bound of the type parameter carried in the argument,
                // using the TypeParameterUpperBoundEraser target and the argument's
                // ErasureTypeAttributes.
                val parameterAndOptions = o1!!
                val typeParameter = ReflectInternals.call(parameterAndOptions.javaClass, "getTypeParameter", parameterAndOptions) as V_2
                val eraser = target as q0_2
                val options = ReflectInternals.call(parameterAndOptions.javaClass, "getTypeAttr", parameterAndOptions) as ErasureTypeAttributes
                val visited = options.visitedTypeParameters
                // When the parameter's original is already in the visited set, the default type is
                // returned, so a parameter reached again through its own bounds is not expanded a
                // second time.
                if (visited != null && visited.contains(typeParameter.original)) {
                    ReflectInternals.call(q0_2::class.java, "getDefaultType", eraser, options)
                } else {
                    val defaultType = typeParameter.defaultType
                    // LinkedHashSet drops duplicate parameters and keeps first-seen order, giving
                    // the substitution map one entry per parameter.
                    val parameters = LinkedHashSet<V_2>()
                    parameters.addAll(TypeUtilsKt.extractTypeParametersFromUpperBounds(defaultType, visited))
                    // Visited parameters map to star projections; every other one gets its erased
                    // bound computed with typeParameter added to the visited set, and that bound
                    // is then turned into a projection.
                    val substitution = parameters.associateBy({ it.typeConstructor }) { parameter ->
                        if (visited != null && visited.contains(parameter)) {
                            TypeUtils.makeStarProjection(parameter, options)
                        } else {
                            val visitedParameters = options.visitedTypeParameters
                            val erased = eraser.getErasedUpperBound(
                                parameter,
                                options.withNewVisitedTypeParameter(typeParameter)
                            )
                            (ReflectInternals.get(q0_2::class.java, "projectionComputer", eraser) as kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer).computeProjection(parameter, options, eraser, erased)
                        }
                    }
                    // The substitution built above replaces parameters inside typeParameter's own
                    // upper bounds.
                    val upperBounds = ReflectInternals.call(q0_2::class.java, "substituteErasedUpperBounds", eraser, TypeSubstitutor.create(TypeConstructorSubstitution.createByConstructorsMap(substitution)), typeParameter.upperBounds, options) as Set<*>
                    // A non-empty result must hold exactly one bound, or require throws
                    // IllegalArgumentException; an empty result falls back to the default type.
                    if (!upperBounds.isEmpty()) {
                        require(upperBounds.size == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                        upperBounds.first()
                    } else {
                        ReflectInternals.call(q0_2::class.java, "getDefaultType", eraser, options)
                    }
                }
            }
            4 -> {
                // Calls Painter.onDraw by name on the given DrawScope.
                ReflectInternals.call(Painter::class.java, "onDraw", target as Painter, o1 as DrawScope)
                Unit
            }
            5 -> {
                // Appends every element to the collector's list and returns that same list; for
                // example, items [a] with added [b, c] leaves and returns [a, b, c].
                val added = o1 as ArrayList<*>
                val items = (target as ItemCollector).items
                items.addAll(added)
                items
            }
            // Stops polling once the status is no longer processing or polling is disabled.
            6 -> (o1 as NFCReadingKeyValuesModelDTO).status != NFCKeyValuesResponseStatus.Processing.rawValue ||
                    !(target as NfcStatusPoller).config.pollWhileProcessing
            // Branches 7, 8 and 23 each hand the throwable to the target's errorHandler and return
            // Unit; a non-Throwable argument throws ClassCastException.
            7 -> {
                (target as NfcReadingTask).errorHandler.handle(o1 as Throwable)
                Unit
            }
            8 -> {
                (target as NfcKeysTask).errorHandler.handle(o1 as Throwable)
                Unit
            }
            9 -> {
                // An empty list skips the refresh. The cast throws if the fragment has no
                // GallazaMainActivity attached.
                if ((o1 as List<*>).isNotEmpty()) {
                    ((target as CountrySelectionFragment).activity as GallazaMainActivity).mainNavigator.value.refresh()
                }
                Unit
            }
            // Returns the value before incrementing; for example, a counter at 4 returns 4 and is
            // left at 5, so successive calls yield distinct numbers.
            10 -> ((target as IdGenerator).counter as AtomicInteger).getAndIncrement()
            // Passing null clears the stored answer.
            11 -> {
                (target as ImageUploadViewHolder).updateAnswer(null)
                Unit
            }
            // Toggles whether the password text is shown.
            12 -> {
                val field = target as ClearableTextViewHolder
                val inputField = field.inputField
                val clearIcon = field.clearIcon
                // The initialized flag records the current visibility: false switches to readable
                // text and sets it true, and true switches back to masked text; each state shows
                // its own icon resource.
                if (!field.initialized) {
                    clearIcon.setImageResource(2131231367)
                    field.initialized = true
                    inputField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    clearIcon.setImageResource(2131231368)
                    field.initialized = false
                    inputField.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                Unit
            }
            13 -> {
                (target as TimePickerDialog).show()
                Unit
            }
            14 -> {
                val text = o1 as String
                val controller = target as InputController
                // The DelayedTask runs 50 ms later on the controller's handler rather than inside
                // this call, so the text is handled after invoke returns.
                controller.handler.postDelayed(DelayedTask(controller, text, 3), 50L)
                Unit
            }
            15 -> {
                // Nothing happens on false or when no zoom result exists; otherwise the steps run
                // in order: log, post Event(false) to hide loading, release the observer, then
                // finish the zoom session.
                if (o1 as Boolean) {
                    val observer = target as DisposableHost
                    val viewModel = observer.viewModel
                    if (viewModel.cameraSession.zoomResult != null) {
                        viewModel.getLogger().logEvent(GallazaLoggingTypeEnum.CAMERASESSION.tag, "postZoomResults")
                        observer.cameraController.showLoading.value = Event(false)
                        observer.release()
                        observer.viewModel.finishZoomSession()
                    }
                }
                Unit
            }
            16 -> {
                (target as FormFragment).validateFields()
                Unit
            }
            // Built-ins come from the argument module while the string type comes from the target,
            // giving an invariant array-of-String type.
            17 -> (o1 as kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor).builtIns.getArrayType(Variance.INVARIANT, (target as kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns).stringType)
            // The Number is truncated with toInt; an index outside the collection throws, while a
            // group that did not match yields null.
            18 -> (target as MatchGroupCollection)[(o1 as Number).toInt()]
            19 -> {
                // IntRange is inclusive, so last + 1 gives subSequence its exclusive end; for
                // example, 2..4 takes the three characters at indices 2, 3 and 4.
                val range = o1 as IntRange
                (target as CharSequence).subSequence(range.first, range.last + 1).toString()
            }
            // Flags that an I/O error occurred.
            20 -> {
                // Sets the flag by name through ReflectInternals on the given cache.
                ReflectInternals.set(okhttp3.internal.cache.DiskLruCache::class.java, "hasJournalErrors", target as okhttp3.internal.cache.DiskLruCache, true)
                Unit
            }
            21 -> {
                val type = o1 as e0_2
                var result = false
                // Error types give false; otherwise the result is true only when the type's
                // descriptor is a type parameter whose containing declaration differs from target.
                if (!kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt.isError(type)) {
                    val descriptor = type.constructor.declarationDescriptor
                    if (descriptor is V_2 && descriptor.containingDeclaration != target as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor) {
                        result = true
                    }
                }
                result
            }
            22 -> {
                val name = o1 as kotlin.reflect.jvm.internal.impl.name.FqName
                val owner = target as B_2
                // Builds a package view for the name inside the owner module, reusing that
                // module's storageManager read by name.
                y_2(owner, name, ReflectInternals.get(B_2::class.java, "storageManager", owner) as kotlin.reflect.jvm.internal.impl.storage.StorageManager)
            }
            23 -> {
                (target as UrjanetLoginViewModel).errorHandler.handle(o1 as Throwable)
                Unit
            }
            else -> {
                // Every id outside 0–23 lands here.
                val response = o1 as UrjanetLoginResponse
                val callback = target as UrjanetLoginCallback
                val viewModel = callback.viewModel
                // The activity cast runs before the response is examined, so it throws even for
                // responses that would be ignored.
                val activity = callback.activity as GallazaMainActivity
                // The logged-in response goes to the view model's logged-in handler with the
                // activity; an MFA response raises one of three events depending on its challenge,
                // and any other challenge or response type does nothing.
                if (response == UrjanetLoggedIn) {
                    viewModel.onUrjanetLoggedIn(activity)
                } else if (response is UrjanetMFARequired) {
                    val challenge = response.method.challenge
                    val events = viewModel.urjanetEvents
                    if (challenge == MFAMethodEnum.CAPTCHA.value) {
                        events.captchaRequired.value = Event(true)
                    } else if (challenge == MFAMethodEnum.MFA_RESPONSE_CODE_METHOD.value) {
                        events.responseCodeRequired.value = Event(true)
                    } else if (challenge == MFAMethodEnum.ONE_TIME_CODE.value ||
                        challenge == MFAMethodEnum.QUESTION.value ||
                        challenge == MFAMethodEnum.NOTIFICATION.value ||
                        challenge == MFAMethodEnum.PASS_CODE.value
                    ) {
                        events.codeRequired.value = Event(true)
                    }
                }
                Unit
            }
        }
    }
}
