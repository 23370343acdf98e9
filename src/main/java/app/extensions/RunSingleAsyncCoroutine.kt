package app.extensions

import rx.Single
import kotlinx.coroutines.coroutineScope
import rx.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the request on the io scheduler and suspends until it delivers its result
 */
suspend fun <T> Single<T>.runSingleAsync(): T = coroutineScope {
    // Resumes exactly once, with either the delivered result or the error, on an io thread.
    suspendCoroutine<T> { cont ->
        this@runSingleAsync.observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> cont.resume(result) },
                { throwable -> cont.resumeWithException(throwable) }
            )
    }
}
