/*
 * Exposes a shared publish subject for PermissionResult events and a factory; getDefault returns
 * null, so create returns a new ProgressModel each time.
 */
package app.progress.model

import app.core.util.SingleRunner

class ProgressModel : SingleRunner() {

    companion object {

        @JvmField
        val eventSubject: rx.subjects.PublishSubject<PermissionResult> = rx.subjects.PublishSubject.create()

        fun create(): ProgressModel {
            getDefault()
            return ProgressModel()
        }

        @JvmStatic
        fun getDefault(): ProgressModel? {
            return null
        }
    }

}
