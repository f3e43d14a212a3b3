/*
 * Shows a system splash screen, then after two seconds counts the launch, sets the offer flag from
 * subscription status and opens either the startup or the camera screen. setContentView inflates
 * the layout and creates the Play app update manager with an install-state listener. A downloaded
 * update and a non-OK update result each schedule that same navigation again.
 */
package com.drabelix.ai.view.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.widget.Toast
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivitySplashBinding
import com.drabelix.ai.utilities.AppHelper
import com.drabelix.ai.utilities.Inset.addSystemWindowInsetToPadding
import com.drabelix.ai.utilities.Utils
import com.drabelix.ai.view.base.NavigationActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class SplashActivity : NavigationActivity() {

    private lateinit var binding: ActivitySplashBinding

    /**
     * Null until setAutoAppUpdate creates it, so the listener and onDestroy reach it with ?. and
     * do nothing before then.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var splashScreen: SplashScreen? = null
    private var APP_UPDATE_REQUEST_CODE: Int = 101

    /**
     * Only the DOWNLOADED status acts, applying the update and scheduling navigation; other
     * statuses are ignored.
     */
    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("App update", "Downloaded")
            appUpdateManager?.completeUpdate()
            startHandler()
        }
    }

    private fun setAutoAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.registerListener(listener)
        startHandler()
    }

    private fun setExitAnimation() {
        // Fades the splash view from opaque to transparent over 500 ms and removes it only when
        // the fade ends.
        splashScreen?.setOnExitAnimationListener { splashScreenView ->
            val fadeOut = ObjectAnimator.ofFloat(
                splashScreenView.view,
                View.ALPHA,
                1f,
                0f
            )
            fadeOut.interpolator = AnticipateInterpolator()
            fadeOut.duration = 500L

            fadeOut.doOnEnd { splashScreenView.remove() }

            fadeOut.start()
        }
    }

    private fun startHandler() {
        Utils.executeDelay(
            {
                // Each run of the delayed block adds one, e.g. a stored 3 becomes 4.
                AppHelper.setAppLaunchCount(AppHelper.getAppLaunchCount() + 1)
                AppHelper.setOfferActive(!AppHelper.isSubscription())
                // The startup flag is cleared before opening that screen, so later launches go to
                // the camera screen.
                if (AppHelper.isStartup()) {
                    AppHelper.setStartup(false)
                    openStartupActivity()
                } else {
                    openCameraActivity()
                }
            }, 2000L
        )
    }

    fun initUi() {
        binding.root.addSystemWindowInsetToPadding(left = true, top = true, right = true, bottom = true)
        // The condition returns true on every check, so the splash stays on screen.
        splashScreen?.setKeepOnScreenCondition { true }
    }

    override fun installSplash() {
        super.installSplash()
        // Set before setExitAnimation, which does nothing while splashScreen is null.
        splashScreen = installSplashScreen()
        setExitAnimation()
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this@SplashActivity, R.layout.activity_splash)
        initUi()
        setAutoAppUpdate()
    }

    override fun splashScreenLoading() {
        super.splashScreenLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for the update request shows a toast and still schedules
        // navigation.
        if (requestCode == APP_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Toast.makeText(
                this,
                getString(R.string.app_update_failed_please_try_again_on_the_next_app_launch),
                Toast.LENGTH_SHORT
            ).show()
            startHandler()
            Log.e("App update", "onActivityResult: app download failed")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in setAutoAppUpdate so the manager stops calling it once
        // the activity is destroyed.
        appUpdateManager?.unregisterListener(listener)
    }

}
