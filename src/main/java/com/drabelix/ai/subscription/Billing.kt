/*
 * Wraps one Play billing client for subscriptions. init builds the client and connects it, and a
 * successful setup loads the current subscription and the plans' details. One registered listener,
 * whichever was set last, hears restore results, completed purchases and failures. purchase needs
 * init to have run and the product details to have arrived; otherwise it reports the unavailable
 * message. Within this object, purchaseSub changes only in reloadSubsPurchase, and AppHelper reads
 * it as the subscription state.
 */
package com.drabelix.ai.subscription

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.drabelix.ai.R

/**
 * Subscriptions through Google Play billing. Without the Play service the client never gets
 * ready: no purchase is found and every purchase fails.
 */
object Billing : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Tells restorePurchaseData which kind of purchase was queried; within this object only SUBS
     * is ever sent.
     */
    enum class PurchaseUIState {
        SUBS,
        INAPP
    }

    /**
     * A screen implements this. From this object, restorePurchaseData always gets null as purchase
     * and the current purchaseSub.
     */
    interface UpdatePurchaseListener {
        fun updateErrorView(error: String)
        fun updatePurchaseView(purchase: Purchase)
        fun restorePurchaseData(purchase: Purchase?, purchaseSub: Purchase?, type: PurchaseUIState)
    }

    /** The active subscription purchase, null when there is none. */
    @set:VisibleForTesting
    var purchaseSub: Purchase? = null

    /** The plans' details, by product id, once the store has answered. */
    val productDetails = mutableMapOf<String, ProductDetails>()

    private var billingClient: BillingClient? = null
    private var listener: UpdatePurchaseListener? = null
    /**
     * Read from resources in init, before the connection starts, so it is filled when
     * onBillingSetupFinished queries the products.
     */
    private var productIds: List<String> = emptyList()
    private var unavailable = ""

    fun init(context: Context) {
        productIds = context.resources.getStringArray(R.array.plan_product_ids).toList()
        unavailable = context.getString(R.string.billing_unavailable)
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The connection result arrives in onBillingSetupFinished. Each call to init builds a new
        // client and starts a new connection.
        billingClient?.startConnection(this)
    }

    fun setUpdatePurchaseListener(listener: UpdatePurchaseListener) {
        this.listener = listener
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // On any other code nothing is loaded: productDetails stays empty, so purchase reports the
        // unavailable message.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            reloadSubsPurchase()
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
            }
            // The details arrive asynchronously and are keyed by productId. A product the store
            // does not return stays absent from the map, and the result code is not checked.
            billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { _, details -> details.forEach { productDetails[it.productId] = it } }
        }
    }

    /**
     * A dropped connection is not restarted here. Later calls see isReady as false and fall back
     * to the cached purchaseSub or to the unavailable message.
     */
    override fun onBillingServiceDisconnected() {}

    /** Asks the store for subscription purchases and tells the listener what it found. */
    fun reloadSubsPurchase() {
        val client = billingClient
        // Even without a ready client, the listener still gets an answer built from the last known
        // purchaseSub, so a restore request always receives a reply.
        if (client == null || !client.isReady) {
            listener?.restorePurchaseData(null, purchaseSub, PurchaseUIState.SUBS)
            return
        }
        // The callback keeps only the first purchase in the PURCHASED state, so pending purchases
        // do not count. An empty list sets purchaseSub back to null.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchases ->
            purchaseSub = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            listener?.restorePurchaseData(null, purchaseSub, PurchaseUIState.SUBS)
        }
    }

    /** Buys the subscription plan; the listener hears of the purchase or of the failure. */
    fun purchase(activity: Activity, productId: String) {
        val client = billingClient
        val details = productDetails[productId]
        // Details exist only after setup has finished and the store has returned this product id.
        if (client == null || !client.isReady || details == null) {
            listener?.updateErrorView(unavailable)
            return
        }
        // Uses the plan's first offer. A plan with no offers gets an empty token.
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details).setOfferToken(offerToken).build()
            )
        ).build()
        // OK here means only that the purchase screen opened. The outcome arrives later in
        // onPurchasesUpdated.
        val result = client.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.updateErrorView(result.debugMessage.ifEmpty { unavailable })
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled flow, any other error, and an OK with a null list all reach the listener as
        // an error. The message is debugMessage, or the unavailable text when debugMessage is
        // empty.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener?.updateErrorView(result.debugMessage.ifEmpty { unavailable })
            return
        }
        // Pending purchases are skipped. Each completed one is handled in turn.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                // The acknowledgement's result is not awaited, and the listener is told of the
                // purchase at once.
                billingClient?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) {}
            }
            listener?.updatePurchaseView(purchase)
        }
    }
}
