/*
 * Clears the last-sync markers of the definition and club-settings syncs when a Single subscribes,
 * removes club goal markers by key prefix, and then reports success with 0.
 */
package app.cleanup;

import app.base2.BaseApplication;
import app.sync4.SyncType;
import app.db.clubgoal.LastSyncPrefs;

import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.SingleSubscriber;

public final class DefinitionCacheClearer<T> implements Single.OnSubscribe {
   public static final DefinitionCacheClearer INSTANCE = new DefinitionCacheClearer();

   @Override
   public void call(Object value) {
      // The argument is cast to SingleSubscriber before the null check, so any other argument type
      // fails with ClassCastException.
      SingleSubscriber singleSubscriber = (SingleSubscriber)value;
      Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
      LastSyncPrefs.clearLastSync(SyncType.SYVEVIO_DEFINITION);
      LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION);
      LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION_MINE);
      LastSyncPrefs.clearLastSync(SyncType.PLAN_DEFINITION);
      LastSyncPrefs.clearLastSync(SyncType.PLAN_DEFINITION_CLUB);
      LastSyncPrefs.clearLastSync(SyncType.CLUB_APP_SETTINGS);
      LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION_CLUB);
      BaseApplication.instance.removeLastSyncWithPrefix(SyncType.CLUB_GOALS.getKey());
      // The 0 is a fixed value emitted after every clear above has run, and softCleanLocalizedData
      // hands it straight to its caller.
      singleSubscriber.onSuccess(0);
   }
}
