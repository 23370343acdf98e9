/*
 * Turns a week's enabled habits into per-day progress. getEnabledHabitsForWeek takes the habit
 * list from HabitInteractor and keeps the enabled ones. mapToHabitWeeks loads every logged entry
 * between the week's start and end, groups them by their day string, and walks seven days from the
 * week start. For each day it adds one DayProgress per habit, with completed and still-planned
 * amounts in a unit chosen by habit type. It returns one HabitWithDays per habit, with its days in
 * calendar order.
 */
package app.habit.goals

import app.habit.activity.HabitActivityEntry
import app.habit.activity.HabitActivityRepository
import app.habit.model.DayProgress
import app.habit.model.HabitActivity
import app.habit.model.HabitType.CARDIO
import app.habit.model.HabitType.STEPS
import app.habit.model.HabitType.STRENGTH
import app.habit.model.HabitWithDays
import app.units.Timestamp
import velrato.android.activity_core.domain.model.activitydefinition.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HabitWeekInteractor {

    lateinit var habitInteractor: HabitInteractor
    lateinit var habitActivityRepository: HabitActivityRepository

    suspend fun getEnabledHabitsForWeek(week: Timestamp): List<HabitWithDays> {
        // Fetch habits for all days
        val allHabits = habitInteractor.getAllHabitsForDate(week)

        val enabledHabits = allHabits.filter { it.enabled }

        // Interactor will do mapping of days to habits
        return mapToHabitWeeks(enabledHabits, week)
    }

    suspend fun mapToHabitWeeks(habits: List<HabitActivity>, week: Timestamp): List<HabitWithDays> {
        //Get logged entries
        val entries: List<HabitActivityEntry> = habitActivityRepository.findAllFromTill(week.startOfWeek, week.endOfWeek)
        // Entries grouped by their "yyyy-MM-dd" day
        val entriesPerDay = entries.groupBy { it.day }

        // Must match the format of HabitActivityEntry.day, otherwise no day lookup ever hits and
        // every day shows zero progress.
        val dayFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val weekStart = week.startOfWeek
        // baseCalendar is the single cursor for both the day-key lookup and the DayProgress
        // timestamp, so the two stay in step.
        val baseCalendar = weekStart.run { calendar }

        val map = LinkedHashMap<HabitActivity, MutableList<DayProgress>>()

        (0..6).forEach {
            // A day with no entries gets an empty list, which yields zero completed and zero
            // planned for every habit type.
            val entriesForDay: List<HabitActivityEntry> = entriesPerDay[dayFormatter.format(baseCalendar.time)] ?: listOf()

            val day = Timestamp.ofMillis(baseCalendar.timeInMillis)

            habits.forEach {

                val stats: Pair<Float, Float>
                when (it.getHabitType()) {
                    STEPS -> {
                        // Steps count only done entries with a positive step count and have no
                        // planned part; e.g. done entries of 3000 and 0 steps give Pair(3000, 0).
                        val logged = entriesForDay.filter { it.activity!!.isDone }
                                .filter {
                                    val steps = it.activity.steps
                                    steps != null && steps > 0
                                }
                        val progress = logged.sumBy { it.activity.steps!! }
                        stats = Pair(progress.toFloat(), 0f)
                    }
                    CARDIO -> {
                        val cardio = entriesForDay.filter { it.type == Type.CARDIO }
                                .filter {
                                    // Cardio entries with an amount of 4.5 or less are dropped
                                    // whether done or not; e.g. done 20 and 15 minutes plus a
                                    // planned 30 give Pair(35, 30).
                                    it.amount > 4.5f
                                }
                        val todo = cardio.filter { !it.activity.isDone }
                        val done = cardio.filter { it.activity.isDone }

                        val toDoValue = todo.fold(0f) { sum, entry -> sum + entry.activity.duration.totalMinutes() }
                        val completedValue = done.fold(0f) { sum, entry -> sum + entry.activity.duration.totalMinutes() }

                        stats = Pair(completedValue, toDoValue)
                    }

                    STRENGTH -> {
                        val strength = entriesForDay.filter { it.type == Type.STRENGTH }
                        val todo = strength.filter { !it.activity.isDone }
                        val done = strength.filter { it.activity.isDone }

                        // Strength is measured in sets: each entry adds the size of its sets list
                        // to either the done or the planned total.
                        val toDo = todo.fold(0f) { sum, entry -> sum + entry.activity.sets.size }
                        val completed = done.fold(0f) { sum, entry -> sum + entry.activity.sets.size }

                        stats = Pair(completed, toDo)
                    }
                }

                //Add to the right day
                val (completed, todo) = stats

                val dayProgress = DayProgress(
                        day = day,
                        target = it.amount,
                        completed = completed,
                        stackedValue = todo
                )

                // getOrPut keys on the habit object, so the LinkedHashMap keeps habits in input
                // order and appends their days from first to last.
                map.getOrPut(it) { mutableListOf() } += dayProgress
            }

            // Stepping by DAY_OF_YEAR lets Calendar roll over month and year ends within the week.
            baseCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return map.map { (k, v) -> HabitWithDays(k, v) }
    }
}
