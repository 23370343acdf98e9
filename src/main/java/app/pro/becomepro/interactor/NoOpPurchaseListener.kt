/*
 * Supplies a purchase-update listener that ignores every callback, for callers that must pass one
 * but need no updates.
 */
package app.pro.becomepro.interactor

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

internal object NoOpPurchaseListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // no-op
    }
}
