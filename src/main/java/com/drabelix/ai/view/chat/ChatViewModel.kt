/*
 * Runs one chat screen. sendQuestion stores the question and an empty AI placeholder, builds a
 * prompt from recent history and starts a streamed completion. Chunks arrive through the shared
 * StreamResponse LiveData, and streamObs appends them onto responseMsg and saves it again after
 * each one. The parser's success callback then marks that message Completed. messages follows
 * chatId, so a fresh chat gets its id before any message is stored, and one-off events reach the
 * UI through a SharedFlow.
 */
package com.drabelix.ai.view.chat

import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.drabelix.ai.Controller
import com.drabelix.ai.R
import com.drabelix.ai.db.entity.ChatEntity
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.network.ParserHelper
import com.drabelix.ai.network.StreamResponse
import com.drabelix.ai.repository.HomeRepository
import com.drabelix.ai.utilities.AppHelper
import com.drabelix.ai.utilities.typeCall
import com.drabelix.ai.view.base.BaseViewModel
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {

    /**
     * When this is "CHAT_TYPE_FRESH", the next send creates a new chat. It becomes
     * "CHAT_TYPE_HISTORY" once that chat's first answer completes, so later questions reuse
     * chatId.
     */
    var chatType: String? = null
    var imagePath: String? = null
    /**
     * The AI message being filled. streamObs mutates this same instance and saves it again on
     * every chunk.
     */
    var responseMsg: MessageEntity? = null
    var msgEntity: MessageEntity? = null
    var strText: String = ""
    var mIndex: Int = 0
    var mText: List<String> = ArrayList()
    var isGotFullResponse = false

    var _userInput = MutableLiveData("")
    var userInput: LiveData<String> = _userInput
    var isLoading = MutableLiveData(false)
    val isLoadingObserver: LiveData<Boolean> = isLoading
    /**
     * Null until a chat is opened or created. sendQuestion needs it set by the time messages are
     * built.
     */
    var chatId = MutableLiveData<Long>(null)
    var strStreamMessage: String = ""


    /**
     * While the id is null, no source is attached and nothing is emitted.
     */
    val messages: LiveData<List<MessageEntity>> = chatId.switchMap {
        it?.let { HomeRepository.getMessages(it) }
    }
    /**
     * Default shared flow with no replay, so events emitted while nothing collects are lost.
     */
    private val _eventFlow = MutableSharedFlow<UiEvent>()
    val evenFlow: SharedFlow<UiEvent> = _eventFlow.asSharedFlow()

    var isLoadHistory = true
    var insertedRangType = "CHAT_CHANGE"

    var isSmoothScrollAllow = true

    // Appends streamed chunks to the pending AI response and persists it
    val streamObs = Observer<String> {
        Log.e("LOG_LOG", ":Message: $it")
        // A chunk starting with the err_req text means the request failed. Resetting the stream to
        // "" re-enters this observer through the empty branch.
        if (it.startsWith(Controller.instance.getString(R.string.err_req))) {
            isLoading.postValue(false)
            responseMsg?.let { it1 ->
                removeMessage(it1)
            }
            StreamResponse.postValue("")
        } else if (it.isEmpty()) {
            isLoading.postValue(false)
        } else {
            // Markers are stripped before appending, so a chunk of just "[DONE]" adds no text.
            val strChunkMessage = it.replace("[DONE]", "")
                .replace("\nAI:", "")
            strStreamMessage += strChunkMessage
            responseMsg?.message = strStreamMessage
            // If every chunk so far was marker text, the accumulated text is empty and the status
            // becomes "Completed" instead of "Streaming".
            responseMsg?.status = if (strStreamMessage.isNotEmpty()) "Streaming" else "Completed"
            responseMsg?.let { entity -> insertMessage(entity) }
            // Loading follows strText, not the streamed text. sendQuestion resets strText to ""
            // for each question.
            isLoading.postValue(strText.isNotEmpty())
            mText = strStreamMessage.split(" ".toRegex())
        }
    }

    init {
        // Registered without a lifecycle, so it must be paired with removeObserver in onCleared.
        StreamResponse.observeForever(streamObs)
    }

    // Prepends the most recent history to the user input, newest first, until the prompt length is reached
    private fun getPromptWithChatHistory(userInput: String?): String {
        val promptLength = AppHelper.getPromptLength()
        val oldMessages = messages.value ?: emptyList()
        var prompt = if (userInput.isNullOrEmpty()) {
            ""
        } else {
            "\nHuman: $userInput"
        }
        // With no history, or when the newest message is AI_DEFAULT, the input is returned bare,
        // without the "\nHuman: " prefix.
        if (oldMessages.isNullOrEmpty()) {
            return userInput ?: ""
        } else {
            val lastMessage = oldMessages[oldMessages.size - 1]
            if (lastMessage.role == "AI_DEFAULT") {
                return userInput ?: ""
            }
        }
        if (prompt.length < promptLength) {
            for (i in oldMessages.size - 1 downTo 0) {
                val message = oldMessages[i]
                if (message.role == "AI_DEFAULT") {
                    break
                }
                val prevPrompt =
                    if (message.role == "AI") "\nAI: " else "\nHuman: "
                // An older message is considered only while its header alone still fits. Its
                // newlines are removed before measuring.
                if (prevPrompt.length + prompt.length < promptLength) {
                    val msg = (message.message ?: "").replace("\n", "")
                    if (msg.length + prevPrompt.length + prompt.length <= promptLength) {
                        prompt = prevPrompt + msg + prompt
                    } else {
                        // With promptLength 30 and prompt "\nHuman: hi" (10 chars), a 40-char AI
                        // message would make 55, so remainder = 30 - 15 = 15. Only its last 15
                        // characters are kept, the prompt is exactly 30, and the next message
                        // breaks the loop.
                        val remainder = promptLength - (prompt.length + prevPrompt.length)
                        val finalMsg = msg.substring(msg.length - remainder)
                        prompt = prevPrompt + finalMsg + prompt
                    }
                } else {
                    break
                }
            }
        }
        return prompt
    }


    /**
     * Counts today's stored human messages. The result is true only for a non-subscriber with
     * three or more today; no history gives false.
     */
    fun checkDailyLimit(callback: (Boolean) -> Unit) {
        val listMessages = HomeRepository.getAllHumanMessage()
        if (listMessages.isNotEmpty() && !AppHelper.isSubscription()) {
            val currentDate = listMessages.filter {
                DateUtils.isToday(it.created.time)
            }
            callback(currentDate.size >= 3)
        } else {
            callback(false)
        }
    }


    /**
     * Input is cleared with postValue, so the field empties later on the main thread.
     */
    fun checkValidAndSent() {
        if (checkValidInput()) {
            val question = userInput.value!!
            sendQuestion(question)
            _userInput.postValue("")
        }
    }

    fun checkValidInput(): Boolean {
        return !userInput.value.isNullOrEmpty()
    }

    fun insertMessage(message: MessageEntity) {
        HomeRepository.insertMessage(message)
    }

    fun removeMessage(message: MessageEntity) {
        HomeRepository.removeMessage(message)
    }

    /**
     * All steps run in one IO coroutine, in this order: the chat and message writes, the stream
     * request, then the rating check.
     */
    fun sendQuestion(question: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This local copy shadows the LiveData field, hence the this@ChatViewModel qualifiers.
            var chatId = chatId.value
            val promptLength = AppHelper.getPromptLength()
            // A non-positive prompt length aborts before anything is stored.
            if (promptLength <= 0) {
                return@launch
            }
            // The chat row is saved first so its id can key the messages. The id is posted and
            // emitted, then the coroutine waits 200 ms.
            if (chatType == "CHAT_TYPE_FRESH") {
                val chatEntity =
                    ChatEntity(
                        question = question,
                        imagePath = imagePath,
                        created = Date(System.currentTimeMillis())
                    )
                chatId = HomeRepository.insertChat(chatEntity)
                this@ChatViewModel.chatId.postValue(chatId)
                _eventFlow.emit(UiEvent.SetChatId(chatId))
                delay(200)
            }

            // Clears the previous answer's stream state so new chunks don't append to it.
            strStreamMessage = ""
            this@ChatViewModel.mIndex = 0
            this@ChatViewModel.strText = ""
            this@ChatViewModel.mText = ArrayList()
            isGotFullResponse = false

            val humanMsgEntity =
                MessageEntity(
                    chatId = chatId!!,
                    message = question,
                    role = "HUMAN",
                    created = Date(System.currentTimeMillis())
                )
            insertMessage(humanMsgEntity)

            responseMsg = MessageEntity(
                chatId = chatId,
                message = "",
                role = "AI",
                created = Date(System.currentTimeMillis()),
                status = "Typing"
            )
            responseMsg?.let { insertMessage(it) }

            // History comes from messages.value, the last list that LiveData emitted.
            val promptHistory = getPromptWithChatHistory(question)
            val req = MessageReq(
                prompt = promptHistory,
                prefix = "What's the answer for:"
            )

            try {
                val response = HomeRepository.completionsStreamObserver(req)
                ParserHelper.responseParser(response) {
                    // Only success finalizes the answer. Error just stops loading and leaves the
                    // placeholder as it is.
                    it.status.typeCall(success = {
                        insertMessage(humanMsgEntity)
                        responseMsg?.apply {
                            status = "Completed"
                            insertMessage(this)
                        }
                        isGotFullResponse = true
                        // Also set at once (this runs on the main thread), else the completed
                        // message's emission can land first and be dropped as loading. The post
                        // still overrides a value that a chunk left pending.
                        isLoading.value = false
                        isLoading.postValue(false)
                        StreamResponse.postValue("")
                        if (chatType == "CHAT_TYPE_FRESH") {
                            // The !! calls need chatId to have been posted and responseMsg to
                            // still exist.
                            HomeRepository.updateAnswer(this@ChatViewModel.chatId.value!!, responseMsg?.message!!)
                            chatType = "CHAT_TYPE_HISTORY"
                        }
                        Log.e("LOG_LOG", ":Message: complete")
                    }, loading = {},
                        error = {
                            isLoading.postValue(false)
                        })
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                isLoading.postValue(false)
            }

            // Runs after success, error or exception alike. For example, a total of 6 human
            // messages opens the dialog and 7 does not.
            if (HomeRepository.getAllHumanMessageCount() != 0L && (HomeRepository.getAllHumanMessageCount() % 3 == 0L)) {
                _eventFlow.emit(UiEvent.OpenRattingDialog)
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the app-wide StreamResponse would keep this ViewModel reachable and keep
        // feeding it chunks.
        StreamResponse.removeObserver(streamObs)
    }
}
