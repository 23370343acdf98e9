/*
 * An empty type with no fields or methods; the detail presenter keeps one in its state field.
 */
package habits.overview.model;

public final class HabitSettingsDetailState {
}
