/*
 * Shows the equipment filter dialog. It builds the options from the repository only on the first
 * tap and caches them in equipmentFilterSetup with single selection, so later taps reuse the
 * cached setup and its selection. Every tap logs ACTION_FILTER_TAP.
 */
package app.activity.browser.filter

import app.analytics.AnalyticsEvent
import app.filter.FilterSetup
import kotlinx.coroutines.launch

fun ActivityBrowserPresenter.onEquipmentFilterClicked() {
    scope.launch {
        var elements = equipmentFilterSetup

        // If the equipment filter object is null then create new
        if (elements == null) {
            val equipmentElements = activityFilterEquipmentItemRepository.findActivityEquipmentList()

            elements =
                FilterSetup(FilterSetup.SelectionType.SINGLE, equipmentElements)
            equipmentFilterSetup = elements
        }

        view.showDialog(elements)
        trackFilterAnalytics("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
    }
}
