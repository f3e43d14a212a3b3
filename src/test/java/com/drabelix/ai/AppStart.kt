/*
 * Walks the app's screen chain in Robolectric, starting from the launcher intent. Each pass builds
 * the current activity, lets 500 ms pass, saves its window as a PNG, then lets 3 more seconds pass
 * so timed navigation fires. It then follows the next intent that activity started. The walk ends
 * when an activity starts nothing, or after ten screens.
 */
package com.drabelix.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.drabelix.ai.view.activity.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The host's part of starting the app (scripts/start.sh runs it): launches SplashActivity, lets
 * the app's own delays and navigation run, opens each screen the app starts and saves a PNG of
 * it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // While paused, frames run only as the looper's clock moves, so idleFor drives drawing and
        // delays together.
        ShadowChoreographer.setPaused(true)
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var type: Class<out Activity> = SplashActivity::class.java
        var count = 0
        while (intent != null && count < 10) {
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The count comes first in the name, as in 1-SplashActivity.png, so the files sort in
            // the order the screens were visited.
            save(activity, File(screens, "${++count}-${type.simpleName}.png"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(activity).nextStartedActivity
            // The next screen's class is loaded from the component name of the intent that was
            // started.
            @Suppress("UNCHECKED_CAST")
            intent?.let { type = Class.forName(it.component!!.className) as Class<out Activity> }
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ${activity.javaClass.simpleName}: ${file.path}")
    }
}
