/*
 * Compares the Google Play subscription purchases on the device with the coach's membership in the
 * app and, when the two disagree, reports the purchases as coach membership payments.
 * checkActiveMembershipSubscription connects a billing client and queries SUBS purchases. For a
 * non-iOS coach on the FREE tier, it passes each purchase to sendPurchaseData, which tags the
 * purchase JSON with the club id and hands it to the PaymentTracker. SkuDetailsLookup separately
 * maps a SubscriptionSku to its Play price.
 */
package coach.membership.interactor

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import app.userprofile.UserProfileManager
import app.club.mapper.SubscriptionPlan
import app.billing.sku.PaymentPreference
import app.billing.sku.SubscriptionSku
import app.payment.tracking.PaymentTracker
import app.billing.IabInteractor
import app.billing.connect
import app.core.logging.logBreadcrumb
import app.core.logging.logError
import app.core.logging.logException
import javax.inject.Inject
import org.json.JSONObject

class CoachIabInteractor {

    @Inject
    internal lateinit var iabInteractor: IabInteractor

    @Inject
    internal lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    internal lateinit var userDetails: UserProfileManager

    @Inject
    internal lateinit var iabPaymentDataMapper: PaymentTracker

    val membershipSkus: List<SubscriptionSku> = listOf(SubscriptionSku.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU, SubscriptionSku.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU, SubscriptionSku.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU)

    internal suspend fun checkActiveMembershipSubscription() {
        try {

            // A listener is needed to connect, but only existing purchases are read here; a null
            // client leaves the check without effect.
            val billingClient = iabInteractor.connect(NoOpPurchaseListener)
            val subscriptionPurchasesResult = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
            val currentMembership = coachMembershipInteractor.membership
            if (subscriptionPurchasesResult != null) {
                for (purchase in subscriptionPurchasesResult.purchasesList) {
                    // The condition does not depend on the purchase, so either every purchase is
                    // sent or none is; an empty list sends nothing.
                    if (!currentMembership.isIosPlan && currentMembership.tier === SubscriptionPlan.Tier.FREE) {
                        logError("Incosistent pro user data, coach does not have an active membership in the app, but Google Play suggests he should have.")
                        sendPurchaseData(purchase)
                    }
                }
            }

        } catch (ex: Exception) {
            // Any failure in connecting, querying or sending is logged and swallowed.
            logException(ex)
        }

    }

    fun sendPurchaseData(purchase: Purchase) {
        val jsonObject = JSONObject(purchase.originalJson)
        // put replaces any payload already in Play's JSON with the coaching prefix followed by the
        // club id.
        jsonObject.put("developerPayload", SubscriptionSku.SIGNATURE_PREFIX_COACHING_MEMBERSHIP_SUBSCRIPTION + userDetails.clubId)
        val orderData = jsonObject.toString()
        val paymentPreference = PaymentPreference("coach.coach_membership_payment_data", orderData)

        val message = "Purchase successful : $paymentPreference"
        logBreadcrumb(message)

        iabPaymentDataMapper.trackPayment(paymentPreference)
    }

    internal class SkuDetailsLookup(val skuDetails: List<SkuDetails>) {

        fun getSkuPrice(sku: SubscriptionSku): String {
            // Matches on the raw SKU string and returns an empty string when no details match.
            return skuDetails.find { it.sku == sku.sku }?.price ?: ""
        }
    }

    object NoOpPurchaseListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
            //nothing
        }
    }
}
