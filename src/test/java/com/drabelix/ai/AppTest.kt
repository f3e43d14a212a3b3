package com.drabelix.ai

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.ai.subscription.Billing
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
import org.robolectric.shadows.ShadowToast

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
        // The framework's clock starts in 1970; the app dates what it stores by the JVM's clock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun closeScreens() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        Billing.purchaseSub = null
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Opens the [type] screen that [from] started last. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} did not open ${type.simpleName}")
            if (intent.component?.className == type.name) return launch(type, intent)
        }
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

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The message of the dialog fragment shown last by [activity] under [tag]. */
    fun dialogMessage(activity: FragmentActivity, tag: String): String? {
        idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog
        return dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** The texts a list shows, laid out as on a screen. */
    fun RecyclerView.texts(id: Int): List<String> {
        idle()
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)?.text.toString() }
    }
}
