package app.rx.extensions

import app.core.view.ViewUtils
import rx.Observable
import rx.Single

/** Runs the single off the main thread and delivers its result on the main thread. */
fun <T> asyncObservable(single: Single<T>): Single<T> = ViewUtils.applySchedulers(single)

/** Runs the observable off the main thread and delivers its items on the main thread. */
fun <T> asyncObservable(observable: Observable<T>): Observable<T> = ViewUtils.applySchedulers(observable)
