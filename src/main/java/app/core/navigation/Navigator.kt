package app.core.navigation

import rx.Observable
import rx.Observer
import rx.Subscription

/**
 * Base of the screen event buses (e.g. ChallengeOverviewEvents): subclasses publish through their
 * own subjects, and listeners subscribe through [subscribe].
 */
open class Navigator {

    fun <T> subscribe(observable: Observable<T>, observer: Observer<in T>): Subscription =
        observable.subscribe(observer)

    fun <T> subscribe(observable: Observable<T>, action: rx.functions.Action1<in T>): Subscription =
        observable.subscribe(action)
}
