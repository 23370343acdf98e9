/*
 * Turns a raw billing result into ProMembershipPrices for an Rx map; a null list maps to null.
 */
package app.pro.becomepro.interactor

import app.pro.becomepro.interactor.ProIabInteractor.ProMembershipPrices
import com.android.billingclient.api.SkuDetails
import rx.functions.Func1

internal object SkuDetailsMapper : Func1<Any?, ProMembershipPrices?> {

    override fun call(o: Any?): ProMembershipPrices? {
        // A non-list input fails this cast; element types are not checked.
        @Suppress("UNCHECKED_CAST")
        return (o as List<SkuDetails>?)?.let(::ProMembershipPrices)
    }

}
