package app.common.rx

import app.core.view.await
import rx.Observable
import rx.Single

/** Suspends until the single emits, and returns its value. */
suspend fun <T> awaitObservable(single: Single<T>): T = single.await()

/** Suspends until the observable's first item, and returns it. */
suspend fun <T> awaitObservable(observable: Observable<T>): T = observable.await()
