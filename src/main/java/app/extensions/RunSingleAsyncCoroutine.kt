package app.extensions

import d3.j
import kotlinx.coroutines.coroutineScope
import rx.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the request on the io scheduler and suspends until it delivers its result
 */
suspend fun <T> j<T>.runSingleAsync(): T = coroutineScope {
    // Resumes exactly once, with either the delivered result or the error, on an io thread.
    suspendCoroutine<T> { cont ->
        this@runSingleAsync.e(Schedulers.io())
            .k(Schedulers.io())
            .j(
                { result -> cont.resume(result) },
                { throwable -> cont.resumeWithException(throwable) }
            )
    }
}
