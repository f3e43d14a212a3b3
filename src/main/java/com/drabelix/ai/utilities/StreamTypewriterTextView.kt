package com.drabelix.ai.utilities

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.drabelix.ai.view.chat.ChatViewModel
import com.google.android.material.textview.MaterialTextView

class StreamTypewriterTextView : MaterialTextView {

    private var mViewModel: ChatViewModel? = null
    private var mItemId: Long? = null
    private var mDelay: Long = 50

    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    fun animateText(text: String, item: Long, viewModel: ChatViewModel?) {
        mViewModel = viewModel
        mItemId = item
        setText("")

        // Cancelling first keeps a single tick chain per view when animateText is called again.
        mHandler.removeCallbacks(characterAdder)
        mHandler.postDelayed(characterAdder, mDelay)
    }

    // Appends the next streamed word and reschedules itself until the full response has arrived
    private val characterAdder: Runnable = object : Runnable {
        override fun run() {
            // The index stops one short of the end, so this never appends the last entry of mText.
            if (mViewModel!!.mIndex < mViewModel!!.mText.size - 1) {
                mViewModel?.let { it.strText = it.strText + mViewModel!!.mText[it.mIndex++] + " " }
                text = mViewModel?.strText
            }
            // Keeps ticking while the response is incomplete, even with no new words, so words
            // added later still appear, and after it until the received words are shown.
            if (mViewModel != null && (!mViewModel!!.isGotFullResponse || mViewModel!!.mIndex < mViewModel!!.mText.size - 1)) {
                mHandler.postDelayed(this, mDelay)
            }
        }
    }

    fun removeCallBack() {
        mHandler.removeCallbacks(characterAdder)
    }
}
