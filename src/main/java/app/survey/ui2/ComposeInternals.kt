@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.survey.ui2

import android.widget.EdgeEffect
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import java.util.WeakHashMap

/*
 * Compose foundation state that LambdaAdapter's Compose cases (overscroll resize, scroll delta,
 * focused child) read and write, and that the library keeps private: reached here by reflection.
 */

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>) =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** The part of the last scroll delta below one pixel, carried into the next one. */
internal var ScrollState.accumulator: Float
    get() = field(ScrollState::class.java, "accumulator").getFloat(this)
    set(value) = field(ScrollState::class.java, "accumulator").setFloat(this, value)

/** Sets the scroll position (the library's private setter of value). */
internal fun ScrollState.setScrollValue(value: Int) {
    method(ScrollState::class.java, "setValue", Int::class.javaPrimitiveType!!).invoke(this, value)
}

private fun Long.toSize() = Size(Float.fromBits((this ushr 32).toInt()), Float.fromBits(this.toInt()))

private fun Size.packed() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

/** The overscroll container's size; setting it also sizes edge effects made later. */
internal var AndroidEdgeEffectOverscrollEffect.containerSize: Size
    get() = field(AndroidEdgeEffectOverscrollEffect::class.java, "containerSize").getLong(this).toSize()
    set(value) {
        field(AndroidEdgeEffectOverscrollEffect::class.java, "containerSize").setLong(this, value.packed())
        val wrapper = edgeEffectWrapper()
        method(wrapper.javaClass, "updateSize-ozmzZPI", Long::class.javaPrimitiveType!!).invoke(wrapper, value.packed())
    }

private fun AndroidEdgeEffectOverscrollEffect.edgeEffectWrapper(): Any =
    field(AndroidEdgeEffectOverscrollEffect::class.java, "edgeEffectWrapper").get(this)!!

private fun AndroidEdgeEffectOverscrollEffect.effect(name: String): EdgeEffect {
    val wrapper = edgeEffectWrapper()
    return method(wrapper.javaClass, "getOrCreate$name").invoke(wrapper) as EdgeEffect
}

internal val AndroidEdgeEffectOverscrollEffect.topEffect: EdgeEffect get() = effect("TopEffect")
internal val AndroidEdgeEffectOverscrollEffect.bottomEffect: EdgeEffect get() = effect("BottomEffect")
internal val AndroidEdgeEffectOverscrollEffect.leftEffect: EdgeEffect get() = effect("LeftEffect")
internal val AndroidEdgeEffectOverscrollEffect.rightEffect: EdgeEffect get() = effect("RightEffect")
internal val AndroidEdgeEffectOverscrollEffect.topEffectNegation: EdgeEffect get() = effect("TopEffectNegation")
internal val AndroidEdgeEffectOverscrollEffect.bottomEffectNegation: EdgeEffect get() = effect("BottomEffectNegation")
internal val AndroidEdgeEffectOverscrollEffect.leftEffectNegation: EdgeEffect get() = effect("LeftEffectNegation")
internal val AndroidEdgeEffectOverscrollEffect.rightEffectNegation: EdgeEffect get() = effect("RightEffectNegation")

/** Releases stretched edge effects (the library's animateToReleaseIfNeeded). */
internal fun AndroidEdgeEffectOverscrollEffect.animateToRelease() {
    method(AndroidEdgeEffectOverscrollEffect::class.java, "animateToReleaseIfNeeded").invoke(this)
}

private val focusedChildren = WeakHashMap<ContentInViewNode, LayoutCoordinates?>()

/**
 * The focused child kept in view. The node asks for its bounds through its getFocusedRect
 * function, which setting this points at the child (none once it is detached).
 */
internal var ContentInViewNode.focusedChild: LayoutCoordinates?
    get() = focusedChildren[this]
    set(value) {
        focusedChildren[this] = value
        val node = this
        val rect: () -> Rect? = {
            value?.takeIf { it.isAttached }?.let { node.requireLayoutCoordinates().localBoundingBoxOf(it, false) }
        }
        field(ContentInViewNode::class.java, "getFocusedRect").set(this, rect)
    }

/** Whether the clickable is enabled (the library's protected enabled). */
internal val androidx.compose.foundation.AbstractClickableNode.isClickEnabled: Boolean
    get() = field(androidx.compose.foundation.AbstractClickableNode::class.java, "enabled").getBoolean(this)

/** Runs the clickable's onClick (the library keeps it protected). */
internal fun androidx.compose.foundation.AbstractClickableNode.performClick() {
    @Suppress("UNCHECKED_CAST")
    (field(androidx.compose.foundation.AbstractClickableNode::class.java, "onClick").get(this) as () -> Unit)()
}
