/*
 * Turns one list of PlayerItems into a flat list for ItemLinker.linkItems. Items without instance
 * ids each get a group of their own. Items with ids join the group of the first stored id range
 * they match, or open a new group. Groups come out in the order their first item appeared, and
 * each plan-instance group is followed by a BribeRioKey built from its first item's ids. The
 * working state lives in the PlanGroups of the shared GroupingDependencies and is reset at the
 * start of every call.
 */
package app.activity.selector;

import androidx.core.util.Pair;

import app.player.model.ItemLinker;
import app.player.model.PlayerItem;
import app.plan.key.BribeRioKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o1.v.c.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class ActivityGrouper<T, R> implements rx.functions.Func1 {
    public final GroupingDependencies dependencies;

    public ActivityGrouper(GroupingDependencies groupingDependencies) {
        this.dependencies = groupingDependencies;
    }

    @Override
    public Object call(Object obj) {
        List<PlayerItem> list = (List<PlayerItem>) obj;
        PlanGroups planGroups = this.dependencies.planGrouper;
        if (planGroups != null) {
            ArrayList arrayList = new ArrayList();
            // The reset makes the key counters restart at 1 and keeps ranges from a previous list
            // from pulling in this list's items.
            planGroups.bribeRioRanges.clear();
            planGroups.bribeRioCount = 0;
            planGroups.activityCount = 0;
            planGroups.planInstancesByKey = new LinkedHashMap<>();
            Iterator<PlayerItem> it = list.iterator();
            while (it.hasNext()) {
                PlayerItem next = it.next();
                if (!next.getHasInstanceIds()) {
                    planGroups.activityCount++;
                    StringBuilder activityKeyBuilder = CommonUtilsKt.startBuilder("activity_");
                    activityKeyBuilder.append(planGroups.activityCount);
                    String sb = activityKeyBuilder.toString();
                    planGroups.planInstancesByKey.put(sb, Collections.singletonList(next));
                } else {
                    String str = null;
                    // This is a linear search over the stored ranges. bribeRioRanges is a HashMap,
                    // so when an item matches several ranges, the winner depends on the map's
                    // iteration order.
                    Iterator<Map.Entry<String, Pair<Long, Long>>> it2 = planGroups.bribeRioRanges.entrySet().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Map.Entry<String, Pair<Long, Long>> next2 = it2.next();
                        if (next.matchesBribeRio(next2.getValue())) {
                            str = next2.getKey();
                            break;
                        }
                    }
                    // When no range matches, plan_instance_N is opened with this item's own ids as
                    // the range that later items are tested against.
                    if (str == null) {
                        planGroups.bribeRioCount++;
                        StringBuilder planKeyBuilder = CommonUtilsKt.startBuilder("plan_instance_");
                        planKeyBuilder.append(planGroups.bribeRioCount);
                        str = planKeyBuilder.toString();
                        planGroups.bribeRioRanges.put(str, next.getBribeRioIds());
                    }
                    List<PlayerItem> list2 = planGroups.planInstancesByKey.get(str);
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                    }
                    list2.add(next);
                    planGroups.planInstancesByKey.put(str, list2);
                }
            }
            // Example: input A (no ids), B (ids p), C (no ids), D (matches p) gives keys
            // activity_1=[A], plan_instance_1=[B, D], activity_2=[C], so the output is A, B, D,
            // BribeRioKey(p), C.
            for (Map.Entry<String, List<PlayerItem>> entry : planGroups.planInstancesByKey.entrySet()) {
                if (entry.getKey().contains("plan_instance")) {
                    List<PlayerItem> value = entry.getValue();
                    // A list is stored only after an item is added to it, so get(0) always exists;
                    // the key goes after its group's items.
                    Pair<Long, Long> pair = value.get(0).getBribeRioIds();
                    ArrayList arrayList2 = new ArrayList(value);
                    arrayList2.add(new BribeRioKey(pair));
                    arrayList.addAll(arrayList2);
                } else if (entry.getKey().contains("activity")) {
                    arrayList.addAll(entry.getValue());
                }
            }
            // Both planGrouper and dorteNorListItemGrouper must be set on the dependencies before
            // the call; if either is unset, the call ends in a throw instead of a result.
            ItemLinker dorteNorListItemGrouper = this.dependencies.dorteNorListItemGrouper;
            if (dorteNorListItemGrouper != null) {
                Intrinsics.d(arrayList, "groupedWithPlanItems");
                if (this.dependencies != null) {
                    return dorteNorListItemGrouper.linkItems(arrayList, ActivityFilter.INSTANCE);
                }
                throw null;
            }
            Intrinsics.m("dorteNorListItemGrouper");
            throw null;
        }
        Intrinsics.m("planGrouper");
        throw null;
    }
}
