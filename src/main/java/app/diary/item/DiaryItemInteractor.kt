/*
 * Builds the diary's flat list of display items for a date range by zipping three sources: events
 * in the range, per-day info and a map of activity ids, plus a steps record loaded beforehand.
 * Club feature flags decide which sources are queried. The zipped lists are grouped by
 * start-of-day millis, walked day by day in ascending order, and separated by month dividers.
 */
package app.diary.item

import app.club.mapper.ClubFeatureFlags
import app.core.list.ListItem
import app.core.view.applySchedulers
import app.habit.goals.data.HabitRepository
import app.habit.model.HabitActivity
import app.habit.model.HabitType
import app.units.Timestamp
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.functions.Func3

class DiaryItemInteractor : DiaryListBuilder() {

    lateinit var diaryActivityItemRepository: DiaryDayInfoDao
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    lateinit var habitRepository: HabitRepository
    lateinit var clubFeatures: ClubFeatureFlags

    fun getDiaryItemsForDays(startTimestamp: Timestamp, endTimestamp: Timestamp, today: Timestamp?, appendToStart: Boolean): Single<List<ListItem>> {
        // The range is widened to whole days, from the start of the first day to the end of the
        // last.
        val eventsQuery: Single<List<DiaryEventItem>> = diaryEventItemInteractor.getEventsBetween(startTimestamp.startOfDay, endTimestamp.endOfDay)

        val diaryDayInfoObservable: Single<List<DiaryDayInfo>>
        var activitiesInfoObservable: Single<Map<Long, Set<Long>>> = Single.just(emptyMap())
        var steps: HabitActivity? = null

        // For non-fitness clubs, day info is an empty list and the activity map stays empty, so
        // only events and steps can produce items.
        if (!clubFeatures.isNonFitnessClub()) {
            diaryDayInfoObservable = diaryActivityItemRepository.getDayInfoList(startTimestamp, endTimestamp)
            activitiesInfoObservable = diaryActivityItemRepository.getActivityIdsByBribeRio()
        } else {
            diaryDayInfoObservable = Single.just<List<DiaryDayInfo>>(ArrayList())
        }

        // When habits are disabled, steps stays null and the builder receives null.
        if (clubFeatures.isHabitsEnabled()) {
            // steps are loaded synchronously before the lists are combined
            runBlocking {
                steps = habitRepository.findByTypeInWeek(endTimestamp, HabitType.STEPS)
            }
        }

        return Single.zip<List<DiaryEventItem>, List<DiaryDayInfo>, Map<Long, Set<Long>>, List<ListItem>>(eventsQuery, diaryDayInfoObservable, activitiesInfoObservable,
                Func3<List<DiaryEventItem>, List<DiaryDayInfo>, Map<Long, Set<Long>>, List<ListItem>> { diaryDayEventList, diaryDayInfoList, daysOfPlanInstances ->
                    val events = diaryDayEventList.groupBy { it.startTime.startOfDay.millis }
                    val days = diaryDayInfoList.groupBy { it.timestamp.startOfDay.millis }

                    // The sorted set removes days that appear in several sources and orders them
                    // ascending, which the month-divider checks rely on.
                    val datesList = sortedSetOf<Long>()

                    val now = Timestamp.now()
                    // Today is added even without data, but only when now lies strictly inside the
                    // widened range; for example, a range ending yesterday adds nothing.
                    if (startTimestamp.startOfDay.millis < now.millis && endTimestamp.endOfDay.millis > now.millis) {
                        datesList.add(Timestamp.now().startOfDay.millis)
                    }
                    datesList.addAll(events.keys)
                    datesList.addAll(days.keys)

                    // Copied into a val so the lambda reads one fixed value of the captured var.
                    val stepsItems = steps
                    val itemList = mutableListOf<ListItem>()

                    if (datesList.isNotEmpty()) {
                        var prevTs = Timestamp.ofMillis(datesList.first())
                        // When appending at the start, a divider goes before the first day if that
                        // day is outside today's month; the loop's first pass never adds one,
                        // since prevTs equals that day.
                        if (today != null && !prevTs.isSameMonth(today) && appendToStart) {
                            itemList += createMonthDividerItem(prevTs)
                        }

                        for (t in datesList) {
                            val timestamp = Timestamp.ofMillis(t)
                            if (!timestamp.isSameMonth(prevTs)) {
                                itemList += createMonthDividerItem(timestamp)
                            }

                            val dayItems = buildDiaryItems(t, events, days, daysOfPlanInstances, stepsItems, true, false)
                            itemList.addAll(dayItems)

                            // Only more than one item counts as content; with zero or one item,
                            // today also gets a DiaryEmptyItem.
                            val itemAdded = dayItems.size > 1

                            if (timestamp.isToday && !itemAdded) {
                                itemList.add(DiaryEmptyItem(timestamp))
                            }
                            prevTs = timestamp
                        }
                        // When appending at the end, a closing divider dated today follows if the
                        // last day is in a different month.
                        if (today != null && !prevTs.isSameMonth(today) && !appendToStart) {
                            itemList += createMonthDividerItem(today)
                        }
                    }
                    itemList
                }).applySchedulers()
    }

    fun createMonthDividerItem(timestamp: Timestamp) = DiaryMonthDividerItem(timestamp)

    fun createDefaultItems(timestamp: Timestamp) : List<DiaryDaySettings> {
        return mutableListOf<DiaryDaySettings>(DiaryHeaderItem(timestamp = timestamp),
            DiaryEmptyItem(timestamp))
    }
}
