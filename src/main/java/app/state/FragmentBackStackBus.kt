package app.state

import rx.Observable
import rx.subjects.PublishSubject

/**
 * Tells the fragments that listen (such as the schedule web page) to leave the back stack. Every
 * instance reads the same stream, so a signal reaches all of them.
 */
class FragmentBackStackBus {

    fun getState(): Observable<Unit> = state

    companion object {
        private val state: PublishSubject<Unit> = PublishSubject.create()
    }
}
