/*
 * Bundles many unrelated zero-argument callbacks into one class: invoke switches on kind, casts
 * target and arg to the types that branch expects, and returns that branch's result, or Unit for
 * branches that only have side effects. The branches span Kotlin reflection's Java class
 * resolution, Coil's animated image decoding, kotlinx.serialization descriptors, Compose lazy
 * layouts, text fields, Material sheets and drawers, and two app adapters. Many branches reach
 * private members of those libraries through LibraryInternals by class and member name. The caller
 * must pair each kind with a target and an arg of the matching types, or the casts throw
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.compose

import android.graphics.ImageDecoder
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
import kotlinx.serialization.json.internal.namingStrategy
import okio.buffer
import app.survey.ui.SurveyAnswerAdapter
import app.identity.LibraryInternals

/** A `() -> Any?` whose body is picked by [kind]; [target] and [arg] are the captured values. */
class SwitchLambda(val target: Any?, val arg: Any?, val kind: Int) : () -> Any? {

    /**
     * Used for kind 8: the scope becomes target and the ObjectRef becomes arg, while declaration
     * is accepted but not stored.
     */
    constructor(owner: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope, declaration: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField, result: Ref.ObjectRef<*>) : this(owner, result, 8)

    /**
     * Used for kind 12: target is the fixed serial name kotlin.Unit and the serializer is arg, so
     * invoking builds an OBJECT descriptor with that name.
     */
    @Suppress("EXPOSED_PARAMETER_TYPE")
    constructor(serializer: kotlinx.serialization.internal.ObjectSerializer<*>) : this("kotlin.Unit", serializer, 12)

    /**
     * A kind outside 0 to 28 is not rejected; it falls to the final branch and runs the
     * drawer-closing callback.
     */
    override fun invoke(): Any? = when (kind) {

        // Looks up the built-in class whose fully qualified name equals the annotation's, through
        // the module's built-ins held by the resolver context, and returns that class's default
        // type.
        0 -> (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.module.builtIns.getBuiltInClassByFqName((arg as kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor).fqName).defaultType

        1 -> {
            // The finally block reads this ref for an ImageDecoder to close, so the header-decoded
            // listener built below is the only code that can fill it.
            val decoderRef = Ref.ObjectRef<Any?>()
            val decoder = target as coil.decode.ImageDecoderDecoder
            // A var because the GIF path below swaps in a wrapped source; the finally block closes
            // whichever source is current at that point.
            var source = LibraryInternals.readField(coil.decode.ImageDecoderDecoder::class.java, "source", decoder) as coil.decode.ImageSource
            // The header is checked only when the decoder enforces a minimum frame delay;
            // otherwise the original source is decoded unchanged.
            if (LibraryInternals.readField(coil.decode.ImageDecoderDecoder::class.java, "enforceMinimumFrameDelay", decoder) as Boolean) {
                val header = source.source()
                // Compares the leading bytes with both GIF header variants; any other format
                // leaves source as it was.
                if (header.rangeEquals(0L, LibraryInternals.readField(LibraryInternals.type("coil.decode.GifDecodeUtils"), "GIF_HEADER_89A", null) as okio.ByteString) || header.rangeEquals(0L, LibraryInternals.readField(LibraryInternals.type("coil.decode.GifDecodeUtils"), "GIF_HEADER_87A", null) as okio.ByteString)) {
                    // Wraps the stream in the frame-delay-rewriting source, buffers it, and
                    // rebuilds an ImageSource around it with no metadata.
                    val rewriting = LibraryInternals.construct(LibraryInternals.type("coil.decode.FrameDelayRewritingSource"), arrayOf(okio.Source::class.java), source.source()) as okio.Source
                    val buffered = rewriting.buffer()
                    val context = (LibraryInternals.readField(coil.decode.ImageDecoderDecoder::class.java, "options", decoder) as coil.request.Options).context
                    // Creates the request context's cache directory on demand and returns it, as
                    // the directory supplier the new ImageSource takes.
                    val loader = { context.cacheDir.apply { mkdirs() } }
                    source = LibraryInternals.construct(LibraryInternals.type("coil.decode.SourceImageSource"), arrayOf(okio.BufferedSource::class.java, kotlin.jvm.functions.Function0::class.java, coil.decode.ImageSource.Metadata::class.java), buffered, loader, null) as coil.decode.ImageSource
                }
            }
            try {
                // Converts the possibly wrapped source with the decoder's own private conversion
                // before handing it to the platform ImageDecoder.
                val imageSource = LibraryInternals.invoke(coil.decode.ImageDecoderDecoder::class.java, "toImageDecoderSource", decoder, arrayOf(coil.decode.ImageSource::class.java), source) as ImageDecoder.Source
                // The listener gets decoderRef, the decoder and arg, which must be a
                // Ref.BooleanRef; the Drawable returned by decodeDrawable is this branch's result.
                ImageDecoder.decodeDrawable(imageSource, LibraryInternals.construct(LibraryInternals.type("coil.decode.ImageDecoderDecoder\$decode\$lambda\$3\$\$inlined\$decodeDrawable\$1"),
                    arrayOf(Ref.ObjectRef::class.java, coil.decode.ImageDecoderDecoder::class.java, Ref.BooleanRef::class.java), decoderRef, decoder, arg as Ref.BooleanRef) as ImageDecoder.OnHeaderDecodedListener)
            } finally {
                (decoderRef.element as ImageDecoder?)?.close()
                // Runs whether decoding returns or throws, so the current source is closed on both
                // paths out of the try.
                source.close()
            }
        }

        // Passes the chosen item to the adapter's listener; a null listener makes this a no-op,
        // and Unit is returned either way.
        2 -> {
            (target as ChoiceAdapter).onOptionChanged?.invoke(arg as ChoiceItem)
            Unit
        }

        3 -> {
            // Merges the default type qualifiers declared by the class or package's own
            // annotations into those inherited from the context, and returns whatever that merge
            // produces.
            val annotations = (arg as kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor).annotations
            val context = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
            context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, annotations, false)
        }

        // Same merge as kind 3, but arg is the annotations themselves rather than the descriptor
        // that owns them.
        4 -> {
            val context = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
            context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers, arg as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations, false)
        }

