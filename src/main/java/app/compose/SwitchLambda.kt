@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.compose

import android.graphics.ImageDecoder
import androidx.compose.foundation.MarqueeModifierNode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.ui2.ChoiceAdapter
import app.ui2.ChoiceItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames
import app.survey.ui.SurveyAnswerAdapter
import app.identity.LibraryInternals

/** A `() -> Any?` whose body is picked by [kind]; [target] and [arg] are the captured values. */
class SwitchLambda(val target: Any?, val arg: Any?, val kind: Int) : () -> Any? {

    /**
     * The declaration argument is not stored; only [owner] and [result] are kept, and the body is
     * kind 8.
     */
    constructor(owner: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope, declaration: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField, result: Ref.ObjectRef<*>) : this(owner, result, 8)

    /**
     * Fixes [target] to the name "kotlin.Unit" and selects kind 12 with [serializer] as [arg].
     */
    constructor(serializer: Of.a0_2) : this("kotlin.Unit", serializer, 12)

    /**
     * Kinds not listed below, including negative ones, all run the final branch.
     */
    override fun invoke(): Any? = when (kind) {

        0 -> (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.module.builtIns.getBuiltInClassByFqName((arg as kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor).fqName).defaultType

        1 -> {
            // Starts null; the finally block closes whatever decoder ends up stored here, if any.
            val decoderRef = Ref.ObjectRef<Any?>()
            val decoder = target as G3.B_2
            var source: G3.C_2 = decoder.a
            // The source is wrapped only when the flag is set and the header check at offset 0
            // passes for either of two values.
            if (decoder.c) {
                val header = source.v()
                if (header.N(0L, G3.t_2.b) || header.N(0L, G3.t_2.a)) {
                    val rewriting = G3.s(source.v())
                    val buffered = Lg.F_2(rewriting)
                    val context = decoder.b.a
                    val loader = G3.D_2(context, 0)
                    source = G3.F_2(buffered, loader, null)
                }
            }
            // The finally block runs even when decoding throws, so both the decoder and the source
            // get closed.
            try {
                val imageSource = G3.B_2.b(decoder, source)
                ImageDecoder.decodeDrawable(imageSource, G3.z_2(decoderRef, decoder, arg as he.w_2))
            } finally {
                (decoderRef.element as ImageDecoder?)?.close()
                source.close()
            }
        }

        // A null callback means nothing is called, but Unit is still returned.
        2 -> {
            (target as ChoiceAdapter).onOptionChanged?.invoke(arg as ChoiceItem)
            Unit
        }

        3 -> {
            val annotations = (arg as kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor).annotations
            val context = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
            context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, annotations, false)
        }

        4 -> {
            val context = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
            context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, arg as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations, false)
        }

        // The provider's context is private to it.
        5 -> kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment(
            LibraryInternals.readField(kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider::class.java, "c", target) as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext,
            arg as kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage)

        6 -> {
            (target as SurveyAnswerAdapter).item = arg as answer.Item
            Unit
        }

