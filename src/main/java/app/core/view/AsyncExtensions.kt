package app.core.view

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Maps each item with [transform], all items at the same time (one coroutine each), and returns
 * the results in the items' order once every transform has finished.
 */
suspend fun <T, R> mapAsync(items: List<T>, transform: suspend (T) -> R): List<R> = coroutineScope {
    items.map { async { transform(it) } }.awaitAll()
}
