/*
 * Handles a failed nutrition history load. A status code of 420 on an ApiException2 makes it build
 * seven blank items and show them as content. The items are dated from today back six days. Any
 * other error, including a null throwable, hides loading and shows the empty state.
 */
package app.nutrition.history.error

import app.account.data.error.ApiException2
import app.common.util.getEventFromCalendar
import app.units2.DateFormatter
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import rx.functions.Action1
import java.util.ArrayList
import java.util.Calendar

class NutritionHistoryErrorAction<T>(private val presenter: NutritionHistoryPresenter) : Action1<Throwable> {

    override fun call(throwable: Throwable?) {
        // Any throwable that is not an ApiException2 falls through to the empty state.
        val apiException = throwable as? ApiException2
        if (apiException?.error?.statusCode == 420) {
            val emptyItems = ArrayList<NutritionHistoryItemJsonModel>()
            val calendar = Calendar.getInstance()
            for (i in 0..6) {
                val model = NutritionHistoryItemJsonModel()
                val event = calendar.getEventFromCalendar()
                model.date = presenter.dateFormatter.formatDate(DateFormatter.DatePattern.`_1970_01_01_HYPHENATED`, event)
                emptyItems.add(model)
                // Steps back one day after each item, so if today is the 10th the dates run from
                // the 10th down to the 4th.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            }
            presenter.view.showItems(emptyItems, false)
            presenter.view.showContent()
        } else {
            presenter.view.hideLoading()
            presenter.view.showEmptyState()
        }
    }
}