        /* The values are only read for their null checks; the result is always null. */
        7 -> {
            val component = (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.finder
            LibraryInternals.readField(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope::class.java, "ownerDescriptor", arg)!!
            component!!
            null
        }

        /* The values are only read for their checks; the result is always null. */
        8 -> {
            val component = (LibraryInternals.readField(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope::class.java, "c", target) as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.javaPropertyInitializerEvaluator
            val declaration = (arg as Ref.ObjectRef<*>).element as kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor?
            component!!
            null
        }

        9 -> L5.J5_2.c(target as String, Mf.c.c, emptyArray<SerialDescriptor>(), Kf.f_2(arg as Kf.g_2, 1))

        10 -> {
            val serializer = ((target as e4.c).c_3 as (ne.d_2) -> Any?).invoke(arg as ne.d_2) as Kf.b
            Of.k_2(serializer)
        }

        11 -> {
            val values = (target as Of.B_2).a
            // The descriptor is sized to the value count, and each value adds one element under
            // its name in array order.
            val descriptor: Of.f0 = Of.A_2(arg as String, values.size)
            for (value in values) {
                descriptor.b(value.name, false)
            }
            descriptor
        }

        12 -> L5.J5_2.c(target as String, Mf.m_2.e, emptyArray<SerialDescriptor>(), Ce.m_2(arg as Of.a0_2, 23))

        13 -> {
            (target as SurveyAnswerAdapter).item = arg as page.Item
            Unit
        }

        /* Maps every alternative name of an element to the element's index. */
        14 -> {
            val dst = LinkedHashMap<String, Int>()
            val descriptor = target as SerialDescriptor
            Qf.n_2.n(descriptor, arg as Pf.b)
            val count = descriptor.elementsCount
            for (i in 0 until count) {
                // Only the first JsonNames annotation of each element is read; elements without
                // one add nothing.
                val names = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().firstOrNull()?.names
                if (names != null) {
                    for (name in names) {
                        // A name already mapped throws, whether it came from another element or
                        // earlier in the same one.
                        if (dst.containsKey(name)) {
                            throw Kf.n_2("The suggested name '$name' for property ${
                                descriptor.getElementName(i)} is already one of the names for property ${
                                descriptor.getElementName(dst.getValue(name))} in $descriptor")
                        }
                        dst[name] = i
                    }
                }
            }
            // With no alternative names, the shared empty map is returned instead of the empty
            // LinkedHashMap.
            if (dst.isEmpty()) emptyMap() else dst
        }

        15 -> {
            (target as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(arg)
            Unit
        }

        16 -> {
            val pinnableContainer = (arg as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
            (target as Ref.ObjectRef<Any?>).element = pinnableContainer
            Unit
        }

        17 -> {
            val node = arg as MarqueeModifierNode
            val density = node.requireDensity()
            val contentWidth = (LibraryInternals.readField(MarqueeModifierNode::class.java, "contentWidth\$delegate", node) as MutableIntState).intValue
            val containerWidth = (LibraryInternals.readField(MarqueeModifierNode::class.java, "containerWidth\$delegate", node) as MutableIntState).intValue
            with(target as MarqueeSpacing) { density.calculateSpacing(contentWidth, containerWidth) }
        }

        18 -> {
            val content = (target as State<*>).value as LazyGridIntervalContent
            val state = arg as LazyGridState
            // Each call builds a new key index map from the state's nearest range; kinds 20 and 21
            // do the same.
            androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl(
                state, content,
                NearestRangeKeyIndexMap(state.nearestRange, content)
            )
        }

        19 -> {
            val p = (target as () -> Any?).invoke() as LazyLayoutItemProvider
            val s = arg as LazyLayoutSemanticState
            // While forward scrolling is possible this returns one past the item count, e.g. 11.0
            // for 10 items; otherwise it returns the current position.
            if (s.canScrollForward) p.itemCount + 1.0F else s.currentPosition
        }

        20 -> {
            val content = (target as State<*>).value as LazyStaggeredGridIntervalContent
            val state = arg as LazyStaggeredGridState
            androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl(
                state, content,
                NearestRangeKeyIndexMap(state.nearestRange, content)
            )
        }

        21 -> {
            val content = (target as State<*>).value as PagerLayoutIntervalContent
            val state = arg as PagerState
            PagerLazyLayoutItemProvider(
                state, content,
                NearestRangeKeyIndexMap(state.nearestRange, content)
            )
        }

        22 -> {
            val nextState = target as TextFieldValue
            val selection = nextState.selection
            val currentFieldValue = arg as MutableState<TextFieldValue>
            // Writes back only when selection or composition differs; a change in text alone
            // leaves the state untouched.
            if (selection != currentFieldValue.value.selection
                || nextState.composition != currentFieldValue.value.composition) {
                currentFieldValue.value = nextState
            }
            Unit
        }

        23 -> {
            (target as LegacyTextFieldState).onImeActionPerformed((arg as ImeOptions).imeAction)
            // Reports the action as handled every time.
            true
        }

        24 -> calculateSelectionMagnifierCenterAndroid(
            target as SelectionManager,
            (arg as MutableState<IntSize>).value
        )

        25 -> calculateSelectionMagnifierCenterAndroid(
            target as TextFieldSelectionManager,
            (arg as MutableState<IntSize>).value
        )

        /* Moves to the anchor of the value if it has one, then makes the value current. */
        26 -> {
            val s = target as AnchoredDraggableState<Any?>
            val scope = s.anchoredDragScope
            val anchors = s.anchors
            val value = arg
            val anchor = anchors[value]
            // A value with no anchor skips the drag and keeps animationTarget, yet still becomes
            // current.
            if (anchor != null) {
                scope.dragTo(anchor)
                s.animationTarget = null
            }
            s.currentValue = value
            Unit
        }

        27 -> {
            (target as BottomSheetScaffoldState).bottomSheetState.density = arg as Density
            Unit
        }

        28 -> {
            (target as BottomDrawerState).density = arg as Density
            Unit
        }

        else -> {
            val drawerState = target as BottomDrawerState
            // The close is launched only if the drawer confirms the change to Closed; true is
            // returned either way.
            if (drawerState.confirmStateChange(BottomDrawerValue.Closed)) {
                (arg as CoroutineScope).launch { drawerState.close() }
            }
            true
        }
    }
}
