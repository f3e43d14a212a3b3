/*
 * Holds one app-wide ObjectBox store and hands out boxes for chat and message records.
 */
package com.drabelix.ai.db

import android.content.Context
import com.drabelix.ai.db.entity.ChatEntity
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.db.entity.MyObjectBox
import io.objectbox.Box
import io.objectbox.BoxStore

object AppDatabase {

    /**
     * init must run before either getter, or reading this lateinit store throws.
     */
    private lateinit var store: BoxStore

    fun init(context: Context) {
        // The application context keeps the store from holding an Activity, and calling init again
        // replaces the reference.
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }

    fun getChatDataBox(): Box<ChatEntity> {
        return store.boxFor(ChatEntity::class.java)
    }

    fun getMessageDataBox(): Box<MessageEntity> {
        return store.boxFor(MessageEntity::class.java)
    }

}
