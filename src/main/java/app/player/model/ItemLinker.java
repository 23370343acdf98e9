package app.player.model;

import app.core.list.ListItem;
import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

public final class ItemLinker {
    // Active checkable items are collected until the next inactive checkable item, which closes the run;
    // the whole run is then replaced by one linked item.
    public final List<ListItem> linkItems(final List<ListItem> items, Function1<? super List<CheckableListItem>, ? extends DorteNorItem<? extends CheckableListItem>> createLinkedItem) {
        Intrinsics.e(items, "items");
        Intrinsics.e(createLinkedItem, "createLinkedItem");
        boolean collectingCheckedItems = false;
        List<CheckableListItem> checkedItems = new ArrayList<>();
        List itemList = new ArrayList();
        Iterator<ListItem> iterator = items.iterator();

        while(true) {
            if(!iterator.hasNext()) {
                if(collectingCheckedItems) {
                    itemList.add(createLinkedItem.invoke(checkedItems));
                }
                return (List)itemList;
            }

            ListItem item = iterator.next();
            // Non-checkable items pass straight through, even in the middle of a run, so they land
            // before that run's linked item.
            if(!(item instanceof CheckableListItem)) {
                itemList.add(item);
                continue;
            }

            // A run closes on an inactive checkable item, which becomes the run's last
            // element, or at the end of the list.
            CheckableListItem checkableItem = (CheckableListItem)item;
            if(checkableItem.isCheckable()) {
                if(checkableItem.isActive()) {
                    if(!collectingCheckedItems) {
                        collectingCheckedItems = true;
                        // Each run gets a fresh list, so linked items created earlier keep their
                        // own contents.
                        checkedItems = new ArrayList<>();
                    }

                    checkedItems.add(checkableItem);
                    continue;
                }

                if(!checkableItem.isActive() && collectingCheckedItems) {
                    collectingCheckedItems = false;
                    checkedItems.add(checkableItem);
                    itemList.add(createLinkedItem.invoke(checkedItems));
                } else {
                    itemList.add(item);
                }
            } else {
                itemList.add(item);
            }
        }
    }
}
