/*
 * Wraps the Play Billing client for one activity: it connects, loads the product lists for sale,
 * syncs purchases the store already holds, launches purchases and reports their outcome through
 * the constructor callbacks. Call startConnection first. When setup succeeds, it starts three
 * async queries in parallel: the subscription product query, which chains into the one-time
 * product query; the subscription purchase sync; and the one-time purchase sync.
 * launchPurchaseFlow depends on the product lists cached by those queries and stores the event
 * that purchasesUpdatedListener later reports against. destroy drops the client, activity and
 * callbacks and clears the shared subscription data.
 */
package com.dorvotia.common.iab

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.iab.data_source.AppProductType
import com.dorvotia.common.iab.data_source.AvailableOnTimePurchaseProducts
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.dorvotia.common.iab.data_source.SubscribedProductDataSource
import com.dorvotia.common.iab.data_source.isOneTimePurchase
import com.dorvotia.common.iab.data_source.isSubscription
import com.dorvotia.common.iab.error.IabFailedHelper
import com.dorvotia.common.iab.extension.canceled
import com.dorvotia.common.iab.extension.appProductType
import com.dorvotia.common.iab.extension.getLog
import com.dorvotia.common.iab.extension.offerToken
import com.dorvotia.common.iab.extension.getProductId
import com.dorvotia.common.iab.extension.purchased
import com.dorvotia.common.iab.extension.succeed
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.utils.performActionWithDelay
import java.util.concurrent.TimeUnit

/**
 * The activity and callbacks are nullable and reassignable only so destroy can release them. If
 * the activity is null at construction, no billing client is built, and every billing call below
 * silently does nothing.
 */
