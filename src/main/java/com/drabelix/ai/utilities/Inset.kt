/*
 * Makes views pad themselves by window insets. Each public entry picks the inset types and sides,
 * and one private helper does the work. That helper records the view's padding at the moment of
 * the call and installs a listener that recomputes the padding from that base on every insets
 * pass. Because the base is captured once, repeated passes do not stack insets.
 */
package com.drabelix.ai.utilities

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the system bars' insets on the chosen sides, added to its own padding.
 */
object Inset {

    @JvmStatic
    fun addSystemWindowInsetToPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        // Covers the system bars only, so the keyboard can still overlap the content.
        view.addInsetPadding(WindowInsetsCompat.Type.systemBars(), left, top, right, bottom)
    }

    /** The same, with the keyboard's inset too, so the content stays above it. */
    @JvmStatic
    fun addSystemWindowInsetToPaddingWithKeyboardAdjustment(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        view.addInsetPadding(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(), left, top, right, bottom)
    }

    /**
     * The JvmName keeps this extension from clashing on the JVM with the static method that has
     * the same name and parameters.
     */
    @JvmName("addSystemWindowInsetToPaddingOf")
    fun View.addSystemWindowInsetToPadding(left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false) {
        addSystemWindowInsetToPadding(this, left, top, right, bottom)
    }

    private fun View.addInsetPadding(types: Int, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        // Captured before any inset is applied. For example, a bottom padding of 16 with a 48 px
        // navigation bar gives 64 on every pass, not 112 on the second.
        val start = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // Replaces any insets listener already set on the view.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
            val insets = windowInsets.getInsets(types)
            v.setPadding(
                start[0] + if (left) insets.left else 0,
                start[1] + if (top) insets.top else 0,
                start[2] + if (right) insets.right else 0,
                start[3] + if (bottom) insets.bottom else 0
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // Requests a pass right away, so the padding is applied even when the view is already
        // attached.
        ViewCompat.requestApplyInsets(this)
    }
}
