package app.pro.becomepro.interactor

import com.android.billingclient.api.Purchase
import p0.b.a.a.k

/**
 * Used where a purchase listener is required but purchase updates need no handling.
 */
internal object NoOpPurchaseListener : k {
    override fun a(responseCode: Int, purchases: List<Purchase>?) {
        // no-op
    }
}
