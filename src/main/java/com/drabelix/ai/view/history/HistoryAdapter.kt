/*
 * Backs a RecyclerView of chat rows: setData swaps in a new list and redraws every row, and each
 * holder binds one chat, showing its image when it has a path and its text block otherwise. Clicks
 * on a row's card go to the listener with the row position, the chat and the clicked view.
 */
package com.drabelix.ai.view.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.drabelix.ai.databinding.RowHistoryChatBinding
import com.drabelix.ai.db.entity.ChatEntity

class HistoryAdapter(val listener: (position: Int, item: ChatEntity, v: View) -> Unit) :
    RecyclerView.Adapter<HistoryAdapter.DataViewHolder>() {

    var chatList: ArrayList<ChatEntity> = ArrayList()

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = RowHistoryChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    fun setData(chatList: ArrayList<ChatEntity>) {
        this.chatList = chatList
        // Every row is redrawn because no per-item difference is computed.
        notifyDataSetChanged()
    }

    inner class DataViewHolder(val binding: RowHistoryChatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val model = chatList[position]
            binding.model = model

            val imagePath = model.imagePath
            // Null and empty paths both take the text branch; a non-empty path is loaded
            // asynchronously into the image view.
            if (!imagePath.isNullOrEmpty()) {
                model.imagePath?.let { path ->
                    val view: ImageView = binding.ivImage
                    Coil.imageLoader(view.context)
                        .enqueue(ImageRequest.Builder(view.context).data(path).target(view).build())
                }
                binding.ivImage.visibility = View.VISIBLE
                binding.llText.visibility = View.GONE
            } else {
                binding.ivImage.visibility = View.GONE
                binding.llText.visibility = View.VISIBLE
            }

            // The position is captured at bind time, so it is the row's position when it was last
            // bound.
            binding.mcv.setOnClickListener {
                listener.invoke(position, model, it)
            }
        }
    }
}