class IabHelper(
    private var activity: AppCompatActivity?,
    private var purchaseCanceledCallback: ((PurchaseBroadcastEvent) -> Unit)?,
    private var purchaseFailedCallback: ((PurchaseBroadcastEvent) -> Unit)?,
    private var purchaseSucceedCallback: ((Purchase, PurchaseBroadcastEvent) -> Unit)?
) {

    companion object {
        const val TAG = "IabUtil"
    }

    /**
     * Shared by the subscription and one-time product queries. It is reset only after a successful
     * subscription query and in destroy, so one-time failures also use up the same budget.
     */
    private var queryProductsRetryCount = 0
    private var billingClient: BillingClient? = null
    /**
     * Set by launchPurchaseFlow just before the billing UI opens. The purchase listener ignores
     * results while this is null, and a second launch replaces the first event.
     */
    private var purchaseBroadcastEvent: PurchaseBroadcastEvent? = null
    private val errorHelper = IabFailedHelper()
    /**
     * Receives the result of each purchase flow the billing client launches. Only the first
     * returned purchase is used, and a success with no purchases returns without calling any
     * callback.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        LogUtil.d(TAG, "Launching purchase flow finished")
        billingResult.logIabRequestResult()

        purchaseBroadcastEvent?.let { purchaseEvent ->
            when {
                billingResult.succeed() -> {

                    val purchase = purchases?.firstOrNull() ?: return@PurchasesUpdatedListener
                    if (purchaseEvent.appProductType.isSubscription) {
                        // A new subscription is recorded locally at once, so the
                        // subscribed-products data reflects it without waiting for the next sync.
                        SubscribedProductDataSource.addSubscribedPurchase(purchase)
                    }
                    purchaseEvent.logPurchaseSucceedEvent()
                    purchaseSucceedCallback?.invoke(purchase, purchaseEvent)

                }
                // Anything that is neither a success nor a user cancel, including network or store
                // errors, falls through to the failed callback.
                billingResult.canceled() -> {
                    purchaseEvent.logPurchaseCanceledEvent()
                    purchaseCanceledCallback?.invoke(purchaseEvent)
                }
                else -> {
                    purchaseEvent.logPurchaseFailedEvent(billingResult)
                    purchaseFailedCallback?.invoke(purchaseEvent)
                }
            }
        }
    }

    init {
        // Pending purchases are enabled only for one-time products; subscriptions are not included
        // in the pending-purchase parameters.
        billingClient = activity?.run {
            BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(
                    PendingPurchasesParams
                        .newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .build()

        }
    }

    fun destroy() {
        // Runs before billingClient is nulled, because disconnecting needs the client. It only
        // ends the connection when isIabReady holds, so a client whose setup failed is not ended
        // here.
        disconnectBillingService()
        activity = null
        billingClient = null
        purchaseCanceledCallback = null
        purchaseSucceedCallback = null
        purchaseFailedCallback = null
        // Only the shared subscription lists are cleared; the cached one-time product details stay
        // until another successful query replaces them.
        AvailableSubscriptionProducts.clear()
        SubscribedProductDataSource.clear()
        errorHelper.resetError()
        resetQueryProductsRetryCount()
    }

    fun isStoreVersionIssue() = errorHelper.isStoreVersionIssue()

    private fun disconnectBillingService() {
        if (isIabReady()) {
            billingClient?.endConnection() //close billing service resources, disconnect service
        }
    }

    fun startConnection(
        pendingSubscriptionCallback: (List<Purchase>) -> Unit,
        pendingOneTimePurchaseCallback: (List<Purchase>) -> Unit,
    ) {
        // Clears any earlier setup error so isIabReady can turn true again after reconnecting.
        errorHelper.resetError()
        try {
            LogUtil.d(TAG, "Start billing service connection")
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    LogUtil.d(TAG, "Billing service disconnected")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    LogUtil.d(TAG, "Billing set up finished")
                    LogUtil.d(TAG, "succeed: ${billingResult.succeed()}, log: ${billingResult.getLog()}")
                    // On a failed setup, the error is recorded and no queries run. The recorded
                    // error keeps isIabReady false until the next startConnection.
                    if (!billingResult.succeed()) {
                        errorHelper.logIabSetupFinishedButResultIsFailed(billingResult.getLog())
                        return
                    }

                    // These three calls do not wait on each other, so their callbacks can arrive
                    // in any order.
                    querySubscriptionProductsForSale()
                    syncSubscribedProducts(pendingSubscriptionCallback)
                    syncPurchasedOneTimePurchaseProducts(pendingOneTimePurchaseCallback)
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun resetQueryProductsRetryCount() {
        queryProductsRetryCount = 0
    }

    private fun querySubscriptionProductsForSale() {
        LogUtil.d(TAG, "----------")
        LogUtil.d(TAG, "Start querying subscription products for sale")
        // The supercharge SKU is queried together with the configured subscription ids, so it ends
        // up in the same available-subscriptions cache.
        val productIdList = ArrayList<String>().apply {
            addAll(FlagrConfig.productIdList)
            add(FlagrConfig.superchargeSku)
        }
        queryProducts("subs", productIdList)
    }
    private fun queryOneTimePurchaseForSale() {
        LogUtil.d(TAG, "----------")
        LogUtil.d(TAG, "Start querying one time purchase products for sale")
        queryProducts("inapp", FlagrConfig.flirtsProductIdList)
    }

    private fun queryProducts(productType: String, productIdList: List<String>) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // Blank ids are dropped and the rest trimmed, so [" vip_1 ", "", "x"] becomes two
        // products, "vip_1" and "x". map is used only for its side effect of filling productList.
        productIdList.filter {
            it.isNotBlank()
        }.map {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.trim())
                    .setProductType(productType)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder().apply {
            setProductList(productList)
        }

        billingClient?.queryProductDetailsAsync(
            params.build()
        ) { billingResult, products ->
            LogUtil.d(TAG, "Querying products for sale finished")
            billingResult.logIabRequestResult()
            // takeIf yields null on any non-success result, which routes to the retry path. A
            // successful but empty list still goes to initial.
            val productDetails = products.productDetailsList.takeIf { billingResult.succeed() }
            productDetails?.let {
                // Only a successful subscription query chains into the one-time query, so one-time
                // products load after subscriptions, or after subscription retries run out.
                if (productType == "subs") {
                    AvailableSubscriptionProducts.initial(it)
                    resetQueryProductsRetryCount()

                    //query one time purchase
                    queryOneTimePurchaseForSale()
                } else if (productType == "inapp") {
                    AvailableOnTimePurchaseProducts.initial(it)
                }
            } ?: run {
                handleQueryProductsFailed(productType, billingResult.getLog())
            }
        }
    }

    private fun handleQueryProductsFailed(productType: String, failedReason: String) {
        errorHelper.recordFetchProductsFailed(failedReason)
        // Retries while the count is 0 to 3, so there are at most four delayed retries of 3
        // seconds each after the first attempt, five attempts in all. The count still rises when
        // activity is null, even though no retry is scheduled then.
        if (queryProductsRetryCount <= 3) {
            queryProductsRetryCount++
            activity?.performActionWithDelay(TimeUnit.SECONDS.toMillis(3)) {
                if (productType == "subs") {
                    querySubscriptionProductsForSale()
                } else if (productType == "inapp") {
                    queryOneTimePurchaseForSale()
                }
            }

        } else {
            // Once retries run out on subscriptions, the one-time query still runs so those
            // products can load. A one-time query that runs out simply stops.
            errorHelper.logQueryProductsFailedSeveralTimes()
            if (productType == "subs") {
                queryOneTimePurchaseForSale()
            }
        }
    }

    private fun syncSubscribedProducts(pendingSubscriptionCallback: (List<Purchase>) -> Unit) {
        LogUtil.d(TAG, "----------")
        LogUtil.d(TAG, "Start syncing subscribed products")
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().apply {
            setProductType(BillingClient.ProductType.SUBS)
        }

        billingClient?.queryPurchasesAsync(
            queryPurchasesParams.build()
        ) { billingResult, purchaseList ->
            LogUtil.d(TAG, "Syncing subscribed products finished")
            billingResult.logIabRequestResult()
            // A failed query returns without calling the callback, so callers get no empty list in
            // that case.
            if (!billingResult.succeed()) {
                return@queryPurchasesAsync
            }

            val pendingPurchaseList = ArrayList<Purchase>()
            purchaseList.forEach {
                // Purchases that are not in the purchased state (for example pending ones) are
                // only logged. They are neither recorded nor passed on.
                if (!it.purchased()) {
                    it.logProblematicPurchase()
                    return@forEach
                }

                SubscribedProductDataSource.addSubscribedPurchase(it)

                if (!it.isAcknowledged) {
                    handleUnAcknowledgedSubscription(it, pendingPurchaseList)
                } else {
                    handleAcknowledgedSubscription(it, pendingPurchaseList)
                }
            }

            // Invoked even when the list is empty. The list holds purchases whose entitlement flag
            // in VirtualGoodsHelper is not yet set.
            pendingSubscriptionCallback.invoke(pendingPurchaseList)
        }
    }

    private fun handleUnAcknowledgedSubscription(
        purchase: Purchase,
        pendingPurchaseList: MutableList<Purchase>
    ) {
        LogUtil.d(TAG, "unacknowledged subscription: ${purchase.getProductId()}")
        // A subscription is acknowledged here only when the matching VirtualGoodsHelper flag
        // already shows the entitlement. Otherwise it is left unacknowledged and handed to the
        // pending callback. Product types other than VIP and SUPERCHARGE are skipped.
        when (purchase.appProductType) {
            AppProductType.VIP -> {
                if (!VirtualGoodsHelper.isPaidVip) {
                    pendingPurchaseList.add(purchase)
                } else {
                    acknowledgeASubscription(purchase)
                }
            }
            AppProductType.SUPERCHARGE -> {
                if (!VirtualGoodsHelper.supercharged) {
                    pendingPurchaseList.add(purchase)
                } else {
                    acknowledgeASubscription(purchase)
                }
            }
            else -> {}
        }
    }

    private fun handleAcknowledgedSubscription(
        purchase: Purchase,
        pendingPurchaseList: MutableList<Purchase>
    ) {
        LogUtil.d(TAG, "acknowledged purchase: ${purchase.getProductId()}")
        // Already-acknowledged subscriptions are passed on only when the matching entitlement flag
        // is false. Other product types are ignored.
        when (purchase.appProductType) {
            AppProductType.VIP -> {
                if (!VirtualGoodsHelper.isPaidVip) {
                    LogUtil.d(TAG, "this is an acknowledged VIP but no record on BE")
                    pendingPurchaseList.add(purchase)
                }
            }
            AppProductType.SUPERCHARGE -> {
                if (!VirtualGoodsHelper.supercharged) {
                    LogUtil.d(TAG, "this is an acknowledged supercharge but no record on BE")
                    pendingPurchaseList.add(purchase)
                }
            }
            else -> {}
        }
    }

    fun syncPurchasedOneTimePurchaseProducts(pendingSubscriptionCallback: (List<Purchase>) -> Unit) {
        LogUtil.d(TAG, "----------")
        LogUtil.d(TAG, "Start syncing subscribed products")
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().apply {
            setProductType(BillingClient.ProductType.INAPP)
        }

        billingClient?.queryPurchasesAsync(
            queryPurchasesParams.build()
        ) { billingResult, purchaseList ->
            LogUtil.d(TAG, "Syncing subscribed products finished")
            billingResult.logIabRequestResult()
            if (!billingResult.succeed()) {
                return@queryPurchasesAsync
            }

            // partition puts purchased items in the first list and every other state in the
            // second; only the first reaches the callback.
            val (pendingPurchaseList, problematicPurchaseList) = purchaseList.partition {
                it.purchased()
            }

            problematicPurchaseList.forEach {
                it.logProblematicPurchase()
            }

            pendingSubscriptionCallback.invoke(pendingPurchaseList)
        }
    }

    fun launchPurchaseFlow(event: PurchaseBroadcastEvent) {
        activity?.let { activity ->
            val productDetail = event.productId.let {
                if (event.appProductType.isSubscription) {
                    AvailableSubscriptionProducts.getProductDetails(it)
                } else if (event.appProductType.isOneTimePurchase) {
                    AvailableOnTimePurchaseProducts.getProductDetails(it)
                } else {
                    null
                }

            } ?: return
            val offerToken = productDetail.offerToken ?: return
            // Assigned before launchBillingFlow so the listener can match the result to this
            // event.
            purchaseBroadcastEvent = event
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetail)
                    .setOfferToken(offerToken)
                    .build()
            )

            LogUtil.d(TAG, "----------")
            LogUtil.d(TAG, "Start launching purchase flow")
            val billingFlowParams = BillingFlowParams.newBuilder().apply {
                // The id from AccountManager.getFbId() is attached to the purchase only when it is
                // non-null.
                AccountManager.getFbId()?.let {
                    setObfuscatedAccountId(it)
                }
                setProductDetailsParamsList(productDetailsParamsList)
            }
            billingClient?.launchBillingFlow(activity, billingFlowParams.build())
        }
    }

    fun acknowledgeASubscription(purchase: Purchase) {
        LogUtil.d(TAG, "----------")
        LogUtil.d(TAG, "Start acknowledging purchase")
        LogUtil.d(TAG, "product ID: ${purchase.getProductId()}")
        LogUtil.d(TAG, "purchase state: ${purchase.purchased()}")
        LogUtil.d(TAG, "acknowledged: ${purchase.isAcknowledged}")
        when {
            // Builds parameters only for a purchased, unacknowledged item; otherwise null skips
            // the call. The result is only logged and never retried.
            purchase.purchased() && !purchase.isAcknowledged -> {
                AcknowledgePurchaseParams.newBuilder().apply {
                    setPurchaseToken(purchase.purchaseToken)
                }.build()
            }
            else -> {
                LogUtil.d(TAG, "The product status has either not been purchased or has been acknowledged")
                null
            }
        }?.let {
            billingClient?.acknowledgePurchase(it) { result ->
                LogUtil.d(TAG, "Acknowledging purchase finished")
                result.logIabRequestResult()
            }
        }
    }

    /**
     * True only when the client is connected and no setup error is recorded since the last
     * startConnection.
     */
    fun isIabReady(): Boolean = billingClient?.isReady == true && !errorHelper.hasInitialError()

    fun ableToPurchase(event: PurchaseBroadcastEvent): Boolean {
        if (!isIabReady()) return false
        // Any type that is not a subscription is looked up among one-time products. A product
        // counts as purchasable only once its details are cached.
        val isAbleToPurchase = if (event.appProductType.isSubscription) AvailableSubscriptionProducts.getProductDetails(event.productId) else AvailableOnTimePurchaseProducts.getProductDetails(event.productId)
        return isAbleToPurchase != null
    }

}
