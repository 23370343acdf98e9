/*
 * Links the selected activities of a list into one grouped item and can split such groups back
 * out, saving each change through reactive database updates. linkActivities splits the list into
 * items left in place and pooled checkable items, then rebuilds the caller's list in place with
 * one group at the first selected position. It then marks every non-active pooled item except the
 * last as linked to the next, and after all of those saves it renumbers the whole list through
 * ActivityOrderInteractor. expandLinked reverses this for selected groups, clearing the link on
 * their active members. Both methods change the passed list before the returned Single is
 * subscribed.
 */
package activity.diary.day.list;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.base.common.selection.Selectable;
import app.core.view.ViewUtils;
import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import rx.functions.Func1;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

public final class ActivityLinker {
    public ActivityDatabaseQuery activityRepository;
    /**
     * Save target used by LinkedOnFunc and UnlinkFunc, which read it through their owner
     * reference.
     */
    public ActivityRepository activityDataMapper;
    /**
     * Renumbers the rebuilt list once all link updates have completed.
     */
    public ActivityOrderInteractor orderInteractor;

    /**
     * createLinkedItem builds the group from the pooled items. The returned Single emits the same,
     * already rebuilt, items list after the link updates and the reorder.
     */
    public final rx.Single<List<ListItem>> linkActivities(List<ListItem> items, Function1<? super List<CheckableListItem>, ? extends DorteNorItem<? extends CheckableListItem>> createLinkedItem) {
        Intrinsics.e(items, "items");
        Intrinsics.e(createLinkedItem, "createLinkedItem");
        ArrayList remaining = new ArrayList<>();
        ArrayList<CheckableListItem> checkableItems = new ArrayList<>();
        Iterator<ListItem> it = items.iterator();
        // -1 means no selected checkable item or group has been seen yet.
        int firstSelectedIndex = -1;
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                // The index wrapped past Integer.MAX_VALUE.
                throw new ArithmeticException("Index overflow has happened.");
            }
            ListItem listItem = (ListItem) next;
            // These stay in place in remaining: unselected or non-Selectable items, selected items
            // that are neither checkable nor a group, and selected checkable items that report not
            // checkable.
            if (listItem instanceof Selectable) {
                if (((Selectable) listItem).isSelected()) {
                    boolean isCheckableItem = listItem instanceof CheckableListItem;
                    if (!isCheckableItem && !(listItem instanceof DorteNorItem)) {
                        remaining.add(listItem);
                    } else {
                        if (firstSelectedIndex == -1) {
                            firstSelectedIndex = index;
                        }
                        if (isCheckableItem) {
                            if (((CheckableListItem) listItem).isCheckable()) {
                                checkableItems.add((CheckableListItem) listItem);
                            } else {
                                remaining.add(listItem);
                            }
                        } else if (listItem instanceof DorteNorItem) {
                            // A selected group contributes its members, so linking two groups
                            // merges them into one.
                            checkableItems.addAll(((DorteNorItem) listItem).dorteNor);
                        }
                    }
                } else {
                    remaining.add(listItem);
                }
            } else {
                remaining.add(listItem);
            }
            index = nextIndex;
        }
        DorteNorItem<? extends CheckableListItem> linkedItem = createLinkedItem.invoke(checkableItems);
        // Every item before the first selected one was copied to remaining, so inserting at that
        // index puts the group where that item was. Example: [A, B*, C, D*] leaves remaining [A,
        // C] with index 1, giving [A, group, C].
        if (firstSelectedIndex < remaining.size()) {
            remaining.add(firstSelectedIndex, linkedItem);
        } else {
            remaining.add(linkedItem);
        }
        // The list is replaced in place so the caller holding it sees the new layout.
        items.clear();
        items.addAll(remaining);
        List linkSingles = new ArrayList<>();
        // the last activity has no next one to be linked to
        int n = checkableItems.size() - 1;
        for (int i = 0; i < n; i++) {
            CheckableListItem checkableListItem = checkableItems.get(i);
            // Active items get no update. For each other item, the activity is loaded using the
            // item's getDuration value as the key, flagged linked and saved, and then the item is
            // marked selected.
            if (!checkableListItem.isActive()) {
                long duration = checkableListItem.getDuration();
                ActivityDatabaseQuery activityDatabaseQuery = this.activityRepository;
                if (activityDatabaseQuery != null) {
                    rx.Single linked = activityDatabaseQuery.getActivityById(duration).flatMap(new LinkedOnFunc(this)).map(new ToggleSelectFunc(checkableListItem));
                    Intrinsics.d(linked, "activityRepository.findB… item\n\n                })");
                    linkSingles.add(linked);
                } else {
                    Intrinsics.m("activityRepository");
                    throw null;
                }
            }
        }
        // All link updates are zipped before reordering starts. The final map discards the reorder
        // result and emits the items list.
        rx.Single result = ViewUtils.zipSingles(linkSingles).flatMap(new Func1() {
            @Override // d3.t.Func1
            public Object call(Object obj) {
                List results = (List) obj;
                ActivityOrderInteractor orderInteractor = ActivityLinker.this.orderInteractor;
                if (orderInteractor != null) {
                    return orderInteractor.loadActivities(items);
                }
                Intrinsics.m("orderInteractor");
                throw null;
            }
        }).map(new ConstantItemsFunc(items));
        Intrinsics.d(result, "linkActivitiesSingles\n  …           .map { items }");
        return result;
    }

    public final rx.Single<List<CheckableListItem>> expandLinked(List<ListItem> items) {
        ArrayList remaining = CommonUtilsKt.createEmptyArrayList(items, "items");
        List<CheckableListItem> linkedItems = new ArrayList<>();
        for (ListItem listItem : items) {
            if (listItem instanceof Selectable) {
                // Only selected groups are broken up; their members take the group's place in
                // their stored order.
                if (!((Selectable) listItem).isSelected() || !(listItem instanceof DorteNorItem)) {
                    remaining.add(listItem);
                } else {
                    List dorteNor = ((DorteNorItem) listItem).dorteNor;
                    linkedItems.addAll(dorteNor);
                    remaining.addAll(dorteNor);
                }
            } else {
                remaining.add(listItem);
            }
        }
        items.clear();
        items.addAll(remaining);
        List unlinkSingles = new ArrayList<>();
        for (CheckableListItem checkableListItem : linkedItems) {
            // Only active members are unlinked and then deselected; inactive members are not
            // written.
            if (checkableListItem.isActive()) {
                long duration = checkableListItem.getDuration();
                ActivityDatabaseQuery activityDatabaseQuery = this.activityRepository;
                if (activityDatabaseQuery != null) {
                    rx.Single unlinked = activityDatabaseQuery.getActivityById(duration).flatMap(new UnlinkFunc(this)).map(new ToggleDeselectFunc(checkableListItem));
                    Intrinsics.d(unlinked, "activityRepository.findB… item\n\n                })");
                    unlinkSingles.add(unlinked);
                } else {
                    Intrinsics.m("activityRepository");
                    throw null;
                }
            }
        }
        // Completes when every unlink update has finished; the list was already rewritten before
        // this returns.
        return ViewUtils.zipSingles(unlinkSingles);
    }
}
