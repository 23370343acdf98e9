package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kotlin's suspending form of [IabInteractor.initialize], which is written in Java with its
 * continuation as the last parameter: the connected client, or null when the store refused.
 */
suspend fun IabInteractor.connect(listener: PurchasesUpdatedListener): BillingClient? =
    suspendCoroutineUninterceptedOrReturn { continuation -> initialize(listener, continuation) }
