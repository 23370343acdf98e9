/*
 * Base type for sync steps that run when a Single<Long> subscribes.
 */
package app.sync.task;

import rx.Single;

public abstract class SyncTask implements Single.OnSubscribe<Long> {
}
