/*
 * Loads the prices of the three monthly coaching memberships into the presenter's view. It
 * connects billing, stores the client on the presenter, queries the membership subscriptions, maps
 * them with CoachMembershipMapper and waits for one result. If the client stays null, the view is
 * not touched at all.
 */
package app.coach.membership.presenter

import app.billing.sku.SubscriptionSku
import coach.membership.interactor.CoachMembershipMapper
import app.core.view.awaitSingle
import app.billing.connect
import com.android.billingclient.api.PurchasesUpdatedListener

suspend fun CoachMembershipPresenter.loadPrices(client: PurchasesUpdatedListener) {
    billingClient = coachIabInteractor.iabInteractor.connect(client)
    // The property is copied to a local so the null check can smart-cast it.
    val localBillingClient = billingClient
    // Prices can only be queried with a connected billing client
    if (localBillingClient != null) {
        coachIabInteractor
            .iabInteractor
            .querySubscriptions(localBillingClient, coachIabInteractor.membershipSkus)
            .map(CoachMembershipMapper.instance)
            .awaitSingle()?.let { skuDetailsAndHighestPriceSku ->
                if (skuDetailsAndHighestPriceSku.skuDetails.isNotEmpty()) {
                    view.setPriceSilverMembership(skuDetailsAndHighestPriceSku.getSkuPrice(SubscriptionSku.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU))
                    view.setPriceGoldMembership(skuDetailsAndHighestPriceSku.getSkuPrice(SubscriptionSku.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU))
                    view.setPriceDiamondMembership(skuDetailsAndHighestPriceSku.getSkuPrice(SubscriptionSku.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU))

                    // Purchases are enabled only when details came back. An empty list still hides
                    // the loader and shows the tiers, but without prices.
                    isBillingReady = true
                }
                view.hideLoader()
                view.showTiers()
            } ?: run {
            // A null mapped result shows this error instead of the tiers, and the loader is left
            // visible.
            view.showErrorLoadingPricesMessage()
        }
    }
}
