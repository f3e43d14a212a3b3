/*
 * Lists subscription plans from three parallel string arrays and buys the chosen one through
 * Billing. setContentView loads the arrays, attaches PlanAdapter and registers the activity as
 * Billing's purchase listener. The adapter and the tag line both read the shared selected index,
 * and a row click moves it. Button handlers start a purchase or a restore, and the listener
 * callbacks turn Billing's answers into a toast or the restore dialog.
 */
package com.drabelix.ai.view.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivityAllPlanBinding
import com.drabelix.ai.databinding.RowPlanPriceBinding
import com.drabelix.ai.dialog.CommonDialog
import com.drabelix.ai.subscription.Billing
import com.drabelix.ai.utilities.AppHelper
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.view.base.NavigationActivity

/**
 * The subscription plans, one selected at a time; continue buys the selected one.
 */
class AllPlanActivity : NavigationActivity(), Billing.UpdatePurchaseListener {

    private lateinit var binding: ActivityAllPlanBinding
    /**
     * Parallel to names and durations: position i of each array describes the same plan. The list
     * length comes from this array alone, so the other two need at least as many entries.
     */
    private lateinit var productIds: Array<String>
    private lateinit var names: Array<String>
    private lateinit var durations: Array<String>
    /**
     * Index of the chosen plan in the three arrays; it starts at the first plan and only a row
     * click changes it.
     */
    private var selected = 0
    /**
     * Set by the restore button so that only the next restorePurchaseData call shows a result
     * dialog.
     */
    private var restoreRequested = false

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_plan)
        Inset.addSystemWindowInsetToPadding(binding.root, true, true, true, true)
        binding.activity = this
        productIds = resources.getStringArray(R.array.plan_product_ids)
        names = resources.getStringArray(R.array.plan_names)
        durations = resources.getStringArray(R.array.plan_durations)
        binding.rvPlan.adapter = PlanAdapter()
        showTagLine()
        Billing.setUpdatePurchaseListener(this)
    }

    private fun showTagLine() {
        binding.txtPriceTagLine.text = getString(R.string.plan_tag_line, durations[selected])
    }

    fun onClosePress() {
        // RESULT_OK tells the starter that the user leaves as a subscriber; otherwise the default
        // canceled result stands.
        if (AppHelper.isSubscription()) {
            setResult(RESULT_OK)
        }
        finish()
    }

    fun onRestorePress() {
        restoreRequested = true
        Billing.reloadSubsPurchase()
    }

    fun onContinuePress() {
        Billing.purchase(this, productIds[selected])
    }

    override fun updateErrorView(error: String) {
        toast(getString(R.string.purchase_failed, error))
    }

    override fun updatePurchaseView(purchase: Purchase) {
        toast(getString(R.string.your_purchase_was_successful))
        Billing.reloadSubsPurchase()
    }

    override fun restorePurchaseData(purchase: Purchase?, purchaseSub: Purchase?, type: Billing.PurchaseUIState) {
        if (restoreRequested) {
            // The flag is cleared first, so any later callback passes without a dialog. The dialog
            // reports success when a subscription purchase came back.
            restoreRequested = false
            CommonDialog.showRestoreResult(this, purchaseSub != null)
        }
    }

    inner class PlanAdapter : RecyclerView.Adapter<PlanAdapter.PlanVH>() {

        override fun getItemCount(): Int = productIds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanVH {
            return PlanVH(RowPlanPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: PlanVH, position: Int) {
            holder.bind(position)
        }

        inner class PlanVH(private val binding: RowPlanPriceBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                binding.txtPlanName.text = names[position]
                binding.txtDuration.text = durations[position]
                // The price is the formatted price of the last pricing phase of the product's
                // first offer. An unknown product, or details with no offer or phase, show an
                // empty string.
                binding.txtPrice.text = Billing.productDetails[productIds[position]]?.subscriptionOfferDetails
                    ?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
                binding.radioButton.isChecked = position == selected
                binding.llMain.setBackgroundResource(if (position == selected) R.color.selected else android.R.color.transparent)
                binding.llMainClick.setOnClickListener {
                    selected = bindingAdapterPosition
                    showTagLine()
                    // Every row is rebound, because the previously selected row must lose its
                    // check and highlight, not just the clicked row.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
