/*
 * Runs MemberPermissionDeleter, widens its Integer count to Long with IntToLongMapper, and hands
 * the result to the subscriber. It then removes the member.permissions preference. Both the
 * subscriber and permissionsMapper must be non-null; otherwise the task throws before deleting
 * anything.
 */
package app.sync.task.db;

import app.base2.BaseApplication;
import app.cache.membership.MemberPermissionTable;
import app.cache.membership.permission.MemberPermissionDeleter;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class MemberPermissionsSyncTask extends SyncTask {
    public MemberPermissionTable permissionsMapper;

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        // A null subscriber fails at once with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
        if (permissionsMapper == null) {
            // Throws UninitializedPropertyAccessException naming mDataMapper; the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mDataMapper");
            throw null;
        }
        new MemberPermissionDeleter()
                .asSingle()
                .map(IntToLongMapper.instance)
                .subscribe(singleSubscriber);
        // Removes only this one key, unlike the prefix clears used by other tasks.
        CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "member.permissions");
    }
}
