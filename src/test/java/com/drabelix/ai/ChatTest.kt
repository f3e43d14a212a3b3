/*
 * Runs a fresh chat end to end against a completion server that runs as a separate Java process.
 * It checks the answer in storage, on screen and in history, then reopens the chat. The server is
 * started once for the class, awaited on port 8765 and killed after all tests.
 */
package com.drabelix.ai

import androidx.recyclerview.widget.RecyclerView
import com.drabelix.ai.db.AppDatabase
import com.drabelix.ai.view.chat.ChatActivity
import com.drabelix.ai.view.document.CameraActivity
import com.drabelix.ai.view.history.HistoryActivity
import java.io.File
import java.net.Socket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The chat and history jobs, against the completion server of stubs/. */
class ChatTest : AppTest() {

    companion object {
        private var server: Process? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val java = File(System.getProperty("java.home"), "bin/java").path
            // Java runs the single source file directly, and the server's output goes to
            // target/completion-server.log.
            server = ProcessBuilder(java, "stubs/CompletionServer.java").redirectErrorStream(true)
                .redirectOutput(File("target/completion-server.log")).start()
            val end = System.currentTimeMillis() + 60_000
            // Polls the port every 200 ms until a connection succeeds, and fails after 60 s.
            while (runCatching { Socket("127.0.0.1", 8765).close() }.isFailure) {
                check(System.currentTimeMillis() < end) { "the completion server did not start" }
                Thread.sleep(200)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // destroyForcibly is followed by waitFor, so the process is gone before a later test
            // binds port 8765, as ChatRulesTest's server does.
            server?.destroyForcibly()?.waitFor()
        }
    }

    @Test
    fun aFreshChatIsAnsweredStoredAndListedInHistory() {
        val camera = launch(CameraActivity::class.java)
        click(camera.view(R.id.imgMessages))
        val chat = follow(camera, ChatActivity::class.java)
        chat.view<android.widget.EditText>(R.id.etMessage).setText("What is 12 + 30?")
        click(chat.view(R.id.ivSend))

        val list = chat.view<RecyclerView>(R.id.rv_message)
        // Storage is checked first: the answer is whole once a message reaches Completed, and only
        // then is it looked for on screen.
        waitFor("the whole answer") { AppDatabase.getMessageDataBox().all.any { it.status == "Completed" } }
        val stored = AppDatabase.getMessageDataBox().all
        assertEquals(listOf("HUMAN", "AI"), stored.map { it.role })
        assertTrue(stored[1].message!!.startsWith("You asked: What is 12 + 30. The answer is 42. The prompt carried"))
        assertEquals("Completed", stored[1].status)
        waitFor("the answer on screen") { stored[1].message in list.texts(R.id.message) }

        click(camera.view(R.id.imgClock))
        val history = follow(camera, HistoryActivity::class.java)
        val rows = history.view<RecyclerView>(R.id.rv_history)
        waitFor("the chat in history") { rows.childCount == 1 }
        assertEquals(listOf("What is 12 + 30?"), rows.texts(R.id.tvQuestion))
        assertEquals(listOf(stored[1].message), rows.texts(R.id.tvAns))

        click(rows.getChildAt(0).findViewById(R.id.mcv))
        val reopened = follow(history, ChatActivity::class.java)
        // The reopened chat is the stored one, because its CHAT_ID extra equals the chatId of the
        // stored question.
        assertEquals(stored[0].chatId, reopened.intent.getLongExtra("CHAT_ID", -1))
        val messages = reopened.view<RecyclerView>(R.id.rv_message)
        waitFor("the reopened chat") { messages.texts(R.id.message) == listOf("What is 12 + 30?", stored[1].message) }
    }
}
