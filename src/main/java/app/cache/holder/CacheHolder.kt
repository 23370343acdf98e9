/*
 * Holds one shared PublishSubject that emits signals carrying no payload.
 */
package app.cache.holder

import app.core.util.SingleRunner
import rx.subjects.PublishSubject

class CacheHolder : SingleRunner() {
    companion object {
        @JvmField
        val emptyCache = PublishSubject.create<Void>()
    }
}
