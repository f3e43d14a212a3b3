/*
 * Shows the settings screen: the subscription status card, plus rows for sharing, contact mail,
 * restoring a purchase and legal pages. Data binding hands this activity to the layout, and taps
 * arrive in onClick. The restore flow runs in order: the restore row opens ConfirmEmailBS tagged
 * "restore", its result comes back through handleRestoreEmailCallBack, and processRestore then
 * picks a CommonDialog message based on Billing.purchaseSub. The status card is redrawn by
 * setSubscriptionUI on start, after the plan screen returns RESULT_OK, and after tester mode is
 * switched on.
 */
package com.drabelix.ai.view.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.Purchase
import com.drabelix.ai.R
import com.drabelix.ai.anyalytics.AppFlyerEvents
import com.drabelix.ai.databinding.ActivitySettingBinding
import com.drabelix.ai.dialog.CommonDialog
import com.drabelix.ai.subscription.Billing
import com.drabelix.ai.utilities.AppHelper
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.utilities.animateArrowRightToLeft
import com.drabelix.ai.utilities.openInBrowser
import com.drabelix.ai.view.base.NavigationActivity
import com.drabelix.ai.view.subscription.ConfirmEmailBS

class SettingActivity : NavigationActivity(), Billing.UpdatePurchaseListener {

    /**
     * Assigned only in setContentView, so setSubscriptionUI and onClick must not run before that
     * call.
     */
    private lateinit var binding: ActivitySettingBinding

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Only a RESULT_OK return refreshes the status card, and a
     * cancelled plan screen leaves it unchanged.
     */
    private val resultLauncherSubscription: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setSubscriptionUI()
        }
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Pads the root by the system window insets on all four sides.
        Inset.addSystemWindowInsetToPadding(binding.root, true, true, true, true)
        // Gives the layout's data-binding variable this activity, so layout expressions can reach
        // its public members such as onClick.
        binding.activity = this
        initUI()
    }

    private fun initUI() {
        // Registering here routes Billing's purchase callbacks to updatePurchaseView and
        // restorePurchaseData on this screen.
        Billing.setUpdatePurchaseListener(this)
        setSubscriptionUI()
    }


    private fun processRestore() {
        // A null subscription purchase in Billing means the user is told that no active
        // subscription was found. A non-null one produces the "subscription restored" message
        // instead.
        if (Billing.purchaseSub == null) {
            val title: String = getString(R.string.app_name)
            val message: String =
                getString(R.string.no_active_subscription_was_found)
            val positive: String = getString(R.string.ok)
            CommonDialog.newInstance(title = title, message = message, positive = positive)
                .show(supportFragmentManager, CommonDialog::class.java.name)
        } else {
            if (Billing.purchaseSub != null) {
                val title = getString(R.string.app_name)
                val message: String = getString(R.string.subscription_restored)
                val positive: String = getString(R.string.ok)
                CommonDialog.newInstance(title = title, message = message, positive = positive)
                    .show(supportFragmentManager, CommonDialog::class.java.name)
            } else {
                val title: String = getString(R.string.restore_purchase)
                val message: String =
                    getString(R.string.are_you_sure_you_want_to_restore_your_purchase)
                val positive: String = getString(R.string.yes)
                val negative: String = getString(R.string.no)
                CommonDialog.newInstance(
                    type = "RESTORE_PURCHASE",
                    title = title,
                    message = message,
                    positive = positive,
                    negative = negative
                ).show(supportFragmentManager, CommonDialog::class.java.name)
            }
        }
    }


    private fun setSubscriptionUI() {
        // The subscribed branch stops the arrow animation before hiding the arrow. txtClaim is
        // only set in this branch, so unsubscribed users keep whatever text the layout gives it.
        if (AppHelper.isSubscription()) {
            binding.imgGoUnlimited.clearAnimation()
            binding.imgGoUnlimited.visibility = View.GONE
            binding.txtTryUnlimited.text = getString(R.string.unlimited)
            binding.txtClaim.text = getString(R.string.status_active_max_performance)
        } else {
            binding.imgGoUnlimited.animateArrowRightToLeft(this)
            binding.txtTryUnlimited.text = getString(R.string.try_unlimited_for_free)
        }
    }


    /**
     * Acts only when the dialog tagged "RESTORE_PURCHASE" is answered positively, and then asks
     * Billing to reload the subscription purchase. Any other tag or answer is ignored.
     */
    fun handleCommonDialogCallBack(isPositive: Boolean, type: String) {
        if (type == "RESTORE_PURCHASE" && isPositive) {
            Billing.reloadSubsPurchase()
        }
    }

    override fun updateErrorView(error: String) {

    }

    /**
     * type is the tag ConfirmEmailBS was created with, for example "restore" from the restore row.
     * Outside the tester branch, the email value is not used.
     */
    fun handleRestoreEmailCallBack(type: String, email: String) {
        // The tester e-mail switches on play-tester mode instead of a restore
        if (email == "playtester@mail.example") {
            AppHelper.setPlayTester(true)
            toast(getString(R.string.your_purchase_was_successful))
            // Redraws the card at once, because setSubscriptionUI reads AppHelper.isSubscription.
            setSubscriptionUI()
        } else {
            if (type == "restore") {
                processRestore()
            } else if (type == "purchase") {

            }
        }
    }

    fun onClick(view: View) {
        // Each branch matches when the tapped view equals that binding field, so taps on any other
        // view do nothing.
        when (view) {
            binding.mcvFreePremium -> {
                // Subscribed users get no response here. Otherwise the plan screen opens through
                // the launcher, so a successful return redraws the card.
                if (!AppHelper.isSubscription()) {
                    openAllPlanActivity(resultLauncherSubscription)
                }
            }

            binding.llShareVideoAI -> {
                shareText("https://play.google.com/store/apps/details?id=com.drabelix.ai")
                AppFlyerEvents.shareEvent()
            }

            binding.llGiftWeekOfUnlimited -> {

            }

            binding.llContactUs -> {
                try {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL, arrayOf("help@mail.example")
                    )
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT, getString(R.string.answer_ai_feedback)
                    )
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                    emailIntent.type = "text/html"
                    // Limits the send intent to the Gmail package. If no activity can take it, the
                    // ActivityNotFoundException below is only logged and the tap shows nothing.
                    emailIntent.setPackage("com.google.android.gm")
                    startActivity(
                        Intent.createChooser(
                            emailIntent,
                            getString(R.string.send_mail)
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }

            binding.llRestorePurchase -> {
                // The "restore" tag is returned through handleRestoreEmailCallBack once an email
                // is confirmed.
                ConfirmEmailBS.newInstance("restore")
                    .show(supportFragmentManager, ConfirmEmailBS::class.java.name)
            }

            binding.llTermsOfUse -> {
                Uri.parse("https://legal.example/privacy").openInBrowser(this)
            }

            binding.llPrivacyPolicy -> {
                Uri.parse("https://legal.example/privacy").openInBrowser(this)
            }


        }

    }

    /**
     * Any purchase update from Billing triggers a fresh reload of the subscription purchase.
     */
    override fun updatePurchaseView(purchase: Purchase) {
        Billing.reloadSubsPurchase()
    }

    override fun restorePurchaseData(
        purchase: Purchase?,
        purchaseSub: Purchase?,
        type: Billing.PurchaseUIState
    ) {
        when (type) {
            Billing.PurchaseUIState.SUBS -> {
            }

            else -> {
            }
        }
    }

}
