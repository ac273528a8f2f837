/*
 * Builds a bottom bar whose content is a GallazaSnackBarView inflated from a layout. Callers store
 * the text and colors through the companion's chained calls, then call make with any view on
 * screen. make finds a host parent, inflates the content, applies the stored settings and wires
 * the done button to dismiss the bar. The settings live in shared static fields until a bar is
 * dismissed, so the setup calls must come before make, and only one bar should be set up at a
 * time.
 */
package com.gallaza.gallazaSdk.uicomponents.core

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.gallaza.gallazaSdk.R

internal class GallazaSnackBar(
    parent: ViewGroup,
    content: GallazaSnackBarView
) : BaseTransientBottomBar<GallazaSnackBar>(parent, content, content) {

    init {
        // The outer view is made transparent and unpadded so that only the inflated content's own
        // background and spacing show.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * These hold resource ids, not resolved values, and null means the layout's defaults are
         * kept.
         */
        private var text: Int? = null
        private var textColor: Int? = null
        private var backgroundColor: Int? = null

        fun withText(text: Int): Companion {
            this.text = text
            return this
        }

        fun withColors(backgroundColor: Int, textColor: Int): Companion {
            this.backgroundColor = backgroundColor
            this.textColor = textColor
            return this
        }

        fun make(view: View): GallazaSnackBar? {
            // Walk up the hierarchy looking for a CoordinatorLayout or the window's content frame
            var target: View? = view
            var actualParent: ViewGroup? = null
            // The search stops at the first CoordinatorLayout or at the window content frame. Any
            // other FrameLayout is only remembered, so the outermost one wins: for a view in
            // FrameLayout A, inside FrameLayout B, inside a LinearLayout, the parent ends up as B.
            do {
                if (target is CoordinatorLayout) {
                    actualParent = target
                    break
                }
                if (target is FrameLayout) {
                    if (target.id == android.R.id.content) {
                        actualParent = target
                        break
                    } else {
                        actualParent = target
                    }
                }
                val parent = target?.parent
                target = if (parent is View) parent else null
            } while (target != null)

            // With no FrameLayout or CoordinatorLayout above the view there is no host, and make
            // returns null.
            actualParent ?: return null

            val inflater = LayoutInflater.from(view.context)
            val content = inflater.inflate(
                R.layout.view_gallaza_snackbar,
                actualParent,
                false
            ) as GallazaSnackBarView

            // Colors are applied only as a pair; if only one was stored, neither is used.
            if (backgroundColor != null && textColor != null) {
                content.setupColors(backgroundColor!!, textColor!!)
            }
            if (text != null) {
                content.setupText(text!!)
            }

            val snackBar = GallazaSnackBar(actualParent, content)
            content.setupButton { snackBar.dismiss() }

            // The builder settings apply to a single bar only
            snackBar.addCallback(object : BaseTransientBottomBar.BaseCallback<GallazaSnackBar?>() {
                override fun onShown(sb: GallazaSnackBar?) {}

                // The shared settings are cleared only here, so a bar that is never dismissed
                // leaves them in place for the next make.
                override fun onDismissed(transientBottomBar: GallazaSnackBar?, event: Int) {
                    text = null
                    textColor = null
                    backgroundColor = null
                }
            })

            return snackBar
        }
    }
}
