/*
 * Checks Play Billing subscriptions against the stored PRO flag and loads subscription prices.
 * Both paths first get a BillingClient through queryPurchaseHistory, which suspends on
 * iabInteractor.initialize. checkActiveProSubscription then reads subscription purchases and, when
 * the profile says the user is not PRO, builds and tracks payment data for each one.
 * querySubscriptionPrices queries the fitness SKUs and wraps the result in ProMembershipPrices,
 * whose getters pick tiers by substrings of the SKU id. The four lateinit collaborators must be
 * assigned before any method runs.
 */
package app.pro.becomepro.interactor

import app.userprofile.UserProfileManager as UserDetails
import app.billing.sku.SubscriptionSku
import app.billing.IabInteractor
import app.account.data.CursorUtils.logError
import app.account.data.CursorUtils.logException
import app.payment.tracking.PaymentTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import rx.Single
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ProIabInteractor {
    val fitnessSkus: List<SubscriptionSku> = listOf(
            SubscriptionSku.MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU,
            SubscriptionSku.QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU,
            SubscriptionSku.YEARLY_FITNESS_PRO_MEMBERSHIP_SKU,
            SubscriptionSku.FREE_TRIAL_QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU
    )

    val foodSkus: List<SubscriptionSku> = listOf(
            SubscriptionSku.MONTHLY_FOOD_PRO_MEMBERSHIP_SKU,
            SubscriptionSku.QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU,
            SubscriptionSku.YEARLY_FOOD_PRO_MEMBERSHIP_SKU
    )

    lateinit var iabInteractor: IabInteractor
    lateinit var iabPaymentDataMapper: PaymentTracker
    lateinit var userDetails: UserDetails
    lateinit var becomeProInteractor: BecomeProInteractor

    suspend fun checkActiveProSubscription() {
        try {
            val client = queryPurchaseHistory(NoOpPurchaseListener)
            // A null client or a null result ends the check without logging; only subscription
            // purchases are read.
            val purchasesResult = client?.queryPurchases(BillingClient.SkuType.SUBS) ?: return

            // Read once, so every purchase in the loop is judged against the same flag.
            val isProUser = userDetails.isProUser()
            for (purchase in purchasesResult.purchasesList) {
                if (!isProUser) {
                    logError("Inconsistent pro user data, user is not PRO but the membership suggests he is")
                    val paymentPreference = becomeProInteractor.buildPaymentData(purchase)
                    iabPaymentDataMapper.trackPayment(paymentPreference)
                }
            }
        } catch (throwable: Throwable) {
            // Any failure, including one from the billing calls, is logged and swallowed, so
            // callers never see an exception.
            logException(throwable)
        }
    }

    suspend fun queryPurchaseHistory(listener: PurchasesUpdatedListener): BillingClient? {
        // initialize receives the continuation and either returns the client at once or returns
        // the suspension marker and resumes the continuation later.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            iabInteractor.initialize(listener, continuation)
        }
    }

    fun querySubscriptionPrices(client: BillingClient): Single<ProMembershipPrices?> {
        return iabInteractor
                .querySubscriptions(client, fitnessSkus)
                .map(SkuDetailsMapper)
    }

    class ProMembershipPrices(
            val skuDetails: List<SkuDetails>
    ) {
        fun getYearly(): SkuDetails? {
            // Each getter returns the first entry whose SKU id contains the given text, or null
            // when none does.
            return skuDetails.firstOrNull { it.sku.contains("year") }
        }

        fun getQuarterly(): SkuDetails? {
            return skuDetails.firstOrNull {
                // Excludes the free trial SKU, which also contains quarter and would otherwise
                // match.
                it.sku.contains("quarter") && !it.sku.contains("freetrial")
            }
        }

        fun getMonthly(): SkuDetails? {
            return skuDetails.firstOrNull {
                it.sku.contains("month")
            }
        }

        fun getFreeTrialQuarterly(): SkuDetails? {
            return skuDetails.firstOrNull {
                it.sku.contains("quarter.freetrial")
            }
        }
    }
}
