/*
 * Clears all stored navigation items and reports to a ClearPreloadAction tagged CLUB_APP_SETTINGS,
 * sharing that sync type with CustomHomeScreenSettingsCleaner.
 */
package app.cleanup.club;

import app.cache.navigation.NavigationItemTable;
import app.cache.navigation.item.NavigationItemClearer;
import app.common.util.CommonUtilsKt;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.SingleSubscriber;

public class NavigationItemsCleaner extends SyncTask {
  public NavigationItemTable navigationItemRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    ClearPreloadAction clearPreloadAction =
        new ClearPreloadAction(singleSubscriber, "clean navigation items",
            SyncType.CLUB_APP_SETTINGS);
    // navigationItemRepository must be injected. If it is null, a NullPointerException is thrown
    // and no item is cleared.
    if (navigationItemRepository == null) {
      throw null;
    }

    CommonUtilsKt.subscribeWithDefaults(new NavigationItemClearer().asSingle(), clearPreloadAction);
  }
}
