package app.habit.intake.presenter

import kotlinx.coroutines.launch

/** Loads the member's habits (the default ones when none is set yet) in the screen's scope; the view then shows them. */
fun HabitIntakePresenter.launchLoadHabitsTask() = scope.launch { LoadHabitsCoroutine(this@launchLoadHabitsTask).loadHabits() }
