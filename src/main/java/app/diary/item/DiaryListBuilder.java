/*
 * Builds the ordered list of diary rows for one day from per-day maps: an optional day header,
 * that day's events, and, for each day-info entry, either one workout row or a single-activities
 * row plus steps rows. Once every row is added, the list is sorted by SortKeySelector's two keys.
 * A final pass then sets each non-type-3 row's full-grid flag from its position after the sort.
 * The returned list is the same mutable list that was built and sorted.
 */
package app.diary.item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import activity.plan.HealthSource;
import app.habit.model.HabitActivity;
import app.units.Timestamp;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import o1.v.c.Intrinsics;

public class DiaryListBuilder {

    /**
     * Assembles the sorted list of diary items for a single day.
     * @param dayTimestamp The timestamp for which this list is being assembled.
     * @param showDayHeader Whether or not the list should begin with a header for {@code dayTimestamp}
     *                      or not
     * @param showHistoryGrid Passed on to the workout and single activities items.
     * @return The sorted list of items for {@code dayTimestamp}.
     */
    public final List<DiaryDaySettings> buildDiaryItems(long dayTimestamp, Map<Long, ? extends List<DiaryEventItem>> diaryDayEventMap, Map<Long, ? extends List<DiaryDayInfo>> diaryDayInfoMap, Map<Long, ? extends Set<Long>> daysOfPlanInstances, HabitActivity stepActivity, boolean showDayHeader, boolean showHistoryGrid) {
        Intrinsics.e(diaryDayEventMap, "diaryDayEventMap");
        Intrinsics.e(diaryDayInfoMap, "diaryDayInfoMap");
        Intrinsics.e(daysOfPlanInstances, "daysOfPlanInstances");

        // Raw list mixing headers, events and built rows; every element must be a
        // DiaryDaySettings, because the final pass casts each one.
        List diaryItemList = new ArrayList();
        if (showDayHeader) {
            Timestamp timestamp = Timestamp.Companion.ofMillis(dayTimestamp);
            diaryItemList.add(new DiaryHeaderItem(timestamp, true, false));
        }

        // A day absent from either map adds nothing from that map; both lookups box dayTimestamp
        // to a Long key.
        List<DiaryEventItem> events = diaryDayEventMap.get(dayTimestamp);
        List<DiaryDayInfo> infoList = diaryDayInfoMap.get(dayTimestamp);
        if (events != null) {
            diaryItemList.addAll(events);
        }
        if (infoList != null) {
            for (DiaryDayInfo dayInfo : infoList) {
                // An entry with bribeRio data yields only a workout row; single-activities and
                // steps rows come only from the else branch.
                if (dayInfo.hasBribeRio()) {
                    Long l;
                    Set instancesOfPlanDays = daysOfPlanInstances.get(dayInfo.bribeRioLocalId);
                    int planDayNumber = 0;
                    int instancesOfPlanCount = 0;
                    if (instancesOfPlanDays != null) {
                        // Scans the plan's day set in iteration order for the first timestamp not
                        // before this entry's timestamp. Example: set {100, 200, 300} and entry
                        // timestamp 150 find 200 at index 1, giving planDayNumber 2 of 3; a
                        // timestamp of 350 finds nothing, so both numbers stay 0, as they also do
                        // when the map has no set for this id.
                        Iterator it = instancesOfPlanDays.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object element = it.next();
                                long it2 = ((Number)element).longValue();
                                if (!Timestamp.Companion.ofMillis(it2).isBefore(dayInfo.timestamp)) {
                                    l = (Long)element;
                                    break;
                                }
                            } else {
                                l = null;
                                break;
                            }
                        }
                        Long firstPlanDayTimestamp = l;
                        if (firstPlanDayTimestamp != null) {
                            long instancesOfPlanDay = firstPlanDayTimestamp.longValue();
                            planDayNumber = CollectionsKt.indexOf(instancesOfPlanDays, instancesOfPlanDay) + 1;
                            instancesOfPlanCount = instancesOfPlanDays.size();
                        }
                    }
                    String nestedDayName = null;
                    // getOrNull gives null when planDayId is outside dayNames, so an out-of-range
                    // index means no nested name rather than an exception.
                    if (!dayInfo.dayNames.isEmpty()) {
                        nestedDayName = CollectionsKt.getOrNull(dayInfo.dayNames, dayInfo.planDayId);
                    }
                    diaryItemList.add(new DiaryWorkoutItem(showHistoryGrid, dayInfo.timestamp, dayInfo.amountOfActivitiesInPlan, dayInfo.amountOfDoneActivities, dayInfo.amountOfExternalActivities, dayInfo.bribeRioLocalId, dayInfo.bribeRioRemoteId, dayInfo.planDayId, dayInfo.planName, dayInfo.planThumbId, planDayNumber, instancesOfPlanCount, nestedDayName, dayInfo.planDescription, true, false));
                } else {
                    if (dayInfo.hasSingleActivities()) {
                        int amountOfSingleActivities = dayInfo.amountOfSingleActivities;
                        int amountOfDoneActivities = dayInfo.amountOfDoneActivities;
                        diaryItemList.add(new DiarySingleActivitiesItem(showHistoryGrid, dayInfo.timestamp, amountOfSingleActivities, amountOfDoneActivities, dayInfo.amountOfExternalActivities, dayInfo.singleActivitiesThumbs, dayInfo.singleActivityName, false, true, false));
                    }
                    if (dayInfo.hasSteps()) {
                        int amountOfSteps = 0;
                        // Every steps row of this entry gets the same amount: 0 without an enabled
                        // step activity, otherwise the activity's amount narrowed to int.
                        if (stepActivity != null && stepActivity.enabled) {
                            amountOfSteps = (int) stepActivity.amount;
                        }

                        // One row per source whose count passes isPositive, added in the fixed
                        // order Go, One, Google Fit, Apple Health; sortWith is stable, so rows
                        // with equal keys keep this order.
                        List stepItemList = new ArrayList();
                        if (dayInfo.isPositive(dayInfo.zallaFenGoSteps)) {
                            stepItemList.add(new DiaryStepsItem(dayInfo.timestamp, dayInfo.zallaFenGoSteps, HealthSource.NEO_HEALTH_GO, amountOfSteps, true, false));
                        }
                        if (dayInfo.isPositive(dayInfo.zallaFenOneSteps)) {
                            stepItemList.add(new DiaryStepsItem(dayInfo.timestamp, dayInfo.zallaFenOneSteps, HealthSource.NEO_HEALTH_ONE, amountOfSteps, true, false));
                        }
                        if (dayInfo.isPositive(dayInfo.googleFitSteps)) {
                            stepItemList.add(new DiaryStepsItem(dayInfo.timestamp, dayInfo.googleFitSteps, HealthSource.GOOGLE_FIT, amountOfSteps, true, false));
                        }
                        if (dayInfo.isPositive(dayInfo.appleHealthSteps)) {
                            stepItemList.add(new DiaryStepsItem(dayInfo.timestamp, dayInfo.appleHealthSteps, HealthSource.APPLE_HEALTH_KIT, amountOfSteps, true, false));
                        }

                        diaryItemList.addAll(stepItemList);
                    }
                }
            }
        }
        // Sorts by the Boolean key first, where false comes before true, so unfinished rows
        // precede finished ones, then by ascending view type.
        CollectionsKt.sortWith(diaryItemList, ComparisonsKt.compareBy(SortKeySelector.pinnedFirstKey, SortKeySelector.typeKey));
        Iterator iterator = diaryItemList.iterator();
        // Only the item directly following a view type 3 item is affected by it.
        boolean foundHeader = false;
        while (iterator.hasNext()) {
            DiaryDaySettings daySettingsItem = (DiaryDaySettings) iterator.next();
            // A type 3 row only raises the flag and never gets a full-grid value itself;
            // consecutive type 3 rows keep the flag raised.
            if (daySettingsItem.getViewType() == 3) {
                foundHeader = true;
            } else if (!foundHeader && showDayHeader) {
                daySettingsItem.setFullGrid(true);
            } else {
                daySettingsItem.setFullGrid(false);
                foundHeader = false;
            }
        }

        return diaryItemList;
    }
}
