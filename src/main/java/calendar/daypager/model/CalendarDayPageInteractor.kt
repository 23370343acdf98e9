/*
 * Builds the diary list items for a single day. Events and day info for the day's range are each
 * grouped by their noon-of-day millis, then combined with the plan-instance map and an optional
 * weekly steps habit, and passed to the inherited buildDiaryItems. All four lateinit dependencies
 * must be assigned before any suspend method runs. Fitness-only data is skipped for non-fitness
 * clubs.
 */
package calendar.daypager.model

import app.club.mapper.ClubFeatureFlags
import app.core.list.ListItem
import app.core.view.awaitSingle
import app.diary.item.DiaryDayInfo
import app.diary.item.DiaryDayInfoDao
import app.diary.item.DiaryEventItem
import app.diary.item.DiaryEventItemInteractor
import app.diary.item.DiaryListBuilder
import app.habit.goals.data.HabitRepository
import app.habit.model.HabitType
import app.units.Timestamp

class CalendarDayPageInteractor : DiaryListBuilder() {

    lateinit var diaryActivityItemRepository: DiaryDayInfoDao
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    lateinit var clubFeatures: ClubFeatureFlags
    lateinit var habitRepository: HabitRepository

    suspend fun getDaysOfPlanInstances(): Map<Long, Set<Long>> {
        // Non-fitness clubs get an empty map without querying the repository.
        if (clubFeatures.isNonFitnessClub()) return emptyMap()
        return diaryActivityItemRepository.getActivityIdsByBribeRio().awaitSingle()
    }

    suspend fun getDiaryDayEvents(
        startTime: Timestamp,
        endTime: Timestamp
    ): Map<Long, List<DiaryEventItem>> {
        return diaryEventItemInteractor.getEventsBetween(startTime, endTime)
            .awaitSingle()
            .groupBy {
                // Keying by noon millis gives events the same per-day keys as the day-info map, so
                // the two maps can be merged by key.
                it.startTime.atNoon.millis
            }
    }

    suspend fun getDiaryDayInfo(
        startTime: Timestamp,
        endTime: Timestamp
    ): Map<Long, List<DiaryDayInfo>> {
        if (clubFeatures.isNonFitnessClub()) return emptyMap()
        return diaryActivityItemRepository.getDayInfoList(startTime, endTime)
            .awaitSingle()
            .groupBy {
                it.timestamp.atNoon.millis
            }
    }

    suspend fun getDiaryItemsForDay(timestamp: Timestamp): List<ListItem> {

        val startTime = timestamp.startOfDay
        val endTime = timestamp.endOfDay

        val events = getDiaryDayEvents(startTime, endTime)
        val infos = getDiaryDayInfo(startTime, endTime)
        // This is null when habits are disabled, and buildDiaryItems then receives null.
        val habitActivity =
            if (!clubFeatures.isHabitsEnabled()) null else habitRepository.findByTypeInWeek(
                timestamp,
                HabitType.STEPS
            )
        // The sorted set merges keys from both maps without duplicates and in ascending order, so
        // take(1) yields the smallest key. If both maps are empty, the loop never runs and an
        // empty list is returned.
        val dates = sortedSetOf<Long>()
        dates.addAll(events.keys)
        dates.addAll(infos.keys)

        val planInstances = getDaysOfPlanInstances()

        val list = mutableListOf<ListItem>()
        // only the earliest day found is built
        for (timestamp in dates.take(1)) {
            list.addAll(
                buildDiaryItems(
                    timestamp,
                    events,
                    infos,
                    planInstances,
                    habitActivity,
                    false,
                    true
                )
            )
        }

        return list
    }
}
