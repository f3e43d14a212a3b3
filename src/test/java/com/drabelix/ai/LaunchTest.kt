/*
 * Tests the launch path. The first launch goes from the splash screen to the startup page; later
 * launches go to the camera and, for a non-subscriber, to the special offer, whose claim button
 * opens the plans. The startup page's continue button leads to the free trial, whose purchase
 * fails here and whose close button opens the camera.
 */
package com.drabelix.ai

import android.content.Intent
import com.drabelix.ai.utilities.AppHelper
import com.drabelix.ai.view.activity.SplashActivity
import com.drabelix.ai.view.document.CameraActivity
import com.drabelix.ai.view.landing.FreeTrialActivity
import com.drabelix.ai.view.landing.StartupActivity
import com.drabelix.ai.view.specialoffer.SpecialOfferActivity
import com.drabelix.ai.view.subscription.AllPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Launch, the startup page, the free trial and the special offer. */
class LaunchTest : AppTest() {

    @Test
    fun theFirstLaunchOpensTheStartupPageAndLaterOnesTheCamera() {
        val first = launch(SplashActivity::class.java)
        // 2.1 s lets the splash screen's delay run out before its next screen is looked for.
        idle(2100)
        follow(first, StartupActivity::class.java)
        // AppHelper stores the launch count and the startup flag, and both carry over to the
        // second launch in this test.
        assertEquals(1, AppHelper.getAppLaunchCount())
        assertFalse(AppHelper.isStartup())

        val second = launch(SplashActivity::class.java)
        idle(2100)
        val camera = follow(second, CameraActivity::class.java)
        assertEquals(2, AppHelper.getAppLaunchCount())
        assertEquals("fromSplash", camera.intent.getStringExtra("type"))
        // Only the two flag bits are compared, so other flags on the intent may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, camera.intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        // A non-subscriber's launch shows the offer once, and its control opens the plans.
        val offer = follow(camera, SpecialOfferActivity::class.java)
        assertFalse(AppHelper.isOfferActive())
        click(offer.view(R.id.btnClaim))
        follow(offer, AllPlanActivity::class.java)
    }

    @Test
    fun startupContinuesToTheFreeTrialWhoseCloseOpensTheCamera() {
        val startup = launch(StartupActivity::class.java)
        click(startup.view(R.id.btnContinue))
        val trial = follow(startup, FreeTrialActivity::class.java)
        click(trial.view(R.id.btnTryItFree))
        // Billing is unavailable in the test, so the trial's button ends in the purchase_failed
        // toast.
        assertEquals(trial.getString(R.string.purchase_failed, trial.getString(R.string.billing_unavailable)), latestToast())
        click(trial.view(R.id.imgClose))
        follow(trial, CameraActivity::class.java)
        assertEquals(true, trial.isFinishing)
    }
}
