package com.drabelix.ai.utilities

import com.drabelix.ai.subscription.Billing

/**
 * The app's settings, kept with PreferenceManager, and the subscription state from Billing.
 */
object AppHelper {
    private const val APP_LAUNCH_COUNT = "app_launch_count"
    private const val OFFER_ACTIVE = "offer_active"
    private const val STARTUP = "startup"
    private const val PLAY_TESTER = "play_tester"

    /** The characters of earlier turns a prompt may carry. */
    private const val PROMPT_LENGTH = 1500

    fun getPromptLength(): Int = PROMPT_LENGTH

    /** True only while Billing holds an active subscription purchase. */
    fun isSubscription(): Boolean = Billing.purchaseSub != null

    fun getAppLaunchCount(): Int = PreferenceManager.getInstance().getInt(APP_LAUNCH_COUNT)

    fun setAppLaunchCount(count: Int) {
        PreferenceManager.getInstance().putInt(APP_LAUNCH_COUNT, count)
    }

    fun isOfferActive(): Boolean = PreferenceManager.getInstance().getBoolean(OFFER_ACTIVE)

    fun setOfferActive(active: Boolean) {
        PreferenceManager.getInstance().putBoolean(OFFER_ACTIVE, active)
    }

    fun isStartup(): Boolean = PreferenceManager.getInstance().getBoolean(STARTUP, true)

    fun setStartup(startup: Boolean) {
        PreferenceManager.getInstance().putBoolean(STARTUP, startup)
    }

    fun setPlayTester(tester: Boolean) {
        PreferenceManager.getInstance().putBoolean(PLAY_TESTER, tester)
    }
}
