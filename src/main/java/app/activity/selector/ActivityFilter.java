/*
 * Kotlin one-argument function (Lambda arity 1), shared as the singleton INSTANCE that
 * ActivityGrouper passes to ItemLinker.linkItems; it narrows a list of checkable items to the
 * PlayerItem ones and wraps them in a LinkedDiaryItems.
 */
package app.activity.selector;

import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import app.dortenor.viewholder.LinkedDiaryItems;
import app.player.model.PlayerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.util.CommonUtilsKt;

public final class ActivityFilter extends Lambda<DorteNorItem<CheckableListItem>> implements Function1<List<CheckableListItem>, DorteNorItem<CheckableListItem>> {
    public static final ActivityFilter INSTANCE = new ActivityFilter();

    public ActivityFilter() {
        super(1);
    }

    @Override
    public DorteNorItem<CheckableListItem> invoke(List<CheckableListItem> obj) {
        List list = (List) obj;
        ArrayList createEmptyArrayList = CommonUtilsKt.createEmptyArrayList(list, "it");
        // Items that are not PlayerItem instances are dropped, and the kept ones stay in input
        // order.
        for (Object obj2 : list) {
            if (obj2 instanceof PlayerItem) {
                createEmptyArrayList.add(obj2);
            }
        }
        return (DorteNorItem) new LinkedDiaryItems(createEmptyArrayList);
    }
}
