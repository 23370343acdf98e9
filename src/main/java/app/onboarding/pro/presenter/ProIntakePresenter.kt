/*
 * Loads subscription prices from the billing library and passes them to the view, and handles
 * purchase results. loadFreeTrialMembership runs in a coroutine: it gets a billing client, awaits
 * the subscription prices and then shows the quarterly price. Purchase updates go to
 * becomeProInteractor, and success is reported to the view as showPlans.
 */
package app.onboarding.pro.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.core.view.awaitResult
import app.pro.becomepro.interactor.BecomeProInteractor
import app.pro.becomepro.interactor.BecomeProInteractor.BecomeProInteractorListener
import app.pro.becomepro.interactor.ProIabInteractor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingFlowParams

class ProIntakePresenter() : LifecycleScopeActivity(), BecomeProInteractorListener {
    @Inject
    lateinit var view : View2
    @Inject
    lateinit var becomeProInteractor: BecomeProInteractor
    @Inject
    lateinit var proIabInteractor: ProIabInteractor
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Both stay null until loading finishes, or if a query returns nothing.
     */
    var freeTrialResult: ProIabInteractor.ProMembershipPrices? = null
    var purchase: BillingClient? = null
    /**
     * Only the purchase-history callback changes this flag, setting it to false.
     */
    private var isProcessing = false


    interface View2 {
        fun showPlans()
        fun showRemainingTime(freeTrialRemainingTime: Long)
        fun launchSubscriptionPurchaseFlow(billingPurchaseHistory: BillingClient, subscription: BillingFlowParams)

    }

    fun loadFreeTrialMembership() {
        // Passes the response code and the purchase list, which may be null, straight to
        // becomeProInteractor.
        val listener : PurchasesUpdatedListener = object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
                becomeProInteractor.handlePurchaseResult(responseCode, purchases)
            }
        }
        // Prices are looked up only when a billing client was returned.
        scope.launch {
            purchase = proIabInteractor.queryPurchaseHistory(listener)
            purchase?.let { billingClient ->
                freeTrialResult = proIabInteractor.querySubscriptionPrices(billingClient).awaitResult()
                freeTrialResult?.let { membership ->
                    purchase?.queryPurchaseHistoryAsync("subs") { _, _ ->
                        isProcessing = false
                    }
                    // With empty skuDetails nothing is shown. Otherwise the quarterly entry's
                    // priceAmountMicros is passed, and the !! throws if there is no quarterly
                    // entry.
                    if (membership.skuDetails.isNotEmpty()) {
                        view.showRemainingTime(membership.getQuarterly()!!.priceAmountMicros)
                    }
                }
            }
        }
    }



    override fun onPurchaseSuccess() {
        view.showPlans()
    }

    /**
     * Errors are ignored here, so the view gets no call.
     */
    override fun onPurchaseError() {
    }
}
