package com.drabelix.ai

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Runs the app's screens as the system would: each screen an activity starts is opened from the
 * intent it started, and results go back the same way.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun framesFollowTheClock() {
        // Frames run as the test moves the clock, so a screen that keeps drawing still settles.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun closeScreens() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Opens the screen that [from] started last, checking that it is a [type]. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        assertEquals(type.name, intent.component?.className)
        return launch(type, intent)
    }

    /** Hands the result that [screen] finished with back to [to], which started it. */
    fun returnResult(screen: Activity, to: Activity) {
        val shadow = shadowOf(screen)
        val request = shadowOf(to).nextStartedActivityForResult ?: error("nothing was started for a result")
        shadowOf(to).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("gave up waiting for $what")
            idle(50)
            Thread.sleep(20)
        }
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The texts a list shows, laid out as on a screen. */
    fun RecyclerView.texts(id: Int): List<String> {
        idle()
        return (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(id)?.text.toString() }
    }
}
