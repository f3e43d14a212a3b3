/*
 * Renders a chat as a RecyclerView list of MessageEntity rows, with list changes diffed by
 * MessageEntity.DIFF_CALLBACK. getItemViewType maps each row's role and status to a view type from
 * 1 to 4, and onCreateViewHolder builds the matching holder. onBindViewHolder then hands the row
 * to that holder's bind. AI messages that are still streaming are animated through the message
 * view together with the view model. While they grow, height changes are reported as
 * callback(true). A GO_UNLIMITED row gets a holder that can swap in an updated entity and resubmit
 * the whole list.
 */
package com.drabelix.ai.view.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import com.drabelix.ai.databinding.RMsgTextLeftBinding
import com.drabelix.ai.databinding.RMsgTextRightBinding
import com.drabelix.ai.databinding.RMsgTypingLeftBinding
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.view.base.BaseViewHolder

class ChatAdapter(
    private val viewModel: ChatViewModel,
    val callback: (isAutoScroll: Boolean) -> Unit,
    private val listener: (Int, MessageEntity, View) -> Unit
) : ListAdapter<MessageEntity, BaseViewHolder<MessageEntity>>(
    MessageEntity.DIFF_CALLBACK
) {

    /**
     * HUMAN → 1; AI_DEFAULT, or AI with status Completed or Streaming → 2; GO_UNLIMITED → 4.
     * Everything else → 3, the typing bubble: AI with Typing or any other status, and any unknown
     * role. For example, an AI row whose status is still Typing shows the typing layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.role) {
            "GO_UNLIMITED" -> 4
            "AI_DEFAULT" -> 2
            "AI" -> {
                when (item.status) {
                    "Completed", "Streaming" -> 2
                    "Typing" -> 3
                    else -> 3
                }
            }
            "HUMAN" -> 1
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MessageEntity> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> { // Right side
                val rightBinding = RMsgTextRightBinding.inflate(inflater, parent, false)
                RightTextVH(rightBinding)
            }
            2 -> { // Left side text
                val leftBinding = RMsgTextLeftBinding.inflate(inflater, parent, false)
                LeftTextVH(leftBinding)
            }
            3 -> { // Left side typing
                val leftTypingBinding = RMsgTypingLeftBinding.inflate(inflater, parent, false)
                LeftTypingVH(leftTypingBinding)
            }
            // Types 2 and 4 inflate the same left-side text layout; only the holder differs.
            4 -> {
                val leftBinding = RMsgTextLeftBinding.inflate(inflater, parent, false)
                GoUnlimitedMessageVH(leftBinding, callback, listener) {
                    // currentList is read-only, so it is copied before editing. The last
                    // GO_UNLIMITED entry is replaced with the updated one. If there is none, the
                    // unchanged copy is submitted and the diff finds nothing to update.
                    val list = currentList.toMutableList()
                    val index = list.indexOfLast { it.role == "GO_UNLIMITED" }
                    if (index != -1) list[index] = it
                    submitList(list)
                }
            }
            else -> { // Left side typing
                val leftTypingBinding = RMsgTypingLeftBinding.inflate(inflater, parent, false)
                LeftTypingVH(leftTypingBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MessageEntity>, position: Int) {
        holder.bind(position, getItem(position))
    }

    inner class RightTextVH(val binding: RMsgTextRightBinding) : BaseViewHolder<MessageEntity>(binding.root) {
        override fun bind(position: Int, model: MessageEntity) {
            binding.message.text = model.message
        }
    }

    inner class LeftTextVH(val binding: RMsgTextLeftBinding) : BaseViewHolder<MessageEntity>(binding.root) {
        /**
         * The listener fires only when the new height differs from the old bounds' height. Layout
         * passes that keep the height do not call back.
         */
        private val heightListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.height != oldBottom - oldTop) {
                callback(true)
            }
        }

        /**
         * bind re-reads getItem(position) rather than using model. AI rows that are streaming or
         * typing are animated. AI_DEFAULT rows and completed rows first call removeCallBack and
         * detach the height listener, and only then set static text. Any other combination leaves
         * the view unchanged.
         */
        override fun bind(position: Int, model: MessageEntity) {
            val message = getItem(position)
            if (message.role == "AI" && (message.status == "Streaming" || message.status == "Typing")) {
                binding.message.animateText(message.message?.trim().orEmpty(), message.id, viewModel)
                // Notify the adapter's callback whenever the view's height changes, through the
                // one listener of this holder, so rebinding never stacks another.
                binding.message.removeOnLayoutChangeListener(heightListener)
                binding.message.addOnLayoutChangeListener(heightListener)
            } else if (message.role == "AI_DEFAULT" || message.status == "Completed") {
                binding.message.removeCallBack()
                binding.message.removeOnLayoutChangeListener(heightListener)
                if (message.role == "AI_DEFAULT") {
                    // AI_DEFAULT text is parsed as HTML in legacy mode, and a null message becomes
                    // empty; the completed-AI branch below sets trimmed plain text instead.
                    binding.message.text = HtmlCompat.fromHtml(message.message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.message.text = message.message?.trim() ?: ""
                }
            }
        }
    }

    inner class LeftTypingVH(val binding: RMsgTypingLeftBinding) : BaseViewHolder<MessageEntity>(binding.root) {
        /**
         * The typing layout shows no data from the message, so there is nothing to bind.
         */
        override fun bind(position: Int, model: MessageEntity) {
            //no binding needed
        }
    }
}
