package app.club.sync;

import app.base2.BaseApplication;
import app.cache.navigation.item.NavigationItemDeleter;
import app.cache.navigation.item.NavigationItemWriter;
import app.db.item.clear.ItemInserter;
import app.prefs.ClubSettingsWriter;
import club.velverex.home.CustomHomeScreenSettings;
import club.velverex.model.ClubAppSettings;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * Stores the downloaded app settings of each club (ClubAppSettingsSyncSubscriber): the primary
 * club's home screen settings go to the preferences the home screen reads, each club's home screen
 * settings replace its stored row (read when the user switches to that club), and each club's
 * navigation items replace its stored ones (enabled items only). Gives how many items were written.
 */
public class ClubAppSettingsSaver implements Func1<List<ClubAppSettings>, Single<Integer>> {

    @Override
    public Single<Integer> call(List<ClubAppSettings> settingsList) {
        List<Single<Integer>> writes = new ArrayList<>();
        List<CustomHomeScreenSettings> homeScreens = new ArrayList<>();
        for (ClubAppSettings settings : settingsList) {
            if (settings.id == BaseApplication.appPrefs.getPrimaryClubId() && settings.customHomeScreenSettings != null) {
                new ClubSettingsWriter().writeHomescreenSettings(settings.customHomeScreenSettings);
            }
            if (settings.customHomeScreenSettings != null) {
                homeScreens.add(settings.customHomeScreenSettings);
            }
            final List<NavigationItem> enabledItems = new ArrayList<>();
            for (NavigationItem item : settings.navigationItems) {
                if (item.enabled) {
                    enabledItems.add(item);
                }
            }
            writes.add(new NavigationItemDeleter(settings.id).asSingle().flatMap(new Func1<Integer, Single<Integer>>() {
                @Override
                public Single<Integer> call(Integer deleted) {
                    return new NavigationItemWriter(enabledItems).asSingle();
                }
            }));
        }
        if (!homeScreens.isEmpty()) {
            writes.add(new ItemInserter(homeScreens).asSingle());
        }
        if (writes.isEmpty()) {
            return Single.just(0);
        }
        return Single.zip(writes, new FuncN<Integer>() {
            @Override
            public Integer call(Object... written) {
                int total = 0;
                for (Object count : written) {
                    total += (Integer) count;
                }
                return total;
            }
        });
    }
}
