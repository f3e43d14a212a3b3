package com.drabelix.ai.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * The chunks of the answer being streamed. Unlike LiveData's own postValue, which keeps only the
 * last of several values posted before the main thread runs, each posted chunk reaches the
 * observers, in the order posted.
 */
object StreamResponse : LiveData<String>() {
    private val mainHandler = Handler(Looper.getMainLooper())

    public override fun postValue(value: String) {
        mainHandler.post { setValue(value) }
    }
}
