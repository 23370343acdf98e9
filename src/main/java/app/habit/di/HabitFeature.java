/*
 * Empty marker type; HabitComponent extends it, so a component can go wherever a HabitFeature is
 * expected.
 */
package app.habit.di;

public interface HabitFeature {}
