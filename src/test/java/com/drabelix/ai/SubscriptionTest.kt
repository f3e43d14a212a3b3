package com.drabelix.ai

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.drabelix.ai.dialog.CommonDialog
import com.drabelix.ai.subscription.Billing
import com.drabelix.ai.view.setting.SettingActivity
import com.drabelix.ai.view.subscription.AllPlanActivity
import com.drabelix.ai.view.subscription.ConfirmEmailBS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Settings and the plan screen, with billing answering unpaid. */
class SubscriptionTest : AppTest() {

    private fun restore(settings: SettingActivity, email: String): EditText {
        click(settings.view(R.id.llRestorePurchase))
        val sheet = settings.supportFragmentManager.findFragmentByTag(ConfirmEmailBS::class.java.name) as ConfirmEmailBS
        val field = sheet.requireView().findViewById<EditText>(R.id.etEmail)
        field.setText(email)
        click(sheet.requireView().findViewById(R.id.btnConfirm))
        return field
    }

    @Test
    fun restoreSaysWhetherASubscriptionWasFound() {
        val settings = launch(SettingActivity::class.java)
        assertEquals(settings.getString(R.string.try_unlimited_for_free), settings.view<TextView>(R.id.txtTryUnlimited).text)
        restore(settings, "me@mail.example")
        assertEquals(settings.getString(R.string.no_active_subscription_was_found), dialogMessage(settings, CommonDialog::class.java.name))

        Billing.purchaseSub = Purchase("""{"productId":"answer_ai_weekly","purchaseState":0,"purchaseToken":"t"}""", "")
        val subscribed = launch(SettingActivity::class.java)
        assertEquals(subscribed.getString(R.string.unlimited), subscribed.view<TextView>(R.id.txtTryUnlimited).text)
        assertEquals(subscribed.getString(R.string.status_active_max_performance), subscribed.view<TextView>(R.id.txtClaim).text)
        restore(subscribed, "me@mail.example")
        assertEquals(subscribed.getString(R.string.subscription_restored), dialogMessage(subscribed, CommonDialog::class.java.name))
    }

    @Test
    fun anEmptyOrMalformedEmailStopsAtTheField() {
        val settings = launch(SettingActivity::class.java)
        assertNotNull(restore(settings, "").error)
        assertNotNull(restore(settings, "not-an-email").error)
        assertNull(settings.supportFragmentManager.findFragmentByTag(CommonDialog::class.java.name))
    }

    @Test
    fun shareSendsTheStoreLink() {
        val settings = launch(SettingActivity::class.java)
        click(settings.view(R.id.llShareVideoAI))
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.drabelix.ai", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun thePlanScreenListsThePlansMovesTheSelectionAndReportsAFailedPurchase() {
        val plans = launch(AllPlanActivity::class.java)
        val list = plans.view<RecyclerView>(R.id.rvPlan)
        assertEquals(listOf("Weekly", "Monthly", "Yearly"), list.texts(R.id.txtPlanName))
        fun checked() = (0 until list.childCount).filter { list.getChildAt(it).findViewById<RadioButton>(R.id.radioButton).isChecked }
        assertEquals(listOf(0), checked())

        click(list.getChildAt(2))
        assertEquals(listOf(2), checked())
        assertEquals(plans.getString(R.string.plan_tag_line, "1 year"), plans.view<TextView>(R.id.txtPriceTagLine).text)

        click(plans.view(R.id.btnContinue))
        assertEquals(plans.getString(R.string.purchase_failed, plans.getString(R.string.billing_unavailable)), latestToast())
        click(plans.view(R.id.imgClose))
        assertEquals(true, plans.isFinishing)
    }
}
