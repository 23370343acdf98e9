/*
 * Declares an empty final class with no fields or methods.
 */
package component.holder;

public final class AchievementUtil {
}
