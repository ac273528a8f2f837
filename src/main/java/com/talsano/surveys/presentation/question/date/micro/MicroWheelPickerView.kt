/*
 * A snapping list of strings whose selection is the item in the middle of the visible range.
 * selectedIndex changes in two ways: setNewValue sets it and scrolls there without firing
 * onValueChanged, and the scroll listener sets it when a user drag comes to rest on a different
 * item, then fires the callback. setupView must run first, because setWheelData and setNewValue do
 * nothing without an adapter.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import microdate.WheelAdapter

internal class MicroWheelPickerView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    private val recyclerView: RecyclerView
    private val layoutManager: LinearLayoutManager
    private val snapHelper: LinearSnapHelper
    private val midValue get() = (recyclerView.layoutManager as LinearLayoutManager).run {
        // Example: completely visible items 3 to 7 give 3 + (7 - 3) / 2 = 5.
        findFirstCompletelyVisibleItemPosition() + (findLastCompletelyVisibleItemPosition() - findFirstCompletelyVisibleItemPosition()) / 2
    }

    var adapter: WheelAdapter? = null
    var onValueChanged: (() -> Unit)? = null
    private var selectedIndex = 0
    /** The item at the selected position, or null when there is none. */
    val selectedValue: String? get() = adapter?.items?.getOrNull(selectedIndex)

    init {

        recyclerView = inflate(context, R.layout.micro_wheel_picker_view, this)
            .findViewById(R.id.wheelRecyclerView)

        // The layout must declare a LinearLayoutManager, as this cast fails otherwise.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        snapHelper = LinearSnapHelper().apply { attachToRecyclerView(recyclerView) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only scrolls begun by a drag count, so the scrollToPosition in setNewValue never
            // triggers the callback.
            private var scrollStarted = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollStarted) {
                        if (selectedIndex != midValue) {
                            // The callback fires only when the settled position differs, so a drag
                            // back to the same item reports nothing.
                            selectedIndex = midValue
                            onValueChanged?.invoke()
                        }
                        scrollStarted = false
                    }
                }
            }
        })
    }

    fun setNewValue(newValue: String) {
        // Not calling onValueChanged here keeps MicroDateView's refill of the day wheel from
        // feeding back into its listener.
        adapter?.run {
            items?.indexOf(newValue)?.let {
                selectedIndex = it
                layoutManager.scrollToPosition(selectedIndex)
            }
        }
    }

    fun setupView(colorScheme: MicroColorScheme) {
        adapter = WheelAdapter(colorScheme).also {
            recyclerView.adapter = it
        }
    }

    fun setWheelData(data: List<String>) {
        adapter?.let {
            // Copied into a new list; selectedIndex is kept, so callers follow this with
            // setNewValue.
            it.items = ArrayList(data)
            it.notifyDataSetChanged()
        }
    }
}
