/*
 * Stores schedule filter id lists per club in BaseApplication.appPrefs as string sets, one entry
 * for each club and filter key.
 */
package app.schedule.overview.model;

import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScheduleFilterPrefs {
    public final String buildFilterKey(long clubId, String filterKey) {
        // Example: club 12 and "event_types" give the key
        // "user_club_schedule_filter.12.event_types".
        return "user_club_schedule_filter." + clubId + '.' + filterKey;
    }

    public final List<Long> loadFilterIds(long clubId, String filterKey) {
        // A missing key yields the empty default set, so a filter that was never saved loads as an
        // empty list.
        Iterable<String> stringSet = BaseApplication.appPrefs.getStringSet(buildFilterKey(clubId, filterKey), EmptySet.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(stringSet, "prefs.getStringSet(getKe…bId, filterKey), setOf())");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stringSet, 10));
        for (String value : stringSet) {
            Intrinsics.checkNotNullExpressionValue(value, "it");
            // An entry that is not a valid long throws NumberFormatException.
            arrayList.add(Long.valueOf(Long.parseLong(value)));
        }
        return arrayList;
    }

    public final <T> void saveFilterIds(long clubId, String filterKey, List<? extends T> list) {
        UserPreferences appPrefs = BaseApplication.appPrefs;
        String key = buildFilterKey(clubId, filterKey);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends T> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(String.valueOf(it.next()));
        }
        // Each value is stored as its String.valueOf text in a set, so duplicates collapse: [5, 9,
        // 5] is saved as {"5", "9"}.
        appPrefs.setStringSet(key, CollectionsKt.toSet(arrayList));
    }
}
