/*
 * Request body for sending a chat prompt. Gson writes each property under its @SerializedName key,
 * and only prompt has no default value.
 */
package com.drabelix.ai.view.chat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageReq(
    @SerializedName("chatbot_id")
    var chatbotId: Int? = null,
    @SerializedName("prompt")
    var prompt: String,
    @SerializedName("actor")
    var actor: String? = null,
    @SerializedName("prefix")
    var prefix: String? = null,
    @SerializedName("suffix")
    var suffix: String? = null,
    @SerializedName("actor_id")
    var actorId: String? = null
)
