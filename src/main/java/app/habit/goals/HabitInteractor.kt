/*
 * Builds and saves habit records. Default habits for steps, cardio and strength are enabled and
 * written through the mapper, and per-date lists come from the repository, with a default filling
 * in for each type that has no saved habit. enableHabit and replaceHabit mark a habit synced and
 * time-stamped before replacing it, and the lateinit collaborators must be set before any call.
 */
package app.habit.goals

import app.habit.goals.data.HabitDataMapper
import app.habit.goals.data.HabitRepository
import app.habit.model.HabitActivity
import app.habit.model.HabitType
import app.habit.model.HabitType.CARDIO
import app.habit.model.HabitType.STEPS
import app.habit.model.HabitType.STRENGTH
import app.units.Timestamp
import rx.Single
import rx.functions.Func1
import rx.functions.FuncN

class HabitInteractor {

    lateinit var habitDataMapper: HabitDataMapper

    lateinit var habitRepository: HabitRepository

    lateinit var habitFactory: HabitDefaults

    fun getDailyHabits(): Single<List<HabitActivity>> {
        val stepHabit = enableHabit(habitFactory.createDefaultHabit(STEPS))
        val cardioHabit = enableHabit(habitFactory.createDefaultHabit(CARDIO))
        val strengthHabit = enableHabit(habitFactory.createDefaultHabit(STRENGTH))
        val defaultHabits = listOf(stepHabit, cardioHabit, strengthHabit)
        // zip emits only after all three replacements succeed, in list order; an error from any
        // one fails the combined Single.
        return Single.zip(defaultHabits, FuncN { results -> results.map { it as HabitActivity } })
    }

    fun enableHabit(habit: HabitActivity): Single<HabitActivity> {
        habit.enabled = true
        return replaceHabit(habit)
    }

    suspend fun getAllHabitsForDate(date: Timestamp): List<HabitActivity> {

        val enabledHabits: Iterable<HabitActivity> = habitRepository.findForWeek(date)

        // Check if default habits are there, use default habit if it is not
        val habitForType = enabledHabits.map { it.getHabitType() to it }.toMap()
        // If the week holds two habits of one type, toMap keeps the later one, so the result has
        // one habit for each HabitType value.
        val habits = HabitType.values().map { habitForType[it] ?: habitFactory.createDefaultHabit(it) }
        return habits.sortedWith(KeyComparator(HabitTypeOrdinal.INSTANCE))
    }

    suspend fun hasHabits(): Boolean = habitRepository.getHasHabitsHistory()

    fun replaceHabit(habit: HabitActivity): Single<HabitActivity> {
        habit.synced = true
        habit.modified = Timestamp.now()
        // The mapper's Int result is discarded: ConstantHabitFunc maps it to the same habit
        // instance that was passed in.
        return habitDataMapper.replace(listOf(habit)).map(ConstantHabitFunc(habit))
    }

    private class ConstantHabitFunc(val habit: HabitActivity) : Func1<Int, HabitActivity> {
        override fun call(t: Int?) = habit
    }

    class KeyComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(selector(a), selector(b))
        }
    }
}
