package app.database.operation

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspending form of [DatabaseOperation.execute] for Kotlin callers: the Java method takes the
 * continuation itself and runs the operation on the IO dispatcher.
 */
suspend fun <R> DatabaseOperation<R>.execute(): R =
    suspendCoroutineUninterceptedOrReturn { continuation -> execute(continuation) }
