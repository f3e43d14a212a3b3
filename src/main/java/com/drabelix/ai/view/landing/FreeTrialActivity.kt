/*
 * Offers the first plan as a trial and lets the user restore a purchase, with the outcome reported
 * through Billing's listener callbacks. On creation the screen registers itself as Billing's only
 * listener, so it receives every restore result, including ones it did not ask for.
 */
package com.drabelix.ai.view.landing

import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.Purchase
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivityFreeTrialBinding
import com.drabelix.ai.dialog.CommonDialog
import com.drabelix.ai.subscription.Billing
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.view.base.NavigationActivity

/**
 * Offers the trial plan (the first plan) before the camera screen.
 */
class FreeTrialActivity : NavigationActivity(), Billing.UpdatePurchaseListener {

    private lateinit var binding: ActivityFreeTrialBinding
    /**
     * Set only by the restore button, so the restore dialog appears only for that request and not
     * for the reload a purchase triggers.
     */
    private var restoreRequested = false

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_trial)
        Inset.addSystemWindowInsetToPadding(binding.root, true, true, true, true)
        binding.activity = this
        Billing.setUpdatePurchaseListener(this)
    }

    fun onClosePress() {
        openCameraActivity()
    }

    fun onTryItFreePress() {
        // Index 0 of plan_product_ids is taken as the trial plan, so the array must hold at least
        // one id.
        Billing.purchase(this, resources.getStringArray(R.array.plan_product_ids)[0])
    }

    fun onRestorePress() {
        restoreRequested = true
        Billing.reloadSubsPurchase()
    }

    override fun updateErrorView(error: String) {
        toast(getString(R.string.purchase_failed, error))
    }

    override fun updatePurchaseView(purchase: Purchase) {
        toast(getString(R.string.your_purchase_was_successful))
        // Starts a reload so that Billing.purchaseSub, which AppHelper.isSubscription reads, picks
        // up the new purchase. The camera screen opens without waiting for the reload to finish.
        Billing.reloadSubsPurchase()
        openCameraActivity()
    }

    override fun restorePurchaseData(purchase: Purchase?, purchaseSub: Purchase?, type: Billing.PurchaseUIState) {
        // The flag is cleared first, so a later reload does not show a second dialog.
        if (restoreRequested) {
            restoreRequested = false
            CommonDialog.showRestoreResult(this, purchaseSub != null)
        }
    }
}
