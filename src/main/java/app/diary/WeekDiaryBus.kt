package app.diary

import app.core.util.SingleRunner
import rx.subjects.PublishSubject

/**
 * Carries the clicks on an empty diary week to whoever refreshes the week.
 */
class WeekDiaryBus : SingleRunner() {
    companion object {
        @JvmField
        val emptyStateClicked: PublishSubject<Any> = PublishSubject.create()
    }
}
