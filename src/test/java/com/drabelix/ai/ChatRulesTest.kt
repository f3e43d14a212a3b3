/*
 * Tests the chat's prompt, quota, rating, resend and failure rules against a MockWebServer on port
 * 8765. The server answers each request with the next queued response, and the requests it records
 * show what the app sent. Helpers seed chats through HomeRepository, open ChatActivity fresh or on
 * a stored chat, type and send a question, and read the prompt field from the JSON request. Each
 * test queues the answers it needs before anything is sent.
 */
package com.drabelix.ai

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.ai.db.AppDatabase
import com.drabelix.ai.db.entity.ChatEntity
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.repository.HomeRepository
import com.drabelix.ai.view.chat.ChatActivity
import com.drabelix.ai.view.subscription.AllPlanActivity
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The rules the chat rests on, with a server that records what the app sends. */
class ChatRulesTest : AppTest() {
    private val server = MockWebServer()
    /**
     * The default date for seeded chats is a day back, so their questions do not fall on today;
     * the daily-limit test passes the current date instead.
     */
    private val yesterday = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))

    @Before
    fun startServer() {
        server.start(8765)
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    private fun answer(vararg chunks: String) {
        val body = chunks.joinToString("") { "data: \"$it\"\n\n" } + "data: [DONE]\n\n"
        server.enqueue(MockResponse().setBody(body))
    }

    private fun chat(vararg messages: Pair<String, String>, created: Date = yesterday): Long {
        // The chat's question is the text of its first message, or null when no messages are
        // given. Every message is stored as Completed with the same date.
        val chatId = HomeRepository.insertChat(ChatEntity(question = messages.firstOrNull()?.second, created = created))
        messages.forEach { (role, text) ->
            HomeRepository.insertMessage(MessageEntity(chatId = chatId, role = role, message = text, status = "Completed", created = created))
        }
        return chatId
    }

    private fun open(chatId: Long? = null): ChatActivity {
        val intent = Intent().putExtra("CHAT_TYPE", if (chatId == null) "CHAT_TYPE_FRESH" else "CHAT_TYPE_HISTORY")
        chatId?.let { intent.putExtra("CHAT_ID", it) }
        return launch(ChatActivity::class.java, intent).also { chat ->
            idle(500)
            // A stored chat is ready once the view model has loaded its messages; a fresh chat has
            // nothing to wait for.
            waitFor("the chat's messages") { chatId == null || chat.viewModel.messages.value != null }
        }
    }

    private fun send(chat: ChatActivity, question: String) {
        chat.view<EditText>(R.id.etMessage).setText(question)
        click(chat.view(R.id.ivSend))
    }

    private fun sentPrompt(): String {
        val request = server.takeRequest(20, TimeUnit.SECONDS) ?: error("nothing was sent")
        // The request body is parsed as JSON, and only its prompt field is returned.
        return com.google.gson.JsonParser.parseString(request.body.readUtf8()).asJsonObject["prompt"].asString
    }

    /**
     * Sends [question] and returns its prompt, running nothing on the main thread meanwhile, as
     * when the list's update for the new question comes after the prompt is made.
     */
    private fun promptOf(chat: ChatActivity, question: String): String {
        chat.view<EditText>(R.id.etMessage).setText(question)
        chat.view<android.view.View>(R.id.ivSend).performClick()
        return sentPrompt().also { idle() }
    }

    private fun messages() = AppDatabase.getMessageDataBox().all

    @Test
    fun thePromptCarriesEarlierTurnsWithinItsBudgetBackToTheDefaultMessage() {
        answer("Fine.")
        val recent = chat("HUMAN" to "old question", "AI" to "old answer", "AI_DEFAULT" to "Welcome!",
            "HUMAN" to "first\nquestion", "AI" to "first answer")
        // Turns before the AI_DEFAULT row are dropped, and the newline inside the first question
        // is removed. The kept turns become Human and AI lines ahead of the new question.
        assertEquals("\nHuman: firstquestion\nAI: first answer\nHuman: next?", promptOf(open(recent), "next?"))

        answer("Fine.")
        val long = "x".repeat(1480) + "TAIL"
        val prompt = promptOf(open(chat("HUMAN" to "cut off", "AI" to long)), "again?")
        assertEquals(1500, prompt.length)
        // The 1484-character answer is cut from the front to fit the 1500-character budget. 1500
        // minus 5 for the AI prefix minus 14 for the new question line leaves its last 1481
        // characters, and the earlier human turn drops out.
        assertEquals("\nAI: " + long.takeLast(1500 - 5 - "\nHuman: again?".length) + "\nHuman: again?", prompt)

        answer("Fine.")
        // With the default message last, the prompt is the bare question with no prefix.
        assertEquals("plain", promptOf(open(chat("HUMAN" to "hello", "AI_DEFAULT" to "Welcome!")), "plain"))
    }

    @Test
    fun aNonSubscribersFourthQuestionOfADayAddsOneUpgradeRowAndSendsNothing() {
        // Three questions dated today use up the non-subscriber's daily allowance.
        chat("HUMAN" to "one", "HUMAN" to "two", "HUMAN" to "three", created = Date())
        val chat = open()
        send(chat, "four")
        val adapter = chat.view<RecyclerView>(R.id.rv_message).adapter as ListAdapter<*, *>
        waitFor("the upgrade row") { adapter.currentList.isNotEmpty() }
        // A second try while the upgrade row is showing adds no row and still sends nothing.
        send(chat, "four again")
        assertEquals(listOf("GO_UNLIMITED"), adapter.currentList.map { (it as MessageEntity).role })
        assertEquals(0, server.requestCount)
        // After 3.1 s the row is Completed and the plan screen has been started.
        idle(3100)
        assertEquals("Completed", (adapter.currentList.single() as MessageEntity).status)
        assertEquals(AllPlanActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
    }

    @Test
    fun everyThirdStoredQuestionRaisesTheRatingDialogWhoseYesOpensTheStore() {
        // Two questions are already stored, so the one sent here is the third.
        chat("HUMAN" to "one", "AI" to "1", "HUMAN" to "two", "AI" to "2")
        answer("Three.")
        val chat = open()
        send(chat, "three")
        waitFor("the rating dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // The positive button opens the store page for the app's package.
        assertEquals("market://details?id=com.drabelix.ai", shadowOf(chat).nextStartedActivity.dataString)
    }

    @Test
    fun reopeningAChatWhoseLastQuestionHasNoAnswerSendsItAgain() {
        answer("Yes, ", "I am.")
        val chatId = chat("HUMAN" to "Are you there?")
        open(chatId)
        // Opening the chat is enough to send the unanswered question. The two queued chunks are
        // stored joined, as one AI answer.
        assertTrue(sentPrompt().endsWith("Are you there?"))
        waitFor("the answer") { messages().any { it.role == "AI" && it.status == "Completed" } }
        assertEquals(listOf("Are you there?", "Yes, I am."), messages().map { it.message })
    }

    @Test
    fun aFailedAnswerRemovesThePendingOne() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("overloaded"))
        val chat = open()
        send(chat, "hello?")
        // The wait is over once the single request has failed, no AI row remains and loading has
        // stopped.
        waitFor("the failure") { server.requestCount == 1 && messages().none { it.role == "AI" } && !chat.viewModel.isLoading.value!! }
        assertEquals(listOf("HUMAN"), messages().map { it.role })
    }

    @Test
    fun emptyInputOrNoNetworkSendsNothingAndAReopenedChatStillShows() {
        val chat = open()
        // Empty input goes nowhere; the request count below confirms it.
        send(chat, "")
        val connectivity = chat.getSystemService(ConnectivityManager::class.java)
        // From here on, the active network is reported as disconnected Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        send(chat, "offline question")
        assertEquals(chat.getString(R.string.no_internet), latestToast())
        idle(500)
        assertEquals(0, server.requestCount)
        assertTrue(messages().isEmpty())

        val reopened = open(chat("HUMAN" to "Are you there?"))
        // The stored question is listed without any request being made.
        assertEquals(listOf("Are you there?"), reopened.view<RecyclerView>(R.id.rv_message).texts(R.id.message))
        assertEquals(0, server.requestCount)
    }
}
