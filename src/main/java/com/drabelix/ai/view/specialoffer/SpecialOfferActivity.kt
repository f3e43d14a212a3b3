package com.drabelix.ai.view.specialoffer

import android.view.View
import com.drabelix.ai.R
import com.drabelix.ai.view.base.NavigationActivity

/**
 * The offer shown to a non-subscriber once a launch; its control opens the plan screen.
 */
class SpecialOfferActivity : NavigationActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_special_offer)
        findViewById<View>(R.id.btnClaim).setOnClickListener { openAllPlanActivity() }
        findViewById<View>(R.id.btnClose).setOnClickListener { finish() }
    }
}
