/*
 * Clears all custom home screen items and reports to a ClearPreloadAction tagged
 * CLUB_APP_SETTINGS, the same sync type NavigationItemsCleaner uses.
 */
package app.cleanup.club;

import app.common.util.CommonUtilsKt;
import app.db.homescreen.ItemTable;
import app.db.item.clear.ItemClearer;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.SingleSubscriber;

public class CustomHomeScreenSettingsCleaner extends SyncTask {
  public ItemTable homeScreenSettingsRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    ClearPreloadAction clearPreloadAction =
        new ClearPreloadAction(singleSubscriber, "clean custom home screen settings",
            SyncType.CLUB_APP_SETTINGS);
    // The repository has to be injected. A null value throws a NullPointerException before the
    // clearing starts.
    if (homeScreenSettingsRepository == null) {
      throw null;
    }

    CommonUtilsKt.subscribeWithDefaults(new ItemClearer().asSingle(), clearPreloadAction);
  }
}
