package unnamed

import android.app.Activity
import android.content.Context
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
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Play Billing subscriptions. Premium is written from the purchases the store reports and from
 * nothing else; without a store connection it stays as it is (off on a new install).
 */
@Singleton
class BillingManager @Inject constructor(
    @ApplicationContext context: Context,
    private val prefs: AppPreferences,
) : PurchasesUpdatedListener {

    /** One price a subscription is offered at: its recurring amount and currency. */
    data class Offer(val priceAmount: Double, val currencyCode: String)

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val products = BehaviorSubject.create<Map<String, List<Offer>>>()

    private val productDetails = ConcurrentHashMap<String, ProductDetails>()

    fun start() {
        startConnection()
    }

    fun startConnection() {
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()
                    queryProducts()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** The plans with their offers, by product id, each time the store reports them. */
    fun productsStream(): Observable<Map<String, List<Offer>>> = products

    /**
     * Opens the store's purchase sheet for [productId]. Nothing happens until the store has
     * reported that product (so never without a store).
     */
    fun launchPurchase(activity: Activity, productId: String, productType: String) {
        val details = productDetails[productId] ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (productType == BillingClient.ProductType.SUBS) {
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
            params.setOfferToken(offerToken)
        }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        billingClient.launchBillingFlow(activity, flow)
    }

    private fun queryProducts() {
        val list = PRODUCT_IDS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(list).build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            detailsList.forEach { productDetails[it.productId] = it }
            products.onNext(detailsList.associate { details ->
                details.productId to (details.subscriptionOfferDetails ?: emptyList()).map { offer ->
                    // The last phase is the price that recurs after any trial or intro phase.
                    val phase = offer.pricingPhases.pricingPhaseList.last()
                    Offer(phase.priceAmountMicros / 1_000_000.0, phase.priceCurrencyCode)
                }
            })
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) updatePremium(purchases)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            updatePremium(purchases)
        }
    }

    private fun updatePremium(purchases: List<Purchase>) {
        val paid = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // The store refunds a purchase that is not acknowledged within three days.
        paid.filterNot { it.isAcknowledged }.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            billingClient.acknowledgePurchase(params) {}
        }
        prefs.premium().set(paid.isNotEmpty())
    }

    companion object {
        /** The subscriptions the paywall offers. */
        val PRODUCT_IDS = listOf("buy_year", "buy_week_3day_trial")
    }
}
