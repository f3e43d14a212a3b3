/*
 * Detects and toggles the soft keyboard through window insets rather than input-method APIs.
 * addKeyboardInsetListener reads the current IME visibility with isVisible, reports it once at
 * once, and afterwards reports only changes seen on inset dispatches. The hide and show overloads
 * find a Window from an Activity or a view's context and pass it to hideKeyboard or showKeyboard.
 * Those methods change focus first, then post the inset controller call to the view's queue.
 */
package com.drabelix.ai.utilities

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtil {
    private val imeInset: Int = WindowInsetsCompat.Type.ime()

    fun View.addKeyboardInsetListener(keyboardCallback: (Boolean) -> Unit) {
        val view = this
        // This captured flag is shared with the listener lambda, so repeated inset dispatches with
        // the same IME state trigger no callback.
        var isKeyboardVisible = view.isVisible()

        keyboardCallback(isKeyboardVisible)

        // Setting this listener replaces any inset listener already set on the same view.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val newVisibility = view.isVisible()

            if (newVisibility != isKeyboardVisible) {
                keyboardCallback(newVisibility)
                isKeyboardVisible = newVisibility
            }

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    // -------------------------------------------------------------------------------------------
    // HIDE KEYBOARD
    // -------------------------------------------------------------------------------------------

    fun hide(activity: Activity?) {
        activity?.window?.apply {
            // With no focused view in the activity, nothing is hidden.
            activity.currentFocus?.let { focusedView ->
                hideKeyboard(this, focusedView)
            }
        }
    }

    fun hide(view: View?) {
        view?.apply {
            val context = context

            // A context that merely wraps an Activity fails this check, so the call does nothing.
            if (context is Activity) {
                hideKeyboard(context.window, this)
            }
        }
    }

    fun hide(window: Window?, view: View?) {
        if (view == null) {
            return
        }

        hideKeyboard(window, view)
    }

    fun hideKeyboard(window: Window?, view: View?) {
        // Focus is cleared at once, while the hide runs later from the view's message queue.
        view?.clearFocus()

        view?.post {
            if (window == null) {
                return@post
            }

            WindowCompat.getInsetsController(window, view).hide(imeInset)
        }
    }

    // -------------------------------------------------------------------------------------------
    // IS KEYBOARD VISIBLE
    // -------------------------------------------------------------------------------------------

    fun View.isVisible(): Boolean {
        // A detached view has no root insets, which counts as hidden.
        return ViewCompat.getRootWindowInsets(this)?.isVisible(imeInset) ?: false
    }

    // -------------------------------------------------------------------------------------------
    // SHOW KEYBOARD
    // -------------------------------------------------------------------------------------------

    fun show(view: View?) {
        view?.apply {
            if (context is Activity) {
                showKeyboard((context as Activity).window, this)
            }
        }
    }

    fun show(window: Window?, view: View?) {
        // A null window does nothing, and a null view is ignored inside showKeyboard.
        window?.apply {
            showKeyboard(window, view)
        }
    }



    fun showKeyboard(window: Window?, view: View?) {
        view?.apply {
            // The view must be focusable and focused before the IME is shown.
            isFocusable = true
            requestFocus()

            window?.let {
                view.post {
                    val controller = WindowCompat.getInsetsController(window, this)
                    controller.show(imeInset)
                }
            }
        }
    }



}
