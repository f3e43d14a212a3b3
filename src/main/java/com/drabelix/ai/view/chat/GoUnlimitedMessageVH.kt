/*
 * Renders a chat message in a left-aligned bubble. While the entity is Streaming, it reveals the
 * message one word every 50 ms through a main-thread Handler, then swaps in the full styled text.
 * bind resets the shared fields (item, index, text, textList) that the characterAdder runnable
 * reads and advances on each tick, and it cancels any pending tick first. When the last word is
 * reached, the entity is marked Completed and passed to animationCompleted, so later binds skip
 * the animation. In both paths the first occurrence of the R.string.unlimited text is made bold,
 * underlined and green, and taps on the message go to listener with the bound position.
 */
package com.drabelix.ai.view.chat

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.drabelix.ai.R
import com.drabelix.ai.databinding.RMsgTextLeftBinding
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.view.base.BaseViewHolder

class GoUnlimitedMessageVH(
    private val binding: RMsgTextLeftBinding,
    private val callback: (Boolean) -> Unit,
    private val listener: (Int, MessageEntity, View) -> Unit,
    private val animationCompleted: (MessageEntity) -> Unit,
) :
    BaseViewHolder<MessageEntity>(binding.root) {
    private var item: MessageEntity? = null
    private var position: Int? = null
    /**
     * Words of the streaming message, split on single spaces after trimming; characterAdder walks
     * them by index.
     */
    private var textList: List<String> = emptyList()
    private var index = 0
    /**
     * Text revealed so far; each tick appends one word plus a trailing space.
     */
    private var text: String = ""
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Calls callback(true) only when the view's new height differs from its height before this
     * layout pass, for example when a new word wraps onto another line.
     */
    private val heightListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (view.height != (oldBottom - oldTop)) {
            callback(true)
        }
    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun bind(position: Int, model: MessageEntity) {
        this.position = position
        item = model
        index = 0
        text = ""
        binding.message.setOnClickListener {
            item?.let { it1 -> listener(position, it1, binding.message) }
        }
        // Only a Streaming entity is animated; any other status shows the full text at once.
        if (item?.status == "Streaming") {
            textList = (item?.message?.trim() ?: "").split(" ")
            // Cancels a tick left over from an earlier bind, so two runnables never advance the
            // same index.
            mHandler.removeCallbacks(characterAdder)
            mHandler.postDelayed(characterAdder, 50)
            // The one listener of this holder, so rebinding never stacks another.
            binding.message.removeOnLayoutChangeListener(heightListener)
            binding.message.addOnLayoutChangeListener(heightListener)
        } else {
            // Stops any animation still posted for the item this holder showed before it was
            // rebound, so that animation cannot overwrite the new text.
            mHandler.removeCallbacks(characterAdder)
            binding.message.removeOnLayoutChangeListener(heightListener)
            val message = item?.message

            val stringToFind = getString(R.string.unlimited)

            val spannableString = SpannableString(message)

            // Only the first occurrence is styled; indexOf returns -1 when the text is absent, and
            // then no span is set.
            val startIndex = message?.indexOf(stringToFind) ?: 0
            // For a match at 3 with a 9-character string, the spans cover indices 3 up to 12, end
            // exclusive.
            val endIndex = if (startIndex != -1) startIndex + stringToFind.length else startIndex

            val foregroundColorSpan =
                ForegroundColorSpan(getColor(R.color.txt_color_green))
            if (startIndex != -1) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            binding.message.text = spannableString
        }
    }

    // Reveals the message word by word, then shows the full highlighted text
    private val characterAdder: Runnable = object : Runnable {
        override fun run() {
            // With three words, the ticks at index 0 and 1 show the first two words and repost; at
            // index 2 nothing reposts, and the full styled message replaces them.
            if (index < textList.size - 1) {
                mHandler.postDelayed(this, 50)
                text += textList[index] + " "
                binding.message.setText(text)
            }
            if (index == textList.size - 1) {
                // Marking the entity Completed makes a later bind take the static branch instead
                // of restarting the animation.
                item?.status = "Completed"
                animationCompleted(item!!)
                val message = item?.message
                val stringToFind = getString(R.string.unlimited)

                val spannableString = SpannableString(message)

                val startIndex = message?.indexOf(stringToFind) ?: 0
                val endIndex = if (startIndex != -1) startIndex + stringToFind.length else startIndex

                val foregroundColorSpan =
                    ForegroundColorSpan(getColor(R.color.txt_color_green))
                if (startIndex != -1) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        UnderlineSpan(),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        foregroundColorSpan,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                binding.message.text = spannableString
            }
            index++
        }
    }

}
