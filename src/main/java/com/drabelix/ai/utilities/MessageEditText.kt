/*
 * Reports typing start and stop to a single listener by watching its own text. The first edit
 * after a pause sends true once. Every edit then reschedules the stop notice 800 ms ahead on a
 * main-looper handler, and that Runnable sends false and resets the state. With no listener set,
 * edits are not tracked.
 */
package com.drabelix.ai.utilities

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class MessageEditText : AppCompatEditText, TextWatcher {

    constructor(context: Context?): super(context!!)
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle)

    interface OnTypingModified {
        fun onIsTypingModified(view: EditText, isTyping: Boolean)
    }

    private var typingChangedListener: OnTypingModified? = null
    fun setOnTypingModified(typingChangedListener: OnTypingModified) {
        this.typingChangedListener = typingChangedListener
    }
    private var currentTypingState: Boolean = false
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private val stoppedTypingNotifier = Runnable {
        typingChangedListener?.let { it ->
            it.onIsTypingModified(this, false)
            currentTypingState = false
        }
    }

    init {
        // The view registers itself as its own watcher, so afterTextChanged runs for every edit.
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {

    }


    override fun afterTextChanged(s: Editable) {
        typingChangedListener?.let { it ->
            if(!currentTypingState)
            {
                it.onIsTypingModified(this, true)
                currentTypingState=true
            }
            // Removing before reposting debounces the stop notice: edits at 0 and 500 ms send
            // false at 1300 ms, not at 800.
            mHandler.removeCallbacks(stoppedTypingNotifier)
            mHandler.postDelayed(stoppedTypingNotifier, TypingInterval.toLong())
        }

    }

    companion object {
        private const val TypingInterval = 800
    }

}