        // The provider's context is private to it.
        5 -> kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment(
            LibraryInternals.readField(kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider::class.java, "c", target) as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext,
            arg as kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage)

        // Assigns the answer item to the adapter; kind 13 does the same with a page item.
        6 -> {
            (target as SurveyAnswerAdapter).item = arg as answer.Item
            Unit
        }

        /* The values are only read for their null checks; the result is always null. */
        7 -> {
            val component = (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.finder
            // The !! on ownerDescriptor runs before the one on the finder, so a null owner throws
            // NullPointerException first.
            LibraryInternals.readField(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope::class.java, "ownerDescriptor", arg)!!
            component!!
            null
        }

        /* The values are only read for their checks; the result is always null. */
        8 -> {
            // The resolver context is private to the scope, so it is read by field name before the
            // initializer evaluator is taken from its components.
            val component = (LibraryInternals.readField(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope::class.java, "c", target) as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.javaPropertyInitializerEvaluator
            val declaration = (arg as Ref.ObjectRef<*>).element as kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor?
            component!!
            null
        }

        // Builds a SEALED polymorphic descriptor with no type parameters, named by target, whose
        // builder lambda is constructed from the sealed-class serializer passed as arg.
        9 -> kotlinx.serialization.descriptors.buildSerialDescriptor(target as String, kotlinx.serialization.descriptors.PolymorphicKind.SEALED, *emptyArray<SerialDescriptor>(),
            builder = LibraryInternals.construct(LibraryInternals.type("kotlinx.serialization.SealedClassSerializer\$descriptor\$2\$1"), arrayOf(kotlinx.serialization.SealedClassSerializer::class.java), arg)
                as (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit)

        10 -> {
            // Calls the compute function stored on target with the class in arg and wraps the
            // serializer, which may be null, in a CacheEntry that is returned.
            val serializer = (LibraryInternals.readField(target!!.javaClass, "compute", target) as (kotlin.reflect.KClass<*>) -> Any?).invoke(arg as kotlin.reflect.KClass<*>) as kotlinx.serialization.KSerializer<*>?
            LibraryInternals.construct(LibraryInternals.type("kotlinx.serialization.internal.CacheEntry"), arrayOf(kotlinx.serialization.KSerializer::class.java), serializer)
        }

        11 -> {
            // Declares one element per enum constant, in the array's order, under the serial name
            // in arg; constants A and B yield elements A at index 0 and B at index 1.
            val values = LibraryInternals.readField(kotlinx.serialization.internal.EnumSerializer::class.java, "values", target as kotlinx.serialization.internal.EnumSerializer<*>) as Array<Enum<*>>
            val descriptor: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor = kotlinx.serialization.internal.EnumDescriptor(arg as String, values.size)
            for (value in values) {
                // The false flag marks each element as not optional.
                descriptor.addElement(value.name, false)
            }
            descriptor
        }

        12 -> kotlinx.serialization.descriptors.buildSerialDescriptor(target as String, kotlinx.serialization.descriptors.StructureKind.OBJECT, *emptyArray<SerialDescriptor>(),
            builder = LibraryInternals.construct(LibraryInternals.type("kotlinx.serialization.internal.ObjectSerializer\$descriptor\$2\$1"), arrayOf(kotlinx.serialization.internal.ObjectSerializer::class.java), arg)
                as (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit)

        13 -> {
            (target as SurveyAnswerAdapter).item = arg as page.Item
            Unit
        }

        /* Maps every alternative name of an element, and for classes its strategy name, to the element's index. */
        14 -> {
            val dst = LinkedHashMap<String, Int>()
            val descriptor = target as SerialDescriptor
            // The naming strategy is used only for CLASS descriptors; for any other kind strategy
            // is null and only JsonNames aliases are mapped.
            val strategy = descriptor.namingStrategy(arg as kotlinx.serialization.json.Json)
                .takeIf { descriptor.kind == kotlinx.serialization.descriptors.StructureKind.CLASS }
            val count = descriptor.elementsCount
            for (i in 0 until count) {
                // Only the first JsonNames annotation of each element is read; elements without
                // one add no alternative names.
                val names = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().firstOrNull()?.names
                if (names != null) {
                    for (name in names) {
                        // An alias already in the map throws and names both properties; if
                        // elements 0 and 2 both list id, element 2 fails. An alias equal to an
                        // earlier strategy name also throws.
                        if (dst.containsKey(name)) {
                            throw kotlinx.serialization.SerializationException("The suggested name '$name' for property ${
                                descriptor.getElementName(i)} is already one of the names for property ${
                                descriptor.getElementName(dst.getValue(name))} in $descriptor")
                        }
                        dst[name] = i
                    }
                }
                if (strategy != null) {
                    // Strategy names skip the duplicate check, so a clashing name overwrites the
                    // earlier index instead of throwing.
                    dst[strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))] = i
                }
            }
            // A map with no entries is replaced by emptyMap, so the LinkedHashMap built here is
            // not returned.
            if (dst.isEmpty()) emptyMap() else dst
        }

        // trySend never suspends; if the channel is full or closed its failure result is ignored,
        // the value is dropped, and Unit is returned.
        15 -> {
            (target as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(arg)
            Unit
        }

        16 -> {
            // Reads the node's current pinnable container from the composition locals and stores
            // it, possibly null, in the ref given as target.
            val pinnableContainer = (arg as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
            (target as Ref.ObjectRef<Any?>).element = pinnableContainer
            Unit
        }

        17 -> {
            val node = arg as androidx.compose.ui.node.DelegatableNode
            val density = node.requireDensity()
            val marqueeNode = LibraryInternals.type("androidx.compose.foundation.MarqueeModifierNode")
            // Both widths come from the marquee node's private int-state delegates; the spacing is
            // then computed in the node's density from content and container width.
            val contentWidth = (LibraryInternals.readField(marqueeNode, "contentWidth\$delegate", node) as MutableIntState).intValue
            val containerWidth = (LibraryInternals.readField(marqueeNode, "containerWidth\$delegate", node) as MutableIntState).intValue
            with(target as MarqueeSpacing) { density.calculateSpacing(contentWidth, containerWidth) }
        }

        18 -> {
            // Reads the current interval content and builds the grid item provider with a
            // key-to-index map limited to the state's nearest range; kinds 20 and 21 do the same
            // for staggered grids and pagers.
            val content = (target as State<*>).value as LazyGridIntervalContent
            val state = arg as LazyGridState
            LibraryInternals.construct(
                LibraryInternals.type("androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl"),
                arrayOf(LazyGridState::class.java, LazyGridIntervalContent::class.java, androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap::class.java),
                state, content,
                NearestRangeKeyIndexMap(state.nearestRange, content)
            )
        }

        19 -> {
            val p = (target as () -> Any?).invoke() as LazyLayoutItemProvider
            val s = arg as LazyLayoutSemanticState
            // While forward scrolling is possible this returns more than the current position;
            // otherwise it returns the current position (Compose 1.12 estimates both in the state).
            s.maxScrollOffset
        }

        20 -> {
            val content = (target as State<*>).value as LazyStaggeredGridIntervalContent
            val state = arg as LazyStaggeredGridState
            LibraryInternals.construct(
                LibraryInternals.type("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl"),
                arrayOf(LazyStaggeredGridState::class.java, LazyStaggeredGridIntervalContent::class.java, androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap::class.java),
                state, content,
                NearestRangeKeyIndexMap(state.nearestRange, content)
            )
        }

        21 -> {
            val content = (target as State<*>).value as androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<androidx.compose.foundation.pager.PagerIntervalContent>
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
            // Writes the new value only when selection or composition differs, so changing the
            // text from abc to abd with the cursor and composition unchanged leaves the state
            // untouched.
            if (selection != currentFieldValue.value.selection
                || nextState.composition != currentFieldValue.value.composition) {
                currentFieldValue.value = nextState
            }
            Unit
        }

        23 -> {
            // The action callback is fetched through its getter on the text field state in target
            // and called with the IME action from arg; the branch always returns true.
            val textFieldState = LibraryInternals.type("androidx.compose.foundation.text.LegacyTextFieldState")
            (LibraryInternals.invoke(textFieldState, "getOnImeActionPerformed", target, arrayOf<Class<*>>()) as (androidx.compose.ui.text.input.ImeAction) -> Unit)
                .invoke((arg as ImeOptions).imeAction)
            true
        }

        // Computes the magnifier center from the selection manager and the current size held in
        // arg; kind 25 does the same for a text field selection manager.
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
            val scope = LibraryInternals.readField(AnchoredDraggableState::class.java, "anchoredDragScope", s) as androidx.compose.material.AnchoredDragScope
            val anchors = s.anchors
            val value = arg
            val anchor = anchors.positionOf(value)
            // A value with no anchor skips the drag and keeps dragTarget, yet still becomes
            // current.
            if (!anchor.isNaN()) {
                scope.dragTo(anchor)
                // dragTarget is cleared only after dragTo returns, so it stays set while the drag
                // runs.
                LibraryInternals.invoke(AnchoredDraggableState::class.java, "setDragTarget", s, arrayOf(Any::class.java), null)
            }
            LibraryInternals.invoke(AnchoredDraggableState::class.java, "setCurrentValue", s, arrayOf(Any::class.java), value)
            Unit
        }

        27 -> {
            // Compose 1.12's BottomSheetState takes the density when it is built and has no setter.
            (target as BottomSheetScaffoldState).bottomSheetState
            // arg is only cast, so an arg that is not a Density still throws ClassCastException,
            // while the sheet state is read and left unchanged.
            arg as Density
            Unit
        }

        28 -> {
            (target as BottomDrawerState).density = arg as Density
            Unit
        }

        else -> {
            // Closes only when confirmStateChange allows Closed; the close runs in a coroutine
            // launched on arg, so true is returned before the drawer has finished closing.
            val drawerState = target as BottomDrawerState
            if (drawerState.confirmStateChange(BottomDrawerValue.Closed)) {
                (arg as CoroutineScope).launch { drawerState.close() }
            }
            true
        }
    }
}
