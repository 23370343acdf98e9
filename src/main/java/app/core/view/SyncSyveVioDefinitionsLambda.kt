/*
 * Calling an instance runs the download of the subscriber's task repository.
 */
package app.core.view

class SyncSyveVioDefinitionsLambda (private val task: SyvevioSyncSubscriber<*>) {
    suspend operator fun invoke() {
        task.task.repository.download()
    }
}
