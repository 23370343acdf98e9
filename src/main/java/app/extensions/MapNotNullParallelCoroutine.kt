package app.extensions

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Asynchronous asCoroutine map function with following non null filter
 */
suspend fun <T, R : Any> List<T>.mapNotNullParallel(transform: suspend (T) -> R?) =
    coroutineScope {
        // Results keep the input order; nulls are dropped only after every transform has finished.
        map { async { transform.invoke(it) } }
            .awaitAll()
            .filterNotNull()
    }
