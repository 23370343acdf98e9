package app.habit.di.component;

/**
 * Component type returned by the builder; it has no members.
 */
public interface HabitComponent {}
