/*
 * Fills the become-pro screen with prices as a suspending extension on BecomeProPresenter, writing
 * billingActivity, prices, billingReady and skuDetails on it. It gets a client, picks food or
 * fitness SKUs by app type and awaits the Rx query. It then derives per-week prices and savings
 * against the monthly price.
 */
package app.pro.becomepro.presenter

import app.pro.becomepro.interactor.PurchaseHistoryMapper
import app.core.view.awaitResult
import kotlin.math.roundToInt
import com.android.billingclient.api.PurchasesUpdatedListener

// Connects the billing client, loads the membership prices and shows them in the view.
internal suspend fun BecomeProPresenter.fetchAndShowPrices(purchaseListener: PurchasesUpdatedListener) {
    // Stored on the presenter even when null.
    billingActivity = proIabInteractor.queryPurchaseHistory(purchaseListener)

    val billingClient = billingActivity
    // Without a client nothing else runs, so the view is left untouched.
    if (billingClient == null) {
        return
    } else {
        prices = if (userDetails.isFoodTrackerApp) {
            awaitResult(proIabInteractor.iabInteractor.querySubscriptions(
                billingClient,
                proIabInteractor.foodSkus
            ).map(PurchaseHistoryMapper.instance))
        } else {
            awaitResult(proIabInteractor.querySubscriptionPrices(billingClient))
        }
    }
    val membershipPrices = prices
    if (membershipPrices != null) {
        view.hideLoader()
        billingReady = true
        // Set to the yearly entry, or null when there is none.
        skuDetails = membershipPrices.getYearly()

        // An empty list hides the loader but sets no prices. Each !! below needs the monthly,
        // quarterly and yearly entries all present.
        if (membershipPrices.skuDetails.isNotEmpty()) {
            val monthlyMembership = membershipPrices.getMonthly()
            val quarterlyMembership = membershipPrices.getQuarterly()
            val yearlyMembership = membershipPrices.getYearly()
            view.setMonthlyPrice(monthlyMembership!!.price)
            view.setQuarterlyPrice(quarterlyMembership!!.price)
            view.setYearlyPrice(yearlyMembership!!.price)

            val monthlyPriceInMicros = membershipPrices.getMonthly()!!.priceAmountMicros
            val quarterlyPriceInMicros = membershipPrices.getQuarterly()!!.priceAmountMicros
            val yearlyPriceInMicros = membershipPrices.getYearly()!!.priceAmountMicros
            // Uses 13 weeks per quarter: a monthly price of 9990000 micros gives 9990000 * 3 / 13
            // / 1000000 ≈ 2.31 per week.
            val quarterlyPerWeekFromMonthly = monthlyPriceInMicros * 3 / 13.0 / 1000000.0
            val quarterlyPerWeek = quarterlyPriceInMicros / 13.0 / 1000000.0
            val yearlyPerWeek = yearlyPriceInMicros.toDouble() / 52 / 1000000.0
            view.setQuarterlyPerWeekFromMonthly(quarterlyPerWeekFromMonthly)
            view.setQuarterlyPerWeek(quarterlyPerWeek)
            view.setYearlyPerWeek(yearlyPerWeek)

            val monthlyPriceToYearly = membershipPrices.getMonthly()!!.priceAmountMicros * 12.toDouble()
            val quarterlyPriceToYearly = membershipPrices.getQuarterly()!!.priceAmountMicros * 4.toDouble()
            val yearlyRealPrice = membershipPrices.getYearly()!!.priceAmountMicros.toDouble()
            // Savings compare against paying monthly for a year: monthly 10000000 and yearly
            // 60000000 micros give (1 - 60000000 / 120000000) * 100 = 50.
            val yearlySaving = (1 - yearlyRealPrice / monthlyPriceToYearly) * 100
            val quarterlySaving = (1 - quarterlyPriceToYearly / monthlyPriceToYearly) * 100
            view.setYearlySavingPercent(yearlySaving.roundToInt())
            view.setQuarterlySavingPercent(quarterlySaving.roundToInt())
        }
    } else {
        // A null result from either mapper shows the error message instead.
        view.hideLoader()
        view.showErrorLoadingPricesMessage()
    }
}
