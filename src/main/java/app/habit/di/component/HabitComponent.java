package app.habit.di.component;

import app.habit.di.HabitFeature;

/**
 * Component type returned by the builder; it has no members. The application hands one to
 * AchievementsComponentFactory as its habit feature.
 */
public interface HabitComponent extends HabitFeature {}
