package com.drabelix.ai.repository

import com.drabelix.ai.db.AppDatabase
import com.drabelix.ai.db.entity.ChatEntity
import com.drabelix.ai.db.entity.ChatEntity_
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.db.entity.MessageEntity_
import com.drabelix.ai.network.ApiService
import com.drabelix.ai.view.chat.MessageReq
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.QueryBuilder
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The chats and their messages, stored with ObjectBox, and the completion server.
 */
object HomeRepository {
    private const val HUMAN = "HUMAN"

    /** That chat's messages, in the order they were made. */
    fun getMessages(chatId: Long): ObjectBoxLiveData<MessageEntity> {
        return ObjectBoxLiveData(
            AppDatabase.getMessageDataBox().query(MessageEntity_.chatId.equal(chatId))
                .order(MessageEntity_.id).build()
        )
    }

    /** Puts the message, so a message with a known id is updated. */
    fun insertMessage(message: MessageEntity) {
        AppDatabase.getMessageDataBox().put(message)
    }

    fun removeMessage(message: MessageEntity) {
        AppDatabase.getMessageDataBox().remove(message)
    }

    private fun humanMessages() = AppDatabase.getMessageDataBox()
        .query(MessageEntity_.role.equal(HUMAN, QueryBuilder.StringOrder.CASE_SENSITIVE)).build()

    /** The questions of every chat. */
    fun getAllHumanMessage(): List<MessageEntity> = humanMessages().find()

    fun getAllHumanMessageCount(): Long = humanMessages().count()

    /** Returns the new chat's id. */
    fun insertChat(chat: ChatEntity): Long = AppDatabase.getChatDataBox().put(chat)

    /** The chat's answer, shown in history. */
    fun updateAnswer(chatId: Long, answer: String) {
        val box = AppDatabase.getChatDataBox()
        box.get(chatId)?.let {
            it.answer = answer
            it.modified = Date()
            box.put(it)
        }
    }

    /** Every chat, newest first. */
    fun getChats(): ObjectBoxLiveData<ChatEntity> {
        return ObjectBoxLiveData(AppDatabase.getChatDataBox().query().orderDesc(ChatEntity_.id).build())
    }

    /** Sends the request to the completion server; the answer comes back streamed. */
    fun completionsStreamObserver(req: MessageReq): Response<ResponseBody> {
        return ApiService.instance.completionsStream(req).execute()
    }
}
