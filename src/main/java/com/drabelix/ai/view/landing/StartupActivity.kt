/*
 * Shows the startup layout and sends its continue button to openFreeTrialActivity, which
 * NavigationActivity provides along with the setContentView hook.
 */
package com.drabelix.ai.view.landing

import android.view.View
import com.drabelix.ai.R
import com.drabelix.ai.view.base.NavigationActivity

/**
 * The first launch's welcome page.
 */
class StartupActivity : NavigationActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_startup)
        findViewById<View>(R.id.btnContinue).setOnClickListener { openFreeTrialActivity() }
    }
}
