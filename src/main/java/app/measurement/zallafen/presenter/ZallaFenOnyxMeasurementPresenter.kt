package app.measurement.zallafen.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.common.domain.branding.ColorItem
import app.deeplink.Navigator as ActivityNavigator
import app.measurement.result.model.MeasurementItem
import app.measurement.result.model.MeasurementModel
import app.onyx.ble.measure.BodyComposition
import app.syvevio.SyveVio
import app.zallafen.ZallaFenImages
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

    /**
     * Shows the scale's detail image and the branded save button, then turns the measurement into
     * one metric per tracked key and shows them.
     */
    fun attach(view: MeasurementView) {
        this.view = view
        view.setImage(ZallaFenImages.neo_health_onyx_detail)
        view.setAccentColor(accentColor.color)
        val measurement = view.getMeasurement() ?: return
        scope.launch {
            val values = listOf(
                "weight" to measurement.weight.value,
                "fat" to measurement.fatPercent,
                "visceral" to measurement.visceralFat.toFloat(),
                "muscle_perc" to measurement.musclePercent,
                "daily_calorie_advice" to measurement.metabolicRate.toFloat(),
                "bonemass" to measurement.boneMass,
                "bodywater" to measurement.waterPercent
            )
            val meltaTo: List<SyveVio> = values
                .filter { (type, _) -> TRACKED_KEYS.contains(type) }
                .mapNotNull { (type, value) -> model.measurementMapper.generateSyveVio(type, value) }
            model.measurementMeltaTo = meltaTo
            view.showMeasurementItems(model.measurementTypeMapper.fromMeltaTo(meltaTo))
        }
    }

    /** Shows the items again on return, so unit changes made meanwhile appear. */
    fun onShow() {
        if (model.measurementMeltaTo.isNotEmpty()) {
            scope.launch { view.showMeasurementItems(model.measurementTypeMapper.fromMeltaTo(model.measurementMeltaTo)) }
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
