package app.core.common.domain.sync.task.club;

import app.core.common.base.SinglesOnSubscribe;
import app.core.common.domain.data.clubsettings.ClubSettingsDataMapper;
import app.core.common.domain.data.clubsettings.operation.InsertClubSettingsOperation;
import app.core.common.domain.data.navigation.NavigationItemDataMapper;
import app.core.common.domain.data.navigation.operation.DeleteNavigationItemsOperation;
import app.core.common.domain.data.navigation.operation.InsertNavigationItemsOperation;
import app.core.common.domain.model.club.appdata.ClubAppData;
import app.core.common.domain.model.club.settings.ClubSettings;
import app.core.common.domain.prefs.ClubSettingsPrefs;
import app.core.config.ClubConfig;

import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

/**
 * Stores settings and enabled navigation items for each club in the downloaded app data.
 */
public class StoreClubAppDataFunction implements Func1 {
    public ClubSettingsDataMapper clubSettingsDataMapper;
    public NavigationItemDataMapper navigationItemDataMapper;
    public ClubSettingsPrefs clubSettingsPrefs;

    @Override
    public Object call(Object o) {
        List list = (List) o;
        ArrayList singles = new ArrayList<>();
        for (ClubAppData appData : (List<ClubAppData>) list) {
            ArrayList appDataSingles = new ArrayList<>();
            ClubSettings settings = appData.settings;
            // Only the primary club's settings are also written to the preferences; the settings
            // of every club are still inserted into the database.
            if (settings.clubId == ClubConfig.getPrimaryClubId()) {
                clubSettingsPrefs.saveSettings(settings);
            }
            List settingsList = Collections.singletonList(settings);
            appDataSingles.add(new InsertClubSettingsOperation(settingsList).execute());
            List<NavigationItem> navigationItems = appData.navigationItems;
            // Disabled items are left out, so they are not stored for the club.
            ArrayList enabledItems = new ArrayList<>();
            for (NavigationItem item : navigationItems) {
                if (item.enabled) {
                    enabledItems.add(item);
                }
            }
            long clubId = appData.clubId;
            // Replaces the club's navigation items by the enabled ones
            appDataSingles.add(new DeleteNavigationItemsOperation(clubId).execute().flatMap(new InsertNavigationItemsFunction(enabledItems)));
            SinglesOnSubscribe onSubscribe = new SinglesOnSubscribe<>(appDataSingles);
            // Each club's inserts are grouped into one Single, and all clubs together form the
            // returned Single; an empty input list gives an empty group.
            singles.add(Single.create(onSubscribe));
        }
        SinglesOnSubscribe onSubscribe = new SinglesOnSubscribe<>(singles);
        return Single.create(onSubscribe);
    }

    public class InsertNavigationItemsFunction implements Func1 {
        public List<NavigationItem> navigationItems;

        public InsertNavigationItemsFunction(List<NavigationItem> navigationItems) {
            this.navigationItems = navigationItems;
        }

        @Override
        public Object call(Object o) {
            List<NavigationItem> navigationItems = this.navigationItems;
            return new InsertNavigationItemsOperation(navigationItems).execute();
        }
    }
}
