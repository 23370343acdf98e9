package app.cache.holder

import app.core.util.SingleRunner
import rx.subjects.PublishSubject

/**
 * Passes the given parents through to SingleRunner unchanged; takes zero or more.
 */
class CacheHolder(vararg parents: CacheHolder) : SingleRunner(*parents) {
    companion object {
        @JvmField
        val emptyCache = PublishSubject.create<Void>()
    }
}
