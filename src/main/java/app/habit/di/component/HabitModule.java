/*
 * Empty type that adds nothing to HabitComponent, which it extends.
 */
package app.habit.di.component;

public interface HabitModule extends HabitComponent {}
