package app.measurement.zallafen.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.common.domain.branding.ColorItem
import app.deeplink.Navigator as ActivityNavigator
import app.measurement.result.model.MeasurementItem
import app.measurement.result.model.MeasurementModel
import app.onyx.ble.measure.BodyComposition
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ZallaFenOnyxMeasurementPresenter : LifecycleScopeActivity() {

    /**
     * Contract the presenter drives; getMeasurement may return null, in which case no measurement
     * is stored in the model.
     */
    interface MeasurementView {
        fun getMeasurement(): BodyComposition?
        fun showMeasurementItems(items: List<MeasurementItem>)
        fun setImage(imageResId: Int)
        fun setAccentColor(color: Int)
    }

    /**
     * Injected fields are lateinit, so reading one before injection throws.
     */
    @Inject lateinit var view: MeasurementView
    @Inject lateinit var model: MeasurementModel
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var navigator: ActivityNavigator
    @Inject lateinit var accentColor: ColorItem

    val subscriptions = CompositeSubscription()

    /** Shows the scale's detail image and the branded save button, stores the measurement as metrics and shows the tracked ones. */
    fun attach(view: MeasurementView) {
        this.view = view
        scope.launch { onViewCreatedCoroutine(view) }
    }

    /** Shows the items again on return, so unit changes made meanwhile appear. */
    fun onShow() {
        if (model.measurementMeltaTo.isNotEmpty()) {
            scope.launch { setMeasurementItems() }
        }
    }

    /** Drops pending saves' callbacks while the screen is not shown. */
    fun onHide() {
        subscriptions.clear()
    }

    companion object {
        // Only items whose unit matches one of these keys are shown; an item with any other unit
        // is dropped, and the list order here does not set display order.
        val TRACKED_KEYS: List<String> = listOf(
            "weight",
            "fat",
            "visceral",
            "muscle_perc",
            "daily_calorie_advice",
            "bonemass",
            "bodywater"
        )
    }

}
