/*
 * Defines the ObjectBox record for one chat: its question, answer, optional image path, flag and
 * timestamps.
 */
package com.drabelix.ai.db.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * An id of 0 lets ObjectBox assign a new id on put.
 */
@Entity
data class ChatEntity(
    @Id var id: Long = 0,
    var question:String ?=null,
    var answer: String ?=null,
    var imagePath: String ?=null,
    var showDefaultMessages: Boolean = false, //是否显示默认的初始化AI聊天
    var created:Date?=null,
    var modified:Date?=null
)
