/*
 * Builds per-day state for a week calendar widget from diary data. Events and day-info records for
 * a range are awaited and grouped by the millis of their start of day. getWeekDayIndicatorStates
 * runs the two loaders one after the other, then merges the two maps into one indicator state per
 * day. Day info is not loaded at all for a non-fitness club, so in that case only events decide
 * the state.
 */
package app.calendar.widget.model

import app.club.mapper.ClubFeatureFlags
import app.core.view.await as toSuspendable
import app.diary.item.DiaryDayInfo
import app.diary.item.DiaryDayInfoDao
import app.diary.item.DiaryEventItem
import app.diary.item.DiaryEventItemInteractor
import app.diary.item.DiaryListBuilder
import app.schedule.timeline.day.TimelineDayView
import app.units.Timestamp as Day
import javax.inject.Inject

class CalendarWidgetInteractor : DiaryListBuilder() {

    @Inject lateinit var diaryActivityItemRepository: DiaryDayInfoDao
    @Inject lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    @Inject lateinit var clubFeatures: ClubFeatureFlags

    suspend fun getDiaryDayEvents(firstDayToLoad: Day, lastDayToLoad: Day): Map<Long, List<DiaryEventItem>> {

        // Each event is keyed by the start of day of its start time, so an event that runs past
        // midnight only counts toward the day it begins.
        return diaryEventItemInteractor.getEventsBetween(firstDayToLoad, lastDayToLoad)
            .toSuspendable()
            .groupBy { it.startTime.startOfDay.millis }
    }

    suspend fun getDiaryDayInfo(firstDayToLoad: Day, lastDayToLoad: Day): Map<Long, List<DiaryDayInfo>> {
        // Returning an empty map here makes every later check see no day info, so events alone
        // decide INVISIBLE, OPEN or CLOSED.
        return if (clubFeatures.isNonFitnessClub) {
            emptyMap()
        } else {
            diaryActivityItemRepository.getDayInfoList(firstDayToLoad, lastDayToLoad)
                .toSuspendable()
                .groupBy { it.timestamp.startOfDay.millis }
        }
    }

    suspend fun getWeekDayIndicatorStates(firstDayToLoad: Day, lastDayToLoad: Day): Map<Long, TimelineDayView.IndicatorState> {
        val events = getDiaryDayEvents(firstDayToLoad, lastDayToLoad)
        val diaryInfos = getDiaryDayInfo(firstDayToLoad, lastDayToLoad)
        // Only days found in at least one map get an entry; a day with no events and no info is
        // left out of the result rather than mapped to INVISIBLE.
        return (events.keys + diaryInfos.keys).associateWith { day ->
            val eventsForTheDay = events.getOrElse(day) { emptyList() }
            val diaryInfoForTheDay = diaryInfos.getOrElse(day) { emptyList() }

            // Because && binds tighter than ||, the day is INVISIBLE when it has no events and
            // either no info or only info that has steps, no single activities and no hasBribeRio.
            if (eventsForTheDay.isEmpty() && diaryInfoForTheDay.isEmpty() ||
                eventsForTheDay.isEmpty() &&
                diaryInfoForTheDay.all { it.hasSteps() && !it.hasSingleActivities() && !it.hasBribeRio() }
            ) {
                TimelineDayView.IndicatorState.INVISIBLE
            } else {
                // The day is CLOSED only if every event has already ended and every diary info
                // counts as done; an empty list passes all().
                if (eventsForTheDay.all { !it.isEndInFuture } &&
                    diaryInfoForTheDay.all {
                        when {
                            // For example, 3 done of 4 planned keeps the day OPEN, while 4 of 4
                            // lets this info count as done.
                            it.hasBribeRio() -> it.amountOfDoneActivities >= it.amountOfActivitiesInPlan
                            it.hasSingleActivities() -> it.amountOfDoneActivities >= it.amountOfSingleActivities
                            else -> it.hasSteps() // no plan instance or single activities: closed when there are steps
                        }
                    }
                ) {
                    TimelineDayView.IndicatorState.CLOSED
                } else {
                    TimelineDayView.IndicatorState.OPEN
                }
            }
        }
    }
}
