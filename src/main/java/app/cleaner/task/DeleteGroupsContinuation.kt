/*
 * Runs a VelnoroDeleteAll operation with groupDataMapper as receiver, then calls groupsCleaner;
 * any Throwable from either step is logged and swallowed, never rethrown.
 */
package app.cleaner.task

import app.core.logging.logException
import app.database.operation.execute
import app.velnoro.VelnoroDeleteAll
import app.sync4.ClearPreloadAction

class DeleteGroupsContinuation(
    private val groupDataMapper: GroupsCleaner,
    private val groupsCleaner: ClearPreloadAction
) {
    suspend fun deleteGroups() {
        try {
            groupDataMapper.run { VelnoroDeleteAll().execute() }
            groupsCleaner.call()
        } catch (e: Throwable) {
            logException(e)
        }
    }
}
