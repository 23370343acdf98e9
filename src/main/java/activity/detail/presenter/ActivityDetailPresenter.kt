/*
 * Declares the dependencies and the listener contract for an activity detail presenter, which has
 * no methods of its own.
 */
package activity.detail.presenter

import activity.editable.ActivityEditableData
import app.activity.detail.field.MeasureType
import app.activity.history.ActivityHistoryInteractor
import app.deeplink.Navigator as ActivityNavigator
import app.base3.LifecycleScopeHolder

class ActivityDetailPresenter : LifecycleScopeHolder() {

    /**
     * These four properties are lateinit, so each must be assigned before its first read or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityDefinitionProvider: ActivityNavigator
    lateinit var activityDataProvider: ActivityHistoryInteractor
    lateinit var listener: Listener
    lateinit var editableData: ActivityEditableData

    /**
     * Callbacks that report changed equipment amounts, time and power values.
     */
    interface Listener {
        fun onEquipmentAmountChanged(measureType: MeasureType, amount: Float)

        fun onTimeChanged(amount: Int)

        fun onPowerValuesChanged(list: List<Float>)
    }

    companion object Defaults {

    }
}
