/*
 * Stores downloaded club app settings. For each club it writes the custom home screen settings,
 * also to preferences for the primary club, and replaces the club's navigation items with the
 * enabled ones. Each club's two writes are grouped into one Single through SinglesOnSubscribe, and
 * all clubs' groups are grouped again into the Single returned. The preference write happens
 * directly inside call, while the database work is held in those Singles.
 */
package app.core.common.domain.sync.task.club;

import app.core.common.base.SinglesOnSubscribe;
import club.velverex.home.CustomHomeScreenSettingsMapper;
import app.db.item.clear.ItemInserter;
import app.member.navigation.NavigationItemMapper;
import app.cache.navigation.item.NavigationItemDeleter;
import app.cache.navigation.item.NavigationItemWriter;
import club.velverex.model.ClubAppSettings;
import club.velverex.home.CustomHomeScreenSettings;
import app.prefs.ClubSettingsWriter;
import app.core.config.ClubConfig;

import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

public class StoreClubAppDataFunction implements Func1 {
    public CustomHomeScreenSettingsMapper clubSettingsDataMapper;
    public NavigationItemMapper navigationItemDataMapper;
    public ClubSettingsWriter clubSettingsPrefs;

    @Override
    public Object call(Object o) {
        List list = (List) o;
        ArrayList singles = new ArrayList<>();
        for (ClubAppSettings appData : (List<ClubAppSettings>) list) {
            ArrayList appDataSingles = new ArrayList<>();
            CustomHomeScreenSettings settings = appData.customHomeScreenSettings;
            // The settings' own id, not appData.id, is compared with the primary club id to decide
            // whether preferences get these settings too.
            if (settings.id == ClubConfig.getPrimaryClubId()) {
                clubSettingsPrefs.writeHomescreenSettings(settings);
            }
            List settingsList = Collections.singletonList(settings);
            // Wrapped in a one-element list because ItemInserter is built from a list of items.
            appDataSingles.add(new ItemInserter(settingsList).asSingle());
            List<NavigationItem> navigationItems = appData.navigationItems;
            ArrayList enabledItems = new ArrayList<>();
            // Disabled items are dropped here, so they never reach the writer; if none are
            // enabled, the delete still runs and an empty list is written.
            for (NavigationItem item : navigationItems) {
                if (item.enabled) {
                    enabledItems.add(item);
                }
            }
            long clubId = appData.id;
            // Replaces the club's navigation items by the enabled ones
            appDataSingles.add(new NavigationItemDeleter(clubId).asSingle().flatMap(new InsertNavigationItemsFunction(enabledItems)));
            // Groups this club's settings insert and navigation replace into a single entry of the
            // outer list.
            SinglesOnSubscribe onSubscribe = new SinglesOnSubscribe<>(appDataSingles);
            singles.add(Single.create(onSubscribe));
        }
        // One Single per club, in input order, combined into the Single returned to the caller.
        SinglesOnSubscribe onSubscribe = new SinglesOnSubscribe<>(singles);
        return Single.create(onSubscribe);
    }

    /**
     * Inner class used as the flatMap step after NavigationItemDeleter: it ignores the delete's
     * result and returns a Single that writes the list captured at construction.
     */
    public class InsertNavigationItemsFunction implements Func1 {
        public List<NavigationItem> navigationItems;

        public InsertNavigationItemsFunction(List<NavigationItem> navigationItems) {
            this.navigationItems = navigationItems;
        }

        @Override
        public Object call(Object o) {
            List<NavigationItem> navigationItems = this.navigationItems;
            return new NavigationItemWriter(navigationItems).asSingle();
        }
    }
}
