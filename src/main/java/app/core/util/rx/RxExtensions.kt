package app.core.util.rx

import app.core.view.ViewUtils
import app.core.view.awaitSingle
import rx.Single

/** Runs the work in the background and delivers the result on the main thread. */
fun <T> Single<T>.backgroundReturnOnMain(): Single<T> = ViewUtils.applySchedulers(this)

/** Suspends until the Single emits and returns its value (errors are thrown). */
suspend fun <T> Single<T>.await(): T = awaitSingle()
