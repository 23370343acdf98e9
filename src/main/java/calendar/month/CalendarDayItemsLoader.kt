package calendar.month

import app.calendar.data.ActivityCalendarDayRepository
import app.calendar.data.CalendarDayItem
import app.units.Timestamp
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the day items of a month page off the main thread and delivers them on it.
 */
class CalendarDayItemsLoader {

    fun load(repository: ActivityCalendarDayRepository, start: Timestamp, end: Timestamp): Single<List<CalendarDayItem>> =
        Single.fromCallable { repository.getDayItems(start, end) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
