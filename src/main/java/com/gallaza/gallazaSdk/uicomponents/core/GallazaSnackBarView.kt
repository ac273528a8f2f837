/*
 * Provides the content view of the custom bar: a text, an image and a done button, inflated from a
 * layout. The setup methods take resource ids and resolve them against the view's context. The bar
 * calls the animation hooks, and the done button's action is supplied by the caller through
 * setupButton.
 */
package com.gallaza.gallazaSdk.uicomponents.core

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.gallaza.gallazaSdk.R

internal class GallazaSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    private lateinit var textView: TextView
    private lateinit var imagView: ImageView
    private lateinit var button: TextView

    /**
     * requireViewById throws if the layout lacks any of these three ids, so a wrong layout fails
     * as soon as the view is built.
     */
    init {
        inflate(context, R.layout.view_snackbar, this).apply {
            textView = ViewCompat.requireViewById<TextView>(this, R.id.text)
            imagView = ViewCompat.requireViewById<ImageView>(this, R.id.image)
            button = ViewCompat.requireViewById<TextView>(this, R.id.done)
        }

        // Turning off clipping lets children draw into the padding area.
        clipToPadding = false
    }

    /**
     * The delay and duration passed in are not used; the set runs with a fixed 500 ms and an
     * overshoot curve.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            setDuration(500L)
            start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {}

    /**
     * Each call replaces the previous click listener.
     */
    fun setupButton(success: () -> Unit) {
        button.setOnClickListener {
            success()
        }
    }

    /**
     * Both parameters are color resource ids; textColor is used for both the message and the
     * button.
     */
    fun setupColors(
        backgroundColor: Int,
        textColor: Int
    ) {
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        textView.setTextColor(ContextCompat.getColor(context, textColor))
        button.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * The parameter is a string resource id, not literal text.
     */
    fun setupText(text: Int) {
        textView.setText(text)
    }

    companion object {
        /** The done button's click ([setupButton]) as a static bridge: runs [success]. */
        @JvmStatic
        fun d(view: android.view.View, success: () -> Unit) = success()
    }
}
