/*
 * One-off UI events: open the rating dialog, or set a chat id.
 */
package com.drabelix.ai.view.chat

sealed class UiEvent {

    object OpenRattingDialog : UiEvent()

    data class SetChatId(val chatId: Long) : UiEvent()

}
