/*
 * Defines the ObjectBox record for one message, linked to a chat by chatId. It also supplies the
 * DiffUtil callback that a list adapter uses to match and compare messages.
 */
package com.drabelix.ai.db.entity

import androidx.recyclerview.widget.DiffUtil
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * created defaults to the moment the object is constructed.
 */
@Entity
data class MessageEntity(
    @Id var id: Long = 0,
    var chatId: Long = 0,
    var message: String?=null,
    var role: String?=null,
    var status: String? = null, // 用于标记AI回复状态
    var created: Date = Date(System.currentTimeMillis()),
    var modified: Date?=null
) {
    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<MessageEntity> =
            object : DiffUtil.ItemCallback<MessageEntity>(){
                override fun areItemsTheSame(oldItem: MessageEntity, newItem: MessageEntity): Boolean {
                    // 如果是AI_DEFAULT类型的消息默认返回true
                    if (oldItem.role == "AI_DEFAULT" && newItem.role == "AI_DEFAULT")
                        // Any two AI_DEFAULT messages match whatever their ids, so an old one with
                        // id 3 and a new one with id 0 count as one row.
                        return true
                    return oldItem.id==newItem.id

                }

                /**
                 * 通过toString比较所有字段的内容
                 */
                override fun areContentsTheSame(oldItem: MessageEntity, newItem: MessageEntity): Boolean {
                    if (oldItem.role == "AI_DEFAULT" && newItem.role == "AI_DEFAULT")
                        return true
                    // The data-class toString covers every constructor field, including status and
                    // modified, so a change to any of them marks the row as changed.
                    return oldItem.toString() == newItem.toString()

                }

            }
    }
}
