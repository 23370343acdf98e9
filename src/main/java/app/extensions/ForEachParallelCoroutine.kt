/*
 * Runs the suspend block for every element concurrently and returns only after all blocks finish.
 */
package app.extensions

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Parallel foreach operation
 */
suspend fun <T> List<T>.forEachParallel(block: suspend (T) -> Unit): Unit = coroutineScope {
    map { async { block(it) } }
        .forEach { it.await() }
}
